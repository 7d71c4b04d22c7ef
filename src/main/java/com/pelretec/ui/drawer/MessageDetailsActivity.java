/*
 * Extends the shared base activity, returning layout id 0 and leaving its view and data hooks
 * empty.
 */
package com.pelretec.ui.drawer;

import com.pelretec.base.BaseActivity;

public class MessageDetailsActivity   extends BaseActivity {


    @Override
    public int initLayout() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}

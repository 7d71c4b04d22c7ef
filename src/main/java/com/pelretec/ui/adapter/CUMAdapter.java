package com.pelretec.ui.adapter;

import android.content.Intent;

import com.pelretec.ui.bean.ZsjzBean;
import com.pelretec.ui.stu.ZsjzInfoActivity;

/**
 * Starts with no rows; enrollment rules (招生简章) are supplied later.
 */
public class CUMAdapter extends TitleAdapter<ZsjzBean.DataBean.RecordsBean> {
    @Override
    protected String titleOf(ZsjzBean.DataBean.RecordsBean item) {
        return item.getTitle();
    }

    @Override
    protected Intent intentOf(ZsjzBean.DataBean.RecordsBean item) {
        // Opens the brochure with its id under the key "id".
        Intent intent = new Intent(mContext, ZsjzInfoActivity.class);
        intent.putExtra("id", item.getId());
        return intent;
    }
}

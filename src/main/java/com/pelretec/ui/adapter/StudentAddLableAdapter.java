package com.pelretec.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;

/**
 * Starts with no rows; the student's labels are supplied later, one per row.
 */
public class StudentAddLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StudentAddLableAdapter() {
        super(R.layout.tv, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}

/*
 * Shows each DynamicBean from a list given at construction as a major_info_item row, with the name
 * in name_tv and the content in name1_tv.
 */
package com.pelretec.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.DynamicBean;

import java.util.List;

public class MajorInfoAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    public MajorInfoAdapter(List<DynamicBean> data) {
        super(R.layout.major_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        helper.setText(R.id.name_tv,item.getName())
                .setText(R.id.name1_tv,item.getContent());
    }
}

package com.pelretec.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.EInfoBean;

/**
 * Starts with no rows; the majors of one enrollment plan are supplied later.
 */
public class AdDetailsAdapter extends BaseQuickAdapter<EInfoBean.DataBean.DetailsBean, BaseViewHolder> {
    public AdDetailsAdapter() {
        super(R.layout.major_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EInfoBean.DataBean.DetailsBean item) {
        helper.setText(R.id.sc_name, item.getMajorName())
                .setText(R.id.sc_info, "计划招生" + item.getPlanSum() + "人");
    }
}

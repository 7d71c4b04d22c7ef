/*
 * Lists the CfwBean commodity rights as numbered rights_item rows, each with its introduction in
 * the er view.
 */
package com.pelretec.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.RightsBean;

import java.util.List;

public class RightsCAdapter extends BaseQuickAdapter<RightsBean.CfwBean.CommodityListBeanXX, BaseViewHolder> {
    public RightsCAdapter(List<RightsBean.CfwBean.CommodityListBeanXX> data) {
        super(R.layout.rights_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsBean.CfwBean.CommodityListBeanXX item) {

        // Integer addition runs before string concatenation, so position 0 with rights "X" reads
        // "1.X".
        helper.setText(R.id.qw, helper.getPosition()+1+"." + item.getRights());
        helper.setText(R.id.er,item.getRights_introduction());
    }
}

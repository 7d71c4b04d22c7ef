/*
 * Binds an order record into an order_item row: creation time, serial number, subject, a validity
 * line taken from the body field, and the payment amount.
 */
package com.pelretec.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.OrdersBean;

public class OrderAdapter extends BaseQuickAdapter<OrdersBean.DataBean.RecordsBean, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.order_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersBean.DataBean.RecordsBean item) {
        // The state label is fixed text marking every order as completed, whatever the record
        // holds.
        helper.setText(R.id.order_create_time, "订单时间：" + item.getCreateTime())
                .setText(R.id.order_code, "订单号：" + item.getSerialNo())
                .setText(R.id.order_name, item.getSubject())
                .setText(R.id.order_indate, "有效期至" + item.getBody())
                .setText(R.id.order_money, item.getPayment() + "￥")
                .setText(R.id.order_state,"交易已完成");
    }
}

package com.pelretec.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.FwBean;

/**
 * Starts with no rows; service tiers are supplied later. The chosen row is highlighted, the first
 * one until a row is tapped.
 */
public class FwAdapter extends BaseQuickAdapter<FwBean.DataBean, BaseViewHolder> {
    private int selectIndex;

    public FwAdapter() {
        super(R.layout.rights_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FwBean.DataBean item) {
        helper.setText(R.id.qw, item.getName())
                .setText(R.id.er, item.getPayment() + "￥");
        final int position = helper.getLayoutPosition();
        helper.itemView.setBackgroundColor(mContext.getResources().getColor(selectIndex == position ? R.color.grayf5f6 : R.color.white));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored first; the listener refreshes the list.
                selectIndex = position;
                if (rvItemClickListener != null) {
                    rvItemClickListener.OnRvItemClickListener(position);
                }
            }
        });
    }

    private FwAdapter.onRvItemClickListener rvItemClickListener;

    public void setRvItemClickListener(FwAdapter.onRvItemClickListener rvItemClickListener) {
        this.rvItemClickListener = rvItemClickListener;
    }

    public interface onRvItemClickListener {
        void OnRvItemClickListener(int position);
    }
}

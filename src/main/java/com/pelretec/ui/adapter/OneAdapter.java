/*
 * Shows each item's name in a tv row and marks one selected row with a grey background, the others
 * white. A tap stores the row's position as the selection, redraws every row, then reports the
 * position to the registered listener.
 */
package com.pelretec.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.MBean;

public class OneAdapter  extends BaseQuickAdapter<MBean.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectIndex; //设置当前选中的position

    public OneAdapter() {
        super(R.layout.tv,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MBean.DataBean item) {
        helper.setText(R.id.tv,item.getName());
        RelativeLayout relativeLayout = helper.getView(R.id.re);

        // Captured at bind time and used both for the highlight check and by the click listener
        // below.
        final int position = helper.getLayoutPosition();

        if (selectIndex == position) {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grayf5f6));
        } else {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex = position;
                // Redraws every row, so the previously selected one goes back to white.
                notifyDataSetChanged();

                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    private onItemClickListener itemClickListener;

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void OnItemClickListener(int position);
    }
}

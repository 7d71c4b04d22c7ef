/*
 * Shows each ZyglBean.DataBean as a row with its name and a fixed 0% probability. Tapping a row
 * opens MajorDetailsActivity with that row's id. The adapter starts empty and gets its rows
 * through setNewData.
 */
package com.pelretec.ui.stu;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.ZyglBean;

public class MajorProbAdapter extends BaseQuickAdapter<ZyglBean.DataBean, BaseViewHolder> {

    public MajorProbAdapter() {
        // With a null list, BaseQuickAdapter starts with no rows.
        super(R.layout.major_prob_item,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZyglBean.DataBean item) {
        holder.setText(R.id.major_name,item.getName())
                .setText(R.id.major_prob,"0%");
        // The click listener belongs to the whole adapter, so each convert call replaces it with
        // an equivalent one.
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is shared by all rows, so take the clicked row's item
                ZyglBean.DataBean clicked = getItem(position);
                // getItem returns null for a position outside the data; such a tap is ignored.
                if (clicked == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MajorDetailsActivity.class);
                intent.putExtra("id", clicked.getId());
                mContext.startActivity(intent);
            }
        });
    }
}

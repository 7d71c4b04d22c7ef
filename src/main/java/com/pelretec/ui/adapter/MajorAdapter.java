/*
 * Binds a major record into a major_item row with its name and a "main category-category" line. A
 * tap opens MajorDetailsActivity with the major's id under the "id" extra.
 */
package com.pelretec.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.CollectMajorBean;
import com.pelretec.ui.stu.MajorDetailsActivity;

public class MajorAdapter extends BaseQuickAdapter<CollectMajorBean.DataBean.RecordsBean, BaseViewHolder> {
    public MajorAdapter() {
        super(R.layout.major_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectMajorBean.DataBean.RecordsBean item) {
        helper.setText(R.id.sc_name, item.getName())
                .setText(R.id.sc_info, item.getMainCategoryName() + "-" + item.getCategoryName());
        // Set on every bind with this item captured, so a recycled row opens the major it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MajorDetailsActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}

package com.pelretec.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.EnrollmentsBean;
import com.pelretec.ui.stu.AdDetailsActivity;

/**
 * Starts with no rows; enrollment plans are supplied later.
 */
public class AdPlaneAdapter extends BaseQuickAdapter<EnrollmentsBean.DataBean.RecordsBean, BaseViewHolder> {
    public AdPlaneAdapter() {
        super(R.layout.tv, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EnrollmentsBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv, item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the plan details with the college id as "cid" and the plan id as "eid".
                Intent intent = new Intent(mContext, AdDetailsActivity.class);
                intent.putExtra("cid", item.getCollegeId());
                intent.putExtra("eid", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}

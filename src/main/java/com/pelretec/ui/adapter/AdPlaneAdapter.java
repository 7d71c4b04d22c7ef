package com.pelretec.ui.adapter;

import android.content.Intent;

import com.pelretec.ui.bean.EnrollmentsBean;
import com.pelretec.ui.stu.AdDetailsActivity;

/**
 * Starts with no rows; enrollment plans are supplied later.
 */
public class AdPlaneAdapter extends TitleAdapter<EnrollmentsBean.DataBean.RecordsBean> {
    @Override
    protected String titleOf(EnrollmentsBean.DataBean.RecordsBean item) {
        return item.getTitle();
    }

    @Override
    protected Intent intentOf(EnrollmentsBean.DataBean.RecordsBean item) {
        // Opens the plan details with the college id as "cid" and the plan id as "eid".
        Intent intent = new Intent(mContext, AdDetailsActivity.class);
        intent.putExtra("cid", item.getCollegeId());
        intent.putExtra("eid", item.getId());
        return intent;
    }
}

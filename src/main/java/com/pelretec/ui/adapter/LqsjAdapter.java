/*
 * Binds a college record into a university_item row: its logo, its name, up to three labels in a
 * horizontal list, and a click that opens AdDataActivity with the college id under the "collegeId"
 * extra.
 */
package com.pelretec.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.CollegesListBean;
import com.pelretec.ui.stu.AdDataActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LqsjAdapter extends BaseQuickAdapter<CollegesListBean.DataBean.RecordsBean, BaseViewHolder> {
    public LqsjAdapter() {
        super(R.layout.university_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollegesListBean.DataBean.RecordsBean item) {
        ImageView school_img = helper.getView(R.id.school_img);
        Glide.with(mContext).load(item.getLogo()).into(school_img);

        RecyclerView recyclerView = helper.getView(R.id.school_message);
        // Must not be null, since equals is called on it; an empty string means the college has no
        // labels.
        String labels = item.getLabels();

        if (!labels.equals("")) {
            // Example: "a,b,c,d" splits into four labels, and the trim below keeps a, b and c;
            // with three or fewer, all are kept.
            String[] split = labels.split(",");
            List<String> s = new ArrayList<>(Arrays.asList(split));
            if (s.size() > 3) {
                s = s.subList(0, 3);
            }
            // The layout manager and adapter are replaced on every bind, so a recycled row shows
            // only this item's labels.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new FindChidAdapter(s));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // BaseQuickAdapter treats null data as an empty list, so the row shows no labels.
            recyclerView.setAdapter(new FindChidAdapter(null));
        }

        helper.setText(R.id.school_name, item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on every bind and holds this item, so a recycled row opens
                // the college it currently shows.
                Intent intent = new Intent(mContext, AdDataActivity.class);
                intent.putExtra("collegeId", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}

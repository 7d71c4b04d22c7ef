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
import com.pelretec.ui.bean.CollectSchoolBean;
import com.pelretec.ui.stu.SchoolInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts with no rows; collected schools are supplied later.
 */
public class SchoolsAdapter extends BaseQuickAdapter<CollectSchoolBean.DataBean.RecordsBean, BaseViewHolder> {
    public SchoolsAdapter() {
        super(R.layout.university_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectSchoolBean.DataBean.RecordsBean item) {
        ImageView school_img = helper.getView(R.id.school_img);
        Glide.with(mContext).load(item.getLogo()).into(school_img);

        // At most the first three of the comma separated labels are shown; "" shows none.
        List<String> s = null;
        if (!item.getLabels().equals("")) {
            s = new ArrayList<>(Arrays.asList(item.getLabels().split(",")));
            if (s.size() > 3) {
                s = s.subList(0, 3);
            }
        }
        RecyclerView recyclerView = helper.getView(R.id.school_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new FindChidAdapter(s));

        helper.setText(R.id.school_name, item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the school info screen with the school id under the key "id".
                Intent intent = new Intent(mContext, SchoolInfoActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}

package com.pelretec.ui.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.ui.bean.CollegesListBean;
import com.pelretec.ui.stu.SchoolInfoActivity;

/**
 * Found colleges, shown as LqsjAdapter shows them; a row opens the school info screen.
 */
public class FindUniversityAdapter extends LqsjAdapter {

    @Override
    protected void convert(BaseViewHolder helper, final CollegesListBean.DataBean.RecordsBean item) {
        super.convert(helper, item);
        helper.itemView.setOnClickListener(v -> {
            // Opens the school info screen with the school id under the key "id".
            Intent intent = new Intent(mContext, SchoolInfoActivity.class);
            intent.putExtra("id", item.getId());
            mContext.startActivity(intent);
        });
    }
}

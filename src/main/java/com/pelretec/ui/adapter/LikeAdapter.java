/*
 * Fills the tag flow layout of each like_item row through a TagAdapter that is built afresh on
 * every bind.
 */
package com.pelretec.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Each row (like_item) holds a flow layout of tags inflated from like_tv.
 */
public class LikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LikeAdapter(List<String> data) {
        super(R.layout.like_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The school_message id must resolve to a TagFlowLayout in like_item for this cast to
        // hold; in university_item the same id is a RecyclerView.
        TagFlowLayout tagFlowLayout = helper.getView(R.id.school_message);

        // A new adapter is set on every bind, so a recycled row drops the tags of the item it
        // showed before.
        tagFlowLayout.setAdapter(new TagAdapter(getData()) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Inflated with no parent, so layout_ attributes on the root of like_tv are not
                // applied here.
                TextView tv = (TextView) LinearLayout.inflate(mContext, R.layout.like_tv, null);
                tv.setText(item);
                return tv;
            }
        });
    }
}

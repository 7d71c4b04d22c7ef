package com.pelretec.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;

/**
 * Starts with no rows; one title a row (layout tv), and a tap starts the screen intentOf names for that row.
 */
public abstract class TitleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public TitleAdapter() {
        super(R.layout.tv, null);
    }

    protected abstract String titleOf(T item);

    protected abstract Intent intentOf(T item);

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        helper.setText(R.id.tv, titleOf(item));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(intentOf(item));
            }
        });
    }
}

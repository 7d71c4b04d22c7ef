/*
 * Each label string is bound straight onto the row view of layout school_message. convert casts
 * that row view itself to a TextView rather than looking up a child id.
 */
package com.pelretec.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;

import java.util.List;

/**
 * A school's label chips; null shows none.
 */
public class FindChidAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FindChidAdapter(List<String> data) {
        super(R.layout.school_message, data);
    }

    /**
     * The cast needs school_message's root view to be a TextView; any other root throws
     * ClassCastException when a row is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.itemView).setText(item);
    }
}

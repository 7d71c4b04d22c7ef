/*
 * Callback for a long press on a RecyclerView item, passing its holder, its position and the
 * pressed view.
 */
package com.pelretec.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    /**
     * 长按点击事件
     */

    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}

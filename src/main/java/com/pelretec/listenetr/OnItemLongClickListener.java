/*
 * Callback invoked when an item is long-pressed, receiving that item's RecyclerView holder, its
 * adapter position and the pressed view.
 */
package com.pelretec.listenetr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item长按事件监听
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int adapterPosition, View view);
}

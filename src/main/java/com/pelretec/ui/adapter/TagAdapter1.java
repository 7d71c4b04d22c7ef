package com.pelretec.ui.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 标签适配器: makes one tag view per item for a TagFlowLayout1 (and its Teacher/Like variants);
 * notifyDataChanged rebuilds the tags from the list, which may have changed.
 */
public abstract class TagAdapter1<T> {

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter1(List<T> datas) {
        mTagDatas = datas;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

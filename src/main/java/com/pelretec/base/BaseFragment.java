/*
 * Inflates the subclass layout without attaching it to the container, then runs init and loadData
 * on it, in that order, before returning it.
 */
package com.pelretec.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Subclasses supply the layout, bind views in init and load data in loadData.
 */
public abstract class BaseFragment extends SupportFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        init(view);
        // Runs after init so loading can fill views bound there; getView() is still null here
        // because the view has not been returned yet.
        loadData();
        return view;
    }

    // 布局
    protected abstract int getLayoutId();

    // 初始化视图控件
    protected abstract void init(View view);

    // 加载数据
    protected abstract void loadData();
}

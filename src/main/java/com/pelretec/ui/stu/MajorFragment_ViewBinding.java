/*
 * Binds MajorFragment's RecyclerView and ExpandableListView fields from a given view tree and
 * clears them on unbind. It has no window-based constructor, so the caller must pass the inflated
 * view to search.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;

public class MajorFragment_ViewBinding implements Unbinder {
    private MajorFragment target;

    public MajorFragment_ViewBinding(MajorFragment target, View source) {
        this.target = target;

        target.rcOne = Utils.findRequiredViewAsType(source, R.id.rc_one, "field 'rcOne'", RecyclerView.class);
        target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        MajorFragment target = this.target;
        // A second unbind fails fast instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcOne = null;
        target.rvTwo = null;
    }
}

/*
 * Fills RightseActivity's action bar, tab strip and pager fields from a root view, and sets them
 * back to null on unbind. Every lookup is required and type-checked. A layout without one of these
 * ids, or with a different view class for it, fails while binding.
 */
package com.pelretec.ui.drawer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class RightseActivity_ViewBinding implements Unbinder {
    private RightseActivity target;

    @UiThread
    public RightseActivity_ViewBinding(RightseActivity target) {
        // The decor view is the search root, so the content view must be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RightseActivity_ViewBinding(RightseActivity target, View source) {
        this.target = target;

        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RightseActivity target = this.target;
        // Guards against a second unbind, which is detectable because target is set to null first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myActionBar = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}

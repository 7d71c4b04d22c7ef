/*
 * Fills the activity's three view fields by looking up each id under a root view, and sets them
 * back to null on unbind. Each lookup is required and type-checked. A layout that lacks one of
 * these ids, or uses another view class for it, fails at bind time instead of leaving a null
 * field.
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

public class MyLikeActivity_ViewBinding implements Unbinder {
    private MyLikeActivity target;

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
        this.target = target;

        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLikeActivity target = this.target;
        // A second unbind throws. Clearing target before the fields are reset is what makes that
        // check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myActionBar = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}

/*
 * Assigns QueryMajorActivity's action bar, tab layout and view pager from the view tree, failing
 * at once if an id is missing or has the wrong type. unbind nulls them again. The one-argument
 * form searches the activity's decor view.
 */
package com.pelretec.ui.stu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class QueryMajorActivity_ViewBinding implements Unbinder {
    private QueryMajorActivity target;

    public QueryMajorActivity_ViewBinding(QueryMajorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QueryMajorActivity_ViewBinding(QueryMajorActivity target, View source) {
        this.target = target;

        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        QueryMajorActivity target = this.target;
        // A second unbind throws instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field references are cleared; the views themselves are left as they are.
        target.myActionBar = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}

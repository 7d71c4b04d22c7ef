/*
 * Assigns the action bar, tab strip and pager fields of AdDetailsActivity from its layout by id,
 * and nulls them on unbind. The one-argument constructor looks them up under the activity's decor
 * view.
 */
package com.pelretec.ui.stu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class AdDetailsActivity_ViewBinding implements Unbinder {
  private AdDetailsActivity target;

  public AdDetailsActivity_ViewBinding(AdDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdDetailsActivity_ViewBinding(AdDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given type, so a layout
    // without any of the three views fails at bind time.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdDetailsActivity target = this.target;
    // unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}

/*
 * Binds FindUniversityActivity's five view fields by id under a root view and clears them on
 * unbind. With one argument the root is the activity window's decor view. Construction throws if
 * an id is missing or a view has another type, so every bound view must exist in the layout the
 * activity has already set.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.SearchEditText;

public class FindUniversityActivity_ViewBinding implements Unbinder {
  private FindUniversityActivity target;

  public FindUniversityActivity_ViewBinding(FindUniversityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindUniversityActivity_ViewBinding(FindUniversityActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.schoolRecy = Utils.findRequiredViewAsType(source, R.id.school_recy, "field 'schoolRecy'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchEditText.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindUniversityActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target and a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.schoolRecy = null;
    target.smartRefresh = null;
    target.mSearch = null;
    target.noData = null;
  }
}

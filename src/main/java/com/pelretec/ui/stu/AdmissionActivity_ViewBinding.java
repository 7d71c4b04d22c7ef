/*
 * Binds the five view fields of AdmissionActivity to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup throws if the id is absent or the view is not of the expected type,
 * and unbind may run only once.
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

public class AdmissionActivity_ViewBinding implements Unbinder {
  private AdmissionActivity target;

  public AdmissionActivity_ViewBinding(AdmissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdmissionActivity_ViewBinding(AdmissionActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.schoolRecy = Utils.findRequiredViewAsType(source, R.id.school_recy, "field 'schoolRecy'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchEditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdmissionActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.schoolRecy = null;
    target.mSearch = null;
    target.smartRefresh = null;
    target.noData = null;
  }
}

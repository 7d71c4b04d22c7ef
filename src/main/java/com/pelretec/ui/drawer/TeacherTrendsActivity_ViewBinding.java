/*
 * Binds TeacherTrendsActivity's six view fields to views found by id. Each lookup uses
 * Utils.findRequiredViewAsType, which checks that the view exists and has the expected type and
 * names the field in its error. The one-argument constructor searches the window's decor view, and
 * unbind clears the six fields and may run only once.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class TeacherTrendsActivity_ViewBinding implements Unbinder {
  private TeacherTrendsActivity target;

  public TeacherTrendsActivity_ViewBinding(TeacherTrendsActivity target) {
    // Searching from the decor view covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherTrendsActivity_ViewBinding(TeacherTrendsActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mineTrendsRecy = Utils.findRequiredViewAsType(source, R.id.recy_trends, "field 'mineTrendsRecy'", RecyclerView.class);
    target.noNews = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'noNews'", LinearLayout.class);
    target.wdImg = Utils.findRequiredViewAsType(source, R.id.wd_img, "field 'wdImg'", ImageView.class);
    target.rr = Utils.findRequiredViewAsType(source, R.id.rr, "field 'rr'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherTrendsActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null again, as they were before binding.
    target.myActionBar = null;
    target.smartRefresh = null;
    target.mineTrendsRecy = null;
    target.noNews = null;
    target.wdImg = null;
    target.rr = null;
  }
}

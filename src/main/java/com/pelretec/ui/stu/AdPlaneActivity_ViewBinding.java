/*
 * Assigns AdPlaneActivity's action bar, list, refresh layout and no-data container from its layout
 * by id, and clears the same four fields on unbind. The one-argument constructor uses the
 * activity's decor view as the root to search.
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

public class AdPlaneActivity_ViewBinding implements Unbinder {
  private AdPlaneActivity target;

  public AdPlaneActivity_ViewBinding(AdPlaneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdPlaneActivity_ViewBinding(AdPlaneActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.planeRecy = Utils.findRequiredViewAsType(source, R.id.plane_recy, "field 'planeRecy'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The layout id and the field name differ here; the lookup follows the id, and the result is
    // stored in noData.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdPlaneActivity target = this.target;
    // Throws on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.planeRecy = null;
    target.smartRefresh = null;
    target.noData = null;
  }
}

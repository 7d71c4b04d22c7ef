/*
 * Binds the four view fields of CUMActivity by id under a root view, which by default is the
 * activity window's decor view, and nulls them on unbind. A missing id or a wrong view type throws
 * during construction, and a second unbind throws because target is already cleared.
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

public class CUMActivity_ViewBinding implements Unbinder {
  private CUMActivity target;

  public CUMActivity_ViewBinding(CUMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CUMActivity_ViewBinding(CUMActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.cumRecy = Utils.findRequiredViewAsType(source, R.id.cum_recy, "field 'cumRecy'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CUMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.myActionBar = null;
    target.cumRecy = null;
    target.smartRefresh = null;
    target.noData = null;
  }
}

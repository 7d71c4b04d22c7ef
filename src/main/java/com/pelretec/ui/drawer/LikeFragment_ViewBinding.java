/*
 * Binds the collection fragment's list, refresh layout and empty-state view to its fields from the
 * given root view. Unbind nulls them and can run only once.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelretec.R;

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  /**
   * Only this two-argument form exists, so the caller supplies the fragment's root view. A missing
   * id or a wrong view type makes the lookup throw.
   */
  public LikeFragment_ViewBinding(LikeFragment target, View source) {
    this.target = target;

    target.collectRv = Utils.findRequiredViewAsType(source, R.id.collect_rv, "field 'collectRv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectRv = null;
    target.smartRefresh = null;
    target.noData = null;
  }
}

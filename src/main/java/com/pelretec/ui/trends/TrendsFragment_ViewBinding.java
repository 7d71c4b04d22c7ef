/*
 * Connects TrendsFragment's three view fields to views looked up by id in the given root, and
 * clears them again on unbind. Utils raises an error if a required view is missing. unbind drops
 * its target first, so a second call throws IllegalStateException.
 */
package com.pelretec.ui.trends;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelretec.R;

public class TrendsFragment_ViewBinding implements Unbinder {
  private TrendsFragment target;

  public TrendsFragment_ViewBinding(TrendsFragment target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found.
    target.noNews = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'noNews'", LinearLayout.class);
    target.recyTrends = Utils.findRequiredViewAsType(source, R.id.recy_trends, "field 'recyTrends'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TrendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNews = null;
    target.recyTrends = null;
    target.smartRefresh = null;
  }
}

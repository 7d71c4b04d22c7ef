/*
 * Connects FwActivity's annotated fields to views found by id and sends clicks on both buy buttons
 * to its onViewClicked, then undoes all of it in unbind. The two button views are also kept in
 * fields of this class, so unbind can still remove their listeners after the activity's fields are
 * cleared.
 */
package com.pelretec.ui.pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class FwActivity_ViewBinding implements Unbinder {
  private FwActivity target;

  private View ljBuyClickView;

  private View jhmBuyClickView;

  public FwActivity_ViewBinding(FwActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FwActivity_ViewBinding(final FwActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.fwRv = Utils.findRequiredViewAsType(source, R.id.fw_rv, "field 'fwRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lj_buy, "field 'ljBuy' and method 'onViewClicked'");
    target.ljBuy = Utils.castView(view, R.id.lj_buy, "field 'ljBuy'", TextView.class);
    ljBuyClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jhm_buy, "field 'jhmBuy' and method 'onViewClicked'");
    target.jhmBuy = Utils.castView(view, R.id.jhm_buy, "field 'jhmBuy'", TextView.class);
    jhmBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FwActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.fwRv = null;
    target.ljBuy = null;
    target.jhmBuy = null;

    ljBuyClickView.setOnClickListener(null);
    ljBuyClickView = null;
    jhmBuyClickView.setOnClickListener(null);
    jhmBuyClickView = null;
  }
}

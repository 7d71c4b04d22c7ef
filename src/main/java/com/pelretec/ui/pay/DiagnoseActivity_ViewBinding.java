/*
 * Finds DiagnoseActivity's action bar and two buy buttons under a root view and sends clicks on
 * both buttons to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the root. unbind clears the activity's fields and the stored listener
 * views, and it can run only once.
 */
package com.pelretec.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class DiagnoseActivity_ViewBinding implements Unbinder {
  private DiagnoseActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View jhmBuyClick;
  private View ljBuyClick;

  public DiagnoseActivity_ViewBinding(DiagnoseActivity target) {
    // The decor view holds the whole window, so any id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public DiagnoseActivity_ViewBinding(final DiagnoseActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.jhm_buy, "field 'jhmBuy' and method 'onViewClicked'");
    target.jhmBuy = Utils.castView(view, R.id.jhm_buy, "field 'jhmBuy'", TextView.class);
    jhmBuyClick = view;
    // A click that arrives before the previous one has been handled is dropped, so a fast double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lj_buy, "field 'ljBuy' and method 'onViewClicked'");
    target.ljBuy = Utils.castView(view, R.id.lj_buy, "field 'ljBuy'", TextView.class);
    ljBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiagnoseActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.jhmBuy = null;
    target.ljBuy = null;

    // The listeners hold the activity through target, so they are removed as well.
    jhmBuyClick.setOnClickListener(null);
    jhmBuyClick = null;
    ljBuyClick.setOnClickListener(null);
    ljBuyClick = null;
  }
}

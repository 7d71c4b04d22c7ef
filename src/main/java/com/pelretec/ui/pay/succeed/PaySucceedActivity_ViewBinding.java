/*
 * Connects PaySucceedActivity's three view fields to views found under a root view, and sends
 * clicks on dd_tv to onViewClicked through a debouncing listener. The clicked view is also held
 * here so its listener can be detached later. unbind reverses all of this and may run only once
 * per binding.
 */
package com.pelretec.ui.pay.succeed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  private View ddTvClickView;

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // The decor view is the window's top view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, the lookup throws, and the quoted description
    // names the field in the message.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    view = Utils.findRequiredView(source, R.id.dd_tv, "field 'ddTv' and method 'onViewClicked'");
    target.ddTv = Utils.castView(view, R.id.dd_tv, "field 'ddTv'", TextView.class);
    // Kept separately because target.ddTv is cleared in unbind, yet the listener still has to be
    // removed.
    ddTvClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the order screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind call fail at the check above.
    this.target = null;

    target.myActionBar = null;
    target.ddTv = null;
    target.moneyTv = null;

    ddTvClickView.setOnClickListener(null);
    ddTvClickView = null;
  }
}

/*
 * Finds each view field of ConfirmOrderActivity under a root view and sends clicks on commit, rbWx
 * and rbZfb to its onViewClicked. The one-argument constructor uses the window's decor view as the
 * root. The three clickable views are kept so that unbind can take their listeners off after it
 * clears the activity's fields.
 */
package com.pelretec.ui.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View commitClick;
  private View rbWxClick;
  private View rbZfbClick;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, findRequiredViewAsType throws, and the
    // quoted text names the field in that error.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClick = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wx, "field 'rbWx' and method 'onViewClicked'");
    target.rbWx = Utils.castView(view, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    rbWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zfb, "field 'rbZfb' and method 'onViewClicked'");
    target.rbZfb = Utils.castView(view, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    rbZfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectTv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.yhmTv = Utils.findRequiredViewAsType(source, R.id.yhm_tv, "field 'yhmTv'", TextView.class);
    target.yhTv = Utils.findRequiredViewAsType(source, R.id.yh_tv, "field 'yhTv'", TextView.class);
    target.moneny = Utils.findRequiredViewAsType(source, R.id.moneny, "field 'moneny'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.commit = null;
    target.rbWx = null;
    target.rbZfb = null;
    target.subjectTv = null;
    target.payMoneyTv = null;
    target.yhmTv = null;
    target.yhTv = null;
    target.moneny = null;

    // The listeners hold the activity through target, so they are removed along with the field
    // references.
    commitClick.setOnClickListener(null);
    commitClick = null;
    rbWxClick.setOnClickListener(null);
    rbWxClick = null;
    rbZfbClick.setOnClickListener(null);
    rbZfbClick = null;
  }
}

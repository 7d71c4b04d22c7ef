/*
 * Attaches ZbzlActivity's annotated fields to views under a source view and gives each of the four
 * rows a listener that calls onViewClicked. unbind clears the fields and detaches those listeners,
 * and it may run only once.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class ZbzlActivity_ViewBinding implements Unbinder {
  private ZbzlActivity target;

  /**
   * One stored view per clickable row, so unbind can remove its listener after the activity fields
   * are nulled.
   */
  private View reYszcView;

  private View reYhxyView;

  private View reAboutUsView;

  private View reDqbbView;

  /**
   * Searches from the window's decor view, so the activity's content must be set before binding.
   */
  public ZbzlActivity_ViewBinding(ZbzlActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  public ZbzlActivity_ViewBinding(final ZbzlActivity target, View source) {
    this.target = target;

    // Reused for each row: the view is found, cast into its field, stored, then given its
    // listener.
    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // Throws if re_yszc is absent; the message names both the field and the method, so the failing
    // binding is clear.
    view = Utils.findRequiredView(source, R.id.re_yszc, "field 'reYszc' and method 'onViewClicked'");
    target.reYszc = Utils.castView(view, R.id.re_yszc, "field 'reYszc'", RelativeLayout.class);
    reYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_yhxy, "field 'reYhxy' and method 'onViewClicked'");
    target.reYhxy = Utils.castView(view, R.id.re_yhxy, "field 'reYhxy'", RelativeLayout.class);
    reYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_aboutUs, "field 'reAboutUs' and method 'onViewClicked'");
    target.reAboutUs = Utils.castView(view, R.id.re_aboutUs, "field 'reAboutUs'", RelativeLayout.class);
    reAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dqbb, "field 'reDqbb' and method 'onViewClicked'");
    target.reDqbb = Utils.castView(view, R.id.re_dqbb, "field 'reDqbb'", RelativeLayout.class);
    reDqbbView = view;
    // Debounced like the other rows, so rapid repeat taps are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last and given no listener, since only the four rows are clickable.
    target.dqbbMore = Utils.findRequiredViewAsType(source, R.id.qbb_more, "field 'dqbbMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ZbzlActivity target = this.target;
    // A null target means unbind already ran; target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.reYszc = null;
    target.reYhxy = null;
    target.reAboutUs = null;
    target.reDqbb = null;
    target.dqbbMore = null;

    reYszcView.setOnClickListener(null);
    reYszcView = null;
    reYhxyView.setOnClickListener(null);
    reYhxyView = null;
    reAboutUsView.setOnClickListener(null);
    reAboutUsView = null;
    reDqbbView.setOnClickListener(null);
    reDqbbView = null;
  }
}

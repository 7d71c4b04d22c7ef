/*
 * Binds OneToOneActivity's action bar and buy button by id, forwards buy clicks to onViewClicked
 * through a debounced listener, and removes both in unbind.
 */
package com.pelretec.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class OneToOneActivity_ViewBinding implements Unbinder {
  private OneToOneActivity target;

  private View toBuyClickView;

  public OneToOneActivity_ViewBinding(OneToOneActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OneToOneActivity_ViewBinding(final OneToOneActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    View view;
    // Throws an exception naming the field if the layout has no to_buy view.
    view = Utils.findRequiredView(source, R.id.to_buy, "field 'toBuy' and method 'onViewClicked'");
    target.toBuy = Utils.castView(view, R.id.to_buy, "field 'toBuy'", TextView.class);
    toBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneToOneActivity target = this.target;
    // Prevents a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.toBuy = null;

    toBuyClickView.setOnClickListener(null);
    toBuyClickView = null;
  }
}

/*
 * Finds FaceToFaceActivity's action bar and buy button under a root view and sends clicks on the
 * button to onViewClicked through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the root. unbind clears both fields and removes the listener, and it can
 * run only once.
 */
package com.pelretec.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class FaceToFaceActivity_ViewBinding implements Unbinder {
  private FaceToFaceActivity target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View toBuyClick;

  public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceToFaceActivity_ViewBinding(final FaceToFaceActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    view = Utils.findRequiredView(source, R.id.to_buy, "field 'toBuy' and method 'onViewClicked'");
    target.toBuy = Utils.castView(view, R.id.to_buy, "field 'toBuy'", TextView.class);
    toBuyClick = view;
    // A click that arrives before the previous one has been handled is dropped, so a fast double
    // tap opens only one checkout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceToFaceActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.toBuy = null;

    toBuyClick.setOnClickListener(null);
    toBuyClick = null;
  }
}

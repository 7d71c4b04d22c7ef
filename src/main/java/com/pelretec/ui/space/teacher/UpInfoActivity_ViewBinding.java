/*
 * Fills UpInfoActivity's action bar and signature field, and routes clicks on the confirm view to
 * onViewClicked; unbind undoes both.
 */
package com.pelretec.ui.space.teacher;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class UpInfoActivity_ViewBinding implements Unbinder {
  private UpInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for the
   * confirm view.
   */
  private View confirmView;

  public UpInfoActivity_ViewBinding(UpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpInfoActivity_ViewBinding(final UpInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.qmEd = Utils.findRequiredViewAsType(source, R.id.qm_ed, "field 'qmEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener ignores repeat clicks that arrive close together, so a quick double
    // tap on confirm posts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UpInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.qmEd = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

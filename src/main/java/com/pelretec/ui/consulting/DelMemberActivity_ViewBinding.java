/*
 * Wires DelMemberActivity's annotated fields to views under a root view and forwards
 * confirm-button clicks to onViewClicked; unbind undoes both, once.
 */
package com.pelretec.ui.consulting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.SearchEditText;

public class DelMemberActivity_ViewBinding implements Unbinder {
  private DelMemberActivity target;

  private View confirmView;

  /**
   * Uses the window's decor view as root, so the whole activity layout is searched.
   */
  public DelMemberActivity_ViewBinding(DelMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DelMemberActivity_ViewBinding(final DelMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.membersRy = Utils.findRequiredViewAsType(source, R.id.members_ry, "field 'membersRy'", RecyclerView.class);
    target.selectSum = Utils.findRequiredViewAsType(source, R.id.select_sum, "field 'selectSum'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DelMemberActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.membersRy = null;
    target.selectSum = null;
    target.mSearch = null;

    // Clearing the listener drops the button's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

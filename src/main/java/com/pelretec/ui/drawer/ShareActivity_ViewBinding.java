/*
 * Wires ShareActivity's fields and its click handler by id, as ButterKnife.bind does when the
 * activity calls it, and undoes that in unbind. The constructor writes each found view straight
 * into the activity's package-visible fields. unbind clears those fields and the click listener,
 * and may run only once.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View studentShareView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // student_share backs both the field and onViewClicked, so the view is kept here to drop its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.student_share, "field 'studentShare' and method 'onViewClicked'");
    target.studentShare = Utils.castView(view, R.id.student_share, "field 'studentShare'", TextView.class);
    studentShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yqmTv = Utils.findRequiredViewAsType(source, R.id.yqm_tv, "field 'yqmTv'", TextView.class);
    target.yqsumTv = Utils.findRequiredViewAsType(source, R.id.yqsum_tv, "field 'yqsumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.studentShare = null;
    target.yqmTv = null;
    target.yqsumTv = null;

    studentShareView.setOnClickListener(null);
    studentShareView = null;
  }
}

/*
 * Connects LoginStudentCheckLableActivity's annotated fields to views found under a root view and
 * routes confirm-button clicks to onViewClicked. The one-argument constructor uses the activity's
 * window decor view as that root. unbind() clears the fields and the click listener and may be
 * called only once.
 */
package com.pelretec.ui.login.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.TeacherTagFlowLayout;

public class LoginStudentCheckLableActivity_ViewBinding implements Unbinder {
  private LoginStudentCheckLableActivity target;

  private View confirmLableView;

  public LoginStudentCheckLableActivity_ViewBinding(LoginStudentCheckLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginStudentCheckLableActivity_ViewBinding(final LoginStudentCheckLableActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", TeacherTagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_lable, "field 'confirmLable' and method 'onViewClicked'");
    target.confirmLable = Utils.castView(view, R.id.confirm_lable, "field 'confirmLable'", TextView.class);
    confirmLableView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so quick double taps do not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tvZs'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginStudentCheckLableActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLable = null;
    target.confirmLable = null;
    target.tvZs = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    confirmLableView.setOnClickListener(null);
    confirmLableView = null;
  }
}

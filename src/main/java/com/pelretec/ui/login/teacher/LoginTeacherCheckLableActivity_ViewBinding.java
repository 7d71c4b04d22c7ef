/*
 * Binds the flow layout, the confirm text and the count text of LoginTeacherCheckLableActivity by
 * id, and routes confirm clicks to onViewClicked through a DebouncingOnClickListener. unbind nulls
 * those fields and detaches the click listener.
 */
package com.pelretec.ui.login.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.TeacherTagFlowLayout;

public class LoginTeacherCheckLableActivity_ViewBinding implements Unbinder {
  private LoginTeacherCheckLableActivity target;

  /**
   * Held separately so unbind can still remove the listener after the target's confirmLable field
   * is nulled.
   */
  private View confirmLableView;

  public LoginTeacherCheckLableActivity_ViewBinding(LoginTeacherCheckLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginTeacherCheckLableActivity_ViewBinding(final LoginTeacherCheckLableActivity target,
      View source) {
    this.target = target;

    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", TeacherTagFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_lable, "field 'confirmLable' and method 'onViewClicked'");
    target.confirmLable = Utils.castView(view, R.id.confirm_lable, "field 'confirmLable'", TextView.class);
    confirmLableView = view;
    // The debouncing listener ignores clicks that follow a handled one too quickly, so a rapid
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tvZs'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginTeacherCheckLableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLable = null;
    target.confirmLable = null;
    target.tvZs = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    confirmLableView.setOnClickListener(null);
    confirmLableView = null;
  }
}

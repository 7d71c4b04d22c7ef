/*
 * Connects the annotated fields and click handler of PasswordLoginActivity to the views of its
 * layout. The constructor looks up each required view by id, casts it to the field's type where
 * there is a field, and gives every clickable view a debouncing listener that forwards to
 * onViewClicked. unbind undoes this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.pelretec.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  /**
   * Kept only so that unbind can remove their click listeners; the WeChat, close and forget
   * password views have no field in the activity.
   */
  private View loginCommitView;
  private View codeLoginView;
  private View isHideView;
  private View wechatLoginView;
  private View ivCloseView;
  private View forgetPasswordView;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onViewClicked'");
    target.loginCommit = Utils.castView(view, R.id.login_commit, "field 'loginCommit'", TextView.class);
    loginCommitView = view;
    // The debouncing listener drops a click that follows another one right away, so a quick double
    // tap on login does not post the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login, "field 'codeLogin' and method 'onViewClicked'");
    target.codeLogin = Utils.castView(view, R.id.code_login, "field 'codeLogin'", RelativeLayout.class);
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text fields have no click handler, so they are found and cast in one step and no view
    // reference is kept for them.
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.password_ed, "field 'passwordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_hide, "field 'is_hidden' and method 'onViewClicked'");
    target.is_hidden = Utils.castView(view, R.id.is_hide, "field 'is_hidden'", ImageView.class);
    isHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds the views after unbind.
    target.loginCommit = null;
    target.codeLogin = null;
    target.phoneEd = null;
    target.passwordEd = null;
    target.is_hidden = null;

    loginCommitView.setOnClickListener(null);
    loginCommitView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    isHideView.setOnClickListener(null);
    isHideView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}

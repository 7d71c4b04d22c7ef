/*
 * Connects CodeLoginActivity's fields and click handling to the views it is bound against. The
 * constructor looks up each required id, casts it to the field's type, and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The four clickable views are kept in
 * their own fields so unbind can detach their listeners. unbind also nulls the activity's view
 * fields and may run only once.
 */
package com.pelretec.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View loginCommitView;

  private View passwordLoginView;

  private View getCodeView;

  private View ivCloseView;

  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so every id looked up
    // here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onViewClicked'");
    target.loginCommit = Utils.castView(view, R.id.login_commit, "field 'loginCommit'", TextView.class);
    loginCommitView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login, "field 'passwordLogin' and method 'onViewClicked'");
    target.passwordLogin = Utils.castView(view, R.id.password_login, "field 'passwordLogin'", RelativeLayout.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.code_tv, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_close has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCommit = null;
    target.passwordLogin = null;
    target.phoneEd = null;
    target.codeEd = null;
    target.getCode = null;

    // Listeners are removed through the kept view references so the views stop calling into the
    // unbound activity.
    loginCommitView.setOnClickListener(null);
    loginCommitView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

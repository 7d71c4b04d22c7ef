/*
 * Looks up the four views of LoginAddLableActivity by id and assigns them to its package-visible
 * fields, then nulls those fields again on unbind.
 */
package com.pelretec.ui.login.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class LoginAddLableActivity_ViewBinding implements Unbinder {
  private LoginAddLableActivity target;

  public LoginAddLableActivity_ViewBinding(LoginAddLableActivity target) {
    // Uses the window's decor view as the root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAddLableActivity_ViewBinding(LoginAddLableActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.etLable = Utils.findRequiredViewAsType(source, R.id.et_lable, "field 'etLable'", EditText.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
    target.remindError = Utils.findRequiredViewAsType(source, R.id.remind_error, "field 'remindError'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAddLableActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.etLable = null;
    target.remind = null;
    target.remindError = null;
  }
}

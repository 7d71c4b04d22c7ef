/*
 * Attaches UpPasswordActivity's annotated fields to views found under a source view and routes
 * clicks on confirm_password to onViewClicked. unbind undoes both, and a binding can be unbound
 * only once.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class UpPasswordActivity_ViewBinding implements Unbinder {
  private UpPasswordActivity target;

  private View confirmPasswordView;

  /**
   * Uses the activity window's decor view as the search root, so the content layout must already
   * be set.
   */
  public UpPasswordActivity_ViewBinding(UpPasswordActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  public UpPasswordActivity_ViewBinding(final UpPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails at bind time.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword' and method 'onViewClicked'");
    target.confirmPassword = Utils.castView(view, R.id.confirm_password, "field 'confirmPassword'", TextView.class);
    // Kept so unbind can still detach the listener after the activity field is cleared.
    confirmPasswordView = view;
    // Debounced, so a quick second tap is dropped instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpPasswordActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.confirmPassword = null;

    confirmPasswordView.setOnClickListener(null);
    confirmPasswordView = null;
  }
}

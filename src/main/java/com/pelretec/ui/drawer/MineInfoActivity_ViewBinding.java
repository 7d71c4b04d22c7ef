/*
 * Binds the profile form's action bar, score field, both subject radio buttons, their group and
 * the confirm button to the activity. It also sends debounced confirm clicks to the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view. Unbind clears
 * every bound field and the listener, and throws if called again.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * The confirm view is kept here so its listener can still be removed after the target's field is
   * nulled.
   */
  private View confirmPasswordView;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.edZf = Utils.findRequiredViewAsType(source, R.id.ed_zf, "field 'edZf'", EditText.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", RadioButton.class);
    target.lk = Utils.findRequiredViewAsType(source, R.id.lk, "field 'lk'", RadioButton.class);
    target.rgSubjec = Utils.findRequiredViewAsType(source, R.id.rg_subjec, "field 'rgSubjec'", RadioGroup.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword' and method 'onViewClicked'");
    target.confirmPassword = Utils.castView(view, R.id.confirm_password, "field 'confirmPassword'", TextView.class);
    confirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.edZf = null;
    target.wk = null;
    target.lk = null;
    target.rgSubjec = null;
    target.confirmPassword = null;

    // Dropping the listener removes the reference from the view back to the activity.
    confirmPasswordView.setOnClickListener(null);
    confirmPasswordView = null;
  }
}

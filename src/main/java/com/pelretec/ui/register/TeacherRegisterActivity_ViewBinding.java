/*
 * Wires a TeacherRegisterActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. Clicks on four views are routed to the
 * activity's single onViewClicked handler. The views that carry listeners are also kept here so
 * unbind can detach them. Construction needs the layout already in place, and unbind may be called
 * only once; after it, the activity's view fields are null.
 */
package com.pelretec.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class TeacherRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TeacherRegisterActivity target;

  /**
   * Click-bound views are held here only so unbind can remove their listeners; rlSfView has no
   * matching field in the activity.
   */
  private View registerCommitView;

  private View isHideView;

  private View getCodeView;

  private View rlSfView;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole activity
   * window.
   */
  public TeacherRegisterActivity_ViewBinding(TeacherRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherRegisterActivity_ViewBinding(final TeacherRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // findRequiredView throws, naming the quoted field and method, if the id is absent from the
    // layout, so a missing view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.register_commit, "field 'registerCommit' and method 'onViewClicked'");
    target.registerCommit = Utils.castView(view, R.id.register_commit, "field 'registerCommit'", TextView.class);
    registerCommitView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst on submit does not reach
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edSf = Utils.findRequiredViewAsType(source, R.id.ed_sf, "field 'edSf'", TextView.class);
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.password_ed, "field 'passwordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_hide, "field 'isHide' and method 'onViewClicked'");
    target.isHide = Utils.castView(view, R.id.is_hide, "field 'isHide'", ImageView.class);
    isHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    target.collegeCodeEd = Utils.findRequiredViewAsType(source, R.id.college_code_ed, "field 'collegeCodeEd'", EditText.class);
    target.regCodeEd = Utils.findRequiredViewAsType(source, R.id.reg_code_ed, "field 'regCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tyCb = Utils.findRequiredViewAsType(source, R.id.ty_cb, "field 'tyCb'", CheckBox.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    // rl_sf is bound only for its click; the activity keeps no reference to it, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rl_sf, "method 'onViewClicked'");
    rlSfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherRegisterActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind stops at this check rather
    // than touching views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.registerCommit = null;
    target.edSf = null;
    target.passwordEd = null;
    target.isHide = null;
    target.nameEd = null;
    target.phoneEd = null;
    target.codeEd = null;
    target.collegeCodeEd = null;
    target.regCodeEd = null;
    target.getCode = null;
    target.tyCb = null;
    target.hintTv = null;

    // Listeners are removed explicitly because each anonymous listener holds the activity, and the
    // view would otherwise keep that reference.
    registerCommitView.setOnClickListener(null);
    registerCommitView = null;
    isHideView.setOnClickListener(null);
    isHideView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    rlSfView.setOnClickListener(null);
    rlSfView = null;
  }
}

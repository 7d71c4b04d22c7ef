/*
 * Looks up every view the student registration screen needs, stores each one in a field of the
 * activity, and sends taps on six of those views to the activity's single onViewClicked handler.
 * Each tappable view is also kept in a private field so that unbind can detach its listener later.
 * The constructor must run once, after the activity's layout is in place. unbind must be called at
 * most once; after that, the activity's view fields are null again.
 */
package com.pelretec.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

/**
 * Holds the activity and the clickable views between construction and unbind; it owns no other
 * state.
 */
public class StudentRegisterActivity_ViewBinding implements Unbinder {
  private StudentRegisterActivity target;

  /**
   * These six view references exist only so unbind can remove the listeners set in the
   * constructor; the activity fields are nulled separately.
   */
  private View registerCommitView;

  private View getCodeView;

  private View isHideView;

  private View wlkReView;

  private View gzdzReView;

  private View schoolReView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content layout
   * can be found.
   */
  public StudentRegisterActivity_ViewBinding(StudentRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentRegisterActivity_ViewBinding(final StudentRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view
    // has the wrong class; the quoted text only feeds that error message.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.register_commit, "field 'registerCommit' and method 'onViewClicked'");
    target.registerCommit = Utils.castView(view, R.id.register_commit, "field 'registerCommit'", TextView.class);
    registerCommitView = view;
    // DebouncingOnClickListener drops a second tap that arrives straight after the first, so a
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tyRb = Utils.findRequiredViewAsType(source, R.id.ty_rb, "field 'tyRb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.password_ed, "field 'passwordEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_hide, "field 'isHide' and method 'onViewClicked'");
    target.isHide = Utils.castView(view, R.id.is_hide, "field 'isHide'", ImageView.class);
    isHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wlk_re, "field 'wlkRe' and method 'onViewClicked'");
    target.wlkRe = Utils.castView(view, R.id.wlk_re, "field 'wlkRe'", RelativeLayout.class);
    wlkReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wlk = Utils.findRequiredViewAsType(source, R.id.wlk, "field 'wlk'", TextView.class);
    target.idCardEd = Utils.findRequiredViewAsType(source, R.id.id_card_ed, "field 'idCardEd'", EditText.class);
    target.gzdzTv = Utils.findRequiredViewAsType(source, R.id.gzdz_tv, "field 'gzdzTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gzdz_re, "field 'gzdzRe' and method 'onViewClicked'");
    target.gzdzRe = Utils.castView(view, R.id.gzdz_re, "field 'gzdzRe'", RelativeLayout.class);
    gzdzReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.highSchoolTv = Utils.findRequiredViewAsType(source, R.id.high_school_tv, "field 'highSchoolTv'", TextView.class);
    target.yqmEd = Utils.findRequiredViewAsType(source, R.id.yqm_ed, "field 'yqmEd'", EditText.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    // school_re only receives clicks; no activity field holds it, so unbind releases just the
    // listener.
    view = Utils.findRequiredView(source, R.id.school_re, "method 'onViewClicked'");
    schoolReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudentRegisterActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    target.myActionBar = null;
    target.registerCommit = null;
    target.tyRb = null;
    target.getCode = null;
    target.codeEd = null;
    target.phoneEd = null;
    target.passwordEd = null;
    target.isHide = null;
    target.nameEd = null;
    target.wlkRe = null;
    target.wlk = null;
    target.idCardEd = null;
    target.gzdzTv = null;
    target.gzdzRe = null;
    target.highSchoolTv = null;
    target.yqmEd = null;
    target.hintTv = null;

    // Removing each listener drops the anonymous listener and with it the captured activity
    // reference.
    registerCommitView.setOnClickListener(null);
    registerCommitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    isHideView.setOnClickListener(null);
    isHideView = null;
    wlkReView.setOnClickListener(null);
    wlkReView = null;
    gzdzReView.setOnClickListener(null);
    gzdzReView = null;
    schoolReView.setOnClickListener(null);
    schoolReView = null;
  }
}

/*
 * Binds CheckRegisterActivity's three text views, found by id under a root view, to its fields.
 * Each view gets its own debouncing click listener, and all of them call the same onViewClicked,
 * which picks the action from the clicked view's id. Each view is also stored in a private field
 * so that unbind can still detach its listener after the activity's fields are nulled. unbind
 * clears the activity fields, removes the three listeners and drops the activity reference. A
 * second call throws instead of running again. The one-argument constructor searches the
 * activity's whole window. The two-argument form searches whatever root the caller passes.
 */
package com.pelretec.ui.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;

public class CheckRegisterActivity_ViewBinding implements Unbinder {
  private CheckRegisterActivity target;

  /**
   * Held apart from the activity's fields, which unbind sets to null before the listeners are
   * removed.
   */
  private View studentRegisterView;

  private View teacherRegisterView;

  private View goLoginView;

  public CheckRegisterActivity_ViewBinding(CheckRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckRegisterActivity_ViewBinding(final CheckRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type throws, and the quoted text names both the field and the method
    // in the message.
    view = Utils.findRequiredView(source, R.id.student_register, "field 'studentRegister' and method 'onViewClicked'");
    target.studentRegister = Utils.castView(view, R.id.student_register, "field 'studentRegister'", TextView.class);
    studentRegisterView = view;
    // The listener passes on the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_register, "field 'teacherRegister' and method 'onViewClicked'");
    target.teacherRegister = Utils.castView(view, R.id.teacher_register, "field 'teacherRegister'", TextView.class);
    teacherRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login, "field 'goLogin' and method 'onViewClicked'");
    target.goLogin = Utils.castView(view, R.id.go_login, "field 'goLogin'", TextView.class);
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckRegisterActivity target = this.target;
    // A second unbind fails fast here instead of failing on the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentRegister = null;
    target.teacherRegister = null;
    target.goLogin = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // in memory.
    studentRegisterView.setOnClickListener(null);
    studentRegisterView = null;
    teacherRegisterView.setOnClickListener(null);
    teacherRegisterView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}

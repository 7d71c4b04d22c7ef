/*
 * Connects LoginStudentCheckModelActivity's action bar, two RecyclerViews and confirm button to
 * views found under a root view, and routes confirm clicks to onViewClicked. Every lookup is
 * required and throws if the id is absent, so binding must happen after the layout is set.
 * unbind() clears the references and the listener and may run only once.
 */
package com.pelretec.ui.login.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class LoginStudentCheckModelActivity_ViewBinding implements Unbinder {
  private LoginStudentCheckModelActivity target;

  private View confirmModelView;

  public LoginStudentCheckModelActivity_ViewBinding(LoginStudentCheckModelActivity target) {
    // Uses the activity's window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LoginStudentCheckModelActivity_ViewBinding(final LoginStudentCheckModelActivity target,
      View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.scoreRv = Utils.findRequiredViewAsType(source, R.id.score_rv, "field 'scoreRv'", RecyclerView.class);
    target.modelRv = Utils.findRequiredViewAsType(source, R.id.model_rv, "field 'modelRv'", RecyclerView.class);
    // The confirm view is looked up once, cast for the field, and kept so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm_model, "field 'confirmModel' and method 'onViewClicked'");
    target.confirmModel = Utils.castView(view, R.id.confirm_model, "field 'confirmModel'", TextView.class);
    confirmModelView = view;
    // The debouncing listener filters rapid repeated taps, so onViewClicked is not called several
    // times in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginStudentCheckModelActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.scoreRv = null;
    target.modelRv = null;
    target.confirmModel = null;

    // Clearing the listener drops the view's reference to the activity.
    confirmModelView.setOnClickListener(null);
    confirmModelView = null;
  }
}

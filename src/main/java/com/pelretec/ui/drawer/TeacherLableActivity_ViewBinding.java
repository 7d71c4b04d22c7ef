/*
 * Binds TeacherLableActivity's action bar, add button and list by id under a root view, and routes
 * add-button clicks to onViewClicked. The add button is kept in addLableView so that unbind can
 * detach its listener after clearing the fields. unbind throws if it is called twice.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class TeacherLableActivity_ViewBinding implements Unbinder {
  private TeacherLableActivity target;

  private View addLableView;

  public TeacherLableActivity_ViewBinding(TeacherLableActivity target) {
    // The activity's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherLableActivity_ViewBinding(final TeacherLableActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // One lookup serves both the addLable field and the click method.
    view = Utils.findRequiredView(source, R.id.add_lable, "field 'addLable' and method 'onViewClicked'");
    target.addLable = Utils.castView(view, R.id.add_lable, "field 'addLable'", TextView.class);
    addLableView = view;
    // ButterKnife's debouncing listener drops a second click that lands before it re-enables
    // itself, so a quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherLableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.myActionBar = null;
    target.addLable = null;
    target.rvLable = null;

    // addLableView is still set at this point and is cleared only after its listener is removed.
    addLableView.setOnClickListener(null);
    addLableView = null;
  }
}

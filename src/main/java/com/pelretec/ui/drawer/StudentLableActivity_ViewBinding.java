/*
 * ButterKnife binding for StudentLableActivity. The constructor looks up the list and the action
 * bar by id under a root view and stores them in the activity's fields, and unbind nulls them. No
 * click handler is bound, so only these two fields need clearing.
 */
package com.pelretec.ui.drawer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class StudentLableActivity_ViewBinding implements Unbinder {
  private StudentLableActivity target;

  public StudentLableActivity_ViewBinding(StudentLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentLableActivity_ViewBinding(StudentLableActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, and
    // names the field in the message.
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
  }

  @Override
  public void unbind() {
    StudentLableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLable = null;
    target.myActionBar = null;
  }
}

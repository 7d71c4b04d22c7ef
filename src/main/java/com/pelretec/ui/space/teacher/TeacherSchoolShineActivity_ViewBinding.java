/*
 * Binds five views from the TeacherSchoolShineActivity layout into that activity's fields, and
 * clears them again in unbind. The one-argument constructor looks them up in the activity's window
 * decor view.
 */
package com.pelretec.ui.space.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class TeacherSchoolShineActivity_ViewBinding implements Unbinder {
  private TeacherSchoolShineActivity target;

  public TeacherSchoolShineActivity_ViewBinding(TeacherSchoolShineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not the expected class, and
   * names the field in the message, so a layout without any of the five ids fails here at binding
   * time.
   */
  public TeacherSchoolShineActivity_ViewBinding(TeacherSchoolShineActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.saveCommit = Utils.findRequiredViewAsType(source, R.id.save_commit, "field 'saveCommit'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherSchoolShineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.myActionBar = null;
    target.rvImg = null;
    target.saveCommit = null;
    target.llDelete = null;
    target.tvDelete = null;
  }
}

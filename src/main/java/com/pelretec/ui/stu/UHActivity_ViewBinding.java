/*
 * Attaches UHActivity's six layout views to its fields and detaches them. The constructor finds
 * each id under the source view and casts it to the field's type. unbind nulls all six fields and
 * then refuses any further call.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class UHActivity_ViewBinding implements Unbinder {
  private UHActivity target;

  public UHActivity_ViewBinding(UHActivity target) {
    // Without an explicit source, the activity's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public UHActivity_ViewBinding(UHActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.schoolInfo = Utils.findRequiredViewAsType(source, R.id.school_info, "field 'schoolInfo'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    // Bound as ImageView, so the view with this id must be an ImageView or binding throws with the
    // field name in the message.
    target.schollImg = Utils.findRequiredViewAsType(source, R.id.scholl_img, "field 'schollImg'", ImageView.class);
    target.schoolMessage = Utils.findRequiredViewAsType(source, R.id.school_message, "field 'schoolMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    UHActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.schoolInfo = null;
    target.author = null;
    target.creatTime = null;
    target.schollImg = null;
    target.schoolMessage = null;
  }
}

/*
 * Connects AdDataActivity's two view fields to views in its layout by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package com.pelretec.ui.stu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class AdDataActivity_ViewBinding implements Unbinder {
  private AdDataActivity target;

  public AdDataActivity_ViewBinding(AdDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdDataActivity_ViewBinding(AdDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.lqsjRecy = Utils.findRequiredViewAsType(source, R.id.lqsj_recy, "field 'lqsjRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdDataActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.lqsjRecy = null;
  }
}

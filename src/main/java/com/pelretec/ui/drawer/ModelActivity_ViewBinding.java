/*
 * Binds the mode screen's action bar, three radio buttons and two groups to the activity and
 * routes debounced clicks on the confirm view to onViewClicked. Unbind nulls the fields, removes
 * the listener and refuses a second call.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class ModelActivity_ViewBinding implements Unbinder {
  private ModelActivity target;

  /**
   * The confirm view has no field on the activity, so this reference is the only one unbind can
   * use to detach its listener.
   */
  private View confirmModelView;

  public ModelActivity_ViewBinding(ModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelActivity_ViewBinding(ModelActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.pz = Utils.findRequiredViewAsType(source, R.id.pz, "field 'pz'", RadioButton.class);
    target.dz = Utils.findRequiredViewAsType(source, R.id.dz, "field 'dz'", RadioButton.class);
    target.yt = Utils.findRequiredViewAsType(source, R.id.yt, "field 'yt'", RadioButton.class);
    target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroup.class);
    target.rgModel1 = Utils.findRequiredViewAsType(source, R.id.rg_model1, "field 'rgModel1'", RadioGroup.class);
    // Only the click method is bound for this id: the view is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.confirm_model, "method 'onViewClicked'");
    confirmModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModelActivity target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.pz = null;
    target.dz = null;
    target.yt = null;
    target.rgModel = null;
    target.rgModel1 = null;

    confirmModelView.setOnClickListener(null);
    confirmModelView = null;
  }
}

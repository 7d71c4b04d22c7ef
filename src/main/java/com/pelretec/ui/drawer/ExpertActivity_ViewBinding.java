/*
 * ButterKnife binding for ExpertActivity. The constructor finds the action bar, the confirm label
 * and the content field in the given view tree and assigns them to the activity's fields. It also
 * routes clicks on the confirm label and on testo to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners, and it may run only once.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class ExpertActivity_ViewBinding implements Unbinder {
  private ExpertActivity target;

  private View view_confirm_lable;

  private View view_testo;

  public ExpertActivity_ViewBinding(ExpertActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertActivity_ViewBinding(final ExpertActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.confirm_lable, "field 'confirmLable' and method 'onViewClicked'");
    target.confirmLable = Utils.castView(view, R.id.confirm_lable, "field 'confirmLable'", TextView.class);
    view_confirm_lable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // testo is kept only for its click listener and is not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.testo, "method 'onViewClicked'");
    view_testo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.confirmLable = null;
    target.contentEt = null;

    view_confirm_lable.setOnClickListener(null);
    view_confirm_lable = null;
    view_testo.setOnClickListener(null);
    view_testo = null;
  }
}

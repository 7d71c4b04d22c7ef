/*
 * Looks up KeyActivity's action bar, submit button and two text fields by id, sends submit clicks
 * to onViewClicked, and clears all of them again in unbind.
 */
package com.pelretec.ui.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class KeyActivity_ViewBinding implements Unbinder {
  private KeyActivity target;

  private View commitClickView;

  public KeyActivity_ViewBinding(KeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyActivity_ViewBinding(final KeyActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    View view;
    // findRequiredView throws, naming the field and method, if the layout has no jg_commit view.
    view = Utils.findRequiredView(source, R.id.jg_commit, "field 'JhCommint' and method 'onViewClicked'");
    target.JhCommint = Utils.castView(view, R.id.jg_commit, "field 'JhCommint'", TextView.class);
    commitClickView = view;
    // Debounced, so a click that arrives while the previous one is still being handled does not
    // post a second activation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'cardEt'", EditText.class);
    target.pasEt = Utils.findRequiredViewAsType(source, R.id.pas_et, "field 'pasEt'", EditText.class);
  }

  @Override
  public void unbind() {
    KeyActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.JhCommint = null;
    target.cardEt = null;
    target.pasEt = null;

    // The listener is removed through the saved view, since the activity's field is already null
    // at this point.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}

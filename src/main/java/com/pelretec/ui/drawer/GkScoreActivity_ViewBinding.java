/*
 * Binds the score screen's action bar, score field and commit button to the activity and forwards
 * debounced commit clicks to its onViewClicked. Unbind clears those fields and the listener, and
 * may run only once.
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

public class GkScoreActivity_ViewBinding implements Unbinder {
  private GkScoreActivity target;

  /**
   * Held so unbind can detach the listener after the target's field is cleared.
   */
  private View commitView;

  public GkScoreActivity_ViewBinding(GkScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GkScoreActivity_ViewBinding(GkScoreActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a repeat click that lands before it is re-enabled, so one tap
    // does not post the score twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreEt = Utils.findRequiredViewAsType(source, R.id.score_et, "field 'scoreEt'", EditText.class);
  }

  @Override
  public void unbind() {
    GkScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.commit = null;
    target.scoreEt = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}

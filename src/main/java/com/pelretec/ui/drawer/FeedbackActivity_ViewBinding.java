/*
 * Wires the views of a feedback activity into its fields and routes clicks on its two radio
 * buttons to the activity's single click handler. The constructor looks up each view by id and
 * casts it to the field's type. Unbind later clears those fields and detaches the listeners. A
 * binding is meant to be unbound once, and any further unbind fails.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept beside the target's field so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View wtfkRbView;

  private View cpjyRbView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no source given, lookups search the activity window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.rvFss = Utils.findRequiredViewAsType(source, R.id.rv_fss, "field 'rvFss'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.textViewRemainingWords = Utils.findRequiredViewAsType(source, R.id.textViewRemainingWords, "field 'textViewRemainingWords'", TextView.class);
    // Both radio buttons share the target's onViewClicked, which must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.wtfk_rb, "field 'wtfkRb' and method 'onViewClicked'");
    target.wtfkRb = Utils.castView(view, R.id.wtfk_rb, "field 'wtfkRb'", RadioButton.class);
    wtfkRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpjy_rb, "field 'cpjyRb' and method 'onViewClicked'");
    target.cpjyRb = Utils.castView(view, R.id.cpjy_rb, "field 'cpjyRb'", RadioButton.class);
    cpjyRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.myActionBar = null;
    target.rvFss = null;
    target.edContent = null;
    target.textViewRemainingWords = null;
    target.wtfkRb = null;
    target.cpjyRb = null;
    target.tvDeleteText = null;

    wtfkRbView.setOnClickListener(null);
    wtfkRbView = null;
    cpjyRbView.setOnClickListener(null);
    cpjyRbView = null;
  }
}

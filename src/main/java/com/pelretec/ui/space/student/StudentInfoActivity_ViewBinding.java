/*
 * Binds StudentInfoActivity's ten annotated view fields to the layout by id and forwards clicks on
 * sl_tv to onViewClicked. unbind undoes this exactly once, nulling the fields and removing that
 * listener.
 */
package com.pelretec.ui.space.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class StudentInfoActivity_ViewBinding implements Unbinder {
  private StudentInfoActivity target;

  /**
   * Kept only so unbind can clear sl_tv's click listener.
   */
  private View slTvView;

  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    // Uses the window's decor view as the root, covering all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, with the quoted
    // field name in the message.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.mineIcon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'mineIcon'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sydTv = Utils.findRequiredViewAsType(source, R.id.syd_tv, "field 'sydTv'", TextView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.wlkTv = Utils.findRequiredViewAsType(source, R.id.wlk_tv, "field 'wlkTv'", TextView.class);
    target.lablesTv = Utils.findRequiredViewAsType(source, R.id.lables_tv, "field 'lablesTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_tv, "field 'slTv' and method 'onViewClicked'");
    target.slTv = Utils.castView(view, R.id.sl_tv, "field 'slTv'", TextView.class);
    slTvView = view;
    // Debounced, so quick repeated taps do not open several chat screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StudentInfoActivity target = this.target;
    // this.target doubles as the bound flag; calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.mineIcon = null;
    target.nameTv = null;
    target.sydTv = null;
    target.schoolNameTv = null;
    target.scoreTv = null;
    target.wlkTv = null;
    target.lablesTv = null;
    target.modeTv = null;
    target.slTv = null;

    // Detaching the listener drops its reference to the activity.
    slTvView.setOnClickListener(null);
    slTvView = null;
  }
}

/*
 * Attaches TeacherInfoActivity's annotated fields to its layout views and routes clicks on back,
 * go_space, sign_rela and ll to one onViewClicked method, which switches on the view id. unbind
 * clears those fields and detaches the four listeners, and it may run only once per binding.
 */
package com.pelretec.ui.space.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and uses that to reject a second call.
   */
  private TeacherInfoActivity target;

  /**
   * The four click-bound views are held only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View goSpaceView;

  private View signRelaView;

  private View llView;

  public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
    // The single-argument form binds against the decor view, covering everything in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInfoActivity_ViewBinding(final TeacherInfoActivity target, View source) {
    this.target = target;

    View view;
    // Click-bound views are fetched untyped first, so the same view can get both the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_space, "field 'goSpace' and method 'onViewClicked'");
    target.goSpace = Utils.castView(view, R.id.go_space, "field 'goSpace'", TextView.class);
    goSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain fields use findRequiredViewAsType, which throws, naming the field, if the id is
    // missing or the view is of another class.
    target.rvMien = Utils.findRequiredViewAsType(source, R.id.rv_mien, "field 'rvMien'", RecyclerView.class);
    target.myIcon = Utils.findRequiredViewAsType(source, R.id.my_icon, "field 'myIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_rela, "field 'signRela' and method 'onViewClicked'");
    target.signRela = Utils.castView(view, R.id.sign_rela, "field 'signRela'", RelativeLayout.class);
    signRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.qmTv = Utils.findRequiredViewAsType(source, R.id.qm_tv, "field 'qmTv'", TextView.class);
    // ll has no field in the activity, so only its listener is stored here.
    view = Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
    llView = view;
    // Every listener passes the clicked view through, so onViewClicked can tell the sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherInfoActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.goSpace = null;
    target.rvMien = null;
    target.myIcon = null;
    target.name = null;
    target.site = null;
    target.school = null;
    target.phone = null;
    target.signRela = null;
    target.qmTv = null;

    // Clearing the listeners removes the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    goSpaceView.setOnClickListener(null);
    goSpaceView = null;
    signRelaView.setOnClickListener(null);
    signRelaView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}

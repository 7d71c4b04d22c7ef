/*
 * Binds MajorDetailsActivity's six view fields by id, routes clicks on the isLike view to
 * onViewClicked, and undoes both on unbind. The one-argument constructor roots the lookups at the
 * activity window's decor view. A missing id or a wrong type throws during construction, and
 * unbind works only once.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class MajorDetailsActivity_ViewBinding implements Unbinder {
  private MajorDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener after target's own field has been cleared.
   */
  private View isLikeView;

  public MajorDetailsActivity_ViewBinding(MajorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MajorDetailsActivity_ViewBinding(final MajorDetailsActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    View view;
    // The view is found first and cast separately, because the same instance also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.isLike, "field 'isLike' and method 'onViewClicked'");
    target.isLike = Utils.castView(view, R.id.isLike, "field 'isLike'", ImageView.class);
    isLikeView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.majoeName = Utils.findRequiredViewAsType(source, R.id.majoe_name, "field 'majoeName'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.mainCategoryName = Utils.findRequiredViewAsType(source, R.id.mainCategoryName, "field 'mainCategoryName'", TextView.class);
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", TextView.class);
  }

  @Override
  public void unbind() {
    MajorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.isLike = null;
    target.majoeName = null;
    target.note = null;
    target.mainCategoryName = null;
    target.guide = null;

    isLikeView.setOnClickListener(null);
    isLikeView = null;
  }
}

/*
 * Connects the views in SchoolRecommendActivity's layout to its fields and clears them again. The
 * constructor looks up each id under the source view and casts it, and unbind nulls the same four
 * fields; unbind can succeed only once per binding.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class SchoolRecommendActivity_ViewBinding implements Unbinder {
  private SchoolRecommendActivity target;

  public SchoolRecommendActivity_ViewBinding(SchoolRecommendActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolRecommendActivity_ViewBinding(SchoolRecommendActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    target.schoolRecy = Utils.findRequiredViewAsType(source, R.id.school_recy, "field 'schoolRecy'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolRecommendActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.schoolRecy = null;
    target.smartRefresh = null;
    target.noData = null;
  }
}

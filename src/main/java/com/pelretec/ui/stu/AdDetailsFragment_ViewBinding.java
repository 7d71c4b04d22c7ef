/*
 * Binds AdDetailsFragment's list field to the RecyclerView with id ad_recy inside the fragment's
 * view, and nulls it on unbind. A missing or mistyped view throws during binding, and a second
 * unbind throws because target is already cleared.
 */
package com.pelretec.ui.stu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;

public class AdDetailsFragment_ViewBinding implements Unbinder {
  private AdDetailsFragment target;

  public AdDetailsFragment_ViewBinding(AdDetailsFragment target, View source) {
    this.target = target;

    target.adRecy = Utils.findRequiredViewAsType(source, R.id.ad_recy, "field 'adRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adRecy = null;
  }
}

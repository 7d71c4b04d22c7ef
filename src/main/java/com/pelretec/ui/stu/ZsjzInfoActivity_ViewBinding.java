/*
 * Binds ZsjzInfoActivity's seven layout views, including the tag layout and the WebView, to its
 * fields by id and clears them on unbind. The constructor searches the given source view and casts
 * each match. unbind nulls every field it set and can succeed only once.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZsjzInfoActivity_ViewBinding implements Unbinder {
  private ZsjzInfoActivity target;

  public ZsjzInfoActivity_ViewBinding(ZsjzInfoActivity target) {
    // Defaults the search root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZsjzInfoActivity_ViewBinding(ZsjzInfoActivity target, View source) {
    this.target = target;

    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
    // Requires the school_tag view to be a TagFlowLayout; a missing id or another type throws,
    // with the field name in the message.
    target.schoolTag = Utils.findRequiredViewAsType(source, R.id.school_tag, "field 'schoolTag'", TagFlowLayout.class);
    target.schoolInfo = Utils.findRequiredViewAsType(source, R.id.school_info, "field 'schoolInfo'", TextView.class);
    target.schollImg = Utils.findRequiredViewAsType(source, R.id.scholl_img, "field 'schollImg'", ImageView.class);
    target.schoolMessage = Utils.findRequiredViewAsType(source, R.id.school_message, "field 'schoolMessage'", TextView.class);
    // The same check applies to the WebView under the webv id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webv, "field 'webView'", WebView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZsjzInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myActionBar = null;
    target.schoolTag = null;
    target.schoolInfo = null;
    target.schollImg = null;
    target.schoolMessage = null;
    target.webView = null;
    target.noData = null;
  }
}

/*
 * Binds SchoolInfoActivity's six view fields and routes isLike taps to onViewClicked through a
 * debouncing listener. unbind nulls the fields, detaches that listener and refuses a second call.
 * The one-argument constructor looks views up in the activity's decor view, so the content view
 * must already be set.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class SchoolInfoActivity_ViewBinding implements Unbinder {
    private SchoolInfoActivity target;

    private View isLikeView;

    public SchoolInfoActivity_ViewBinding(SchoolInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener captures it.
     */
    public SchoolInfoActivity_ViewBinding(final SchoolInfoActivity target, View source) {
        this.target = target;

        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.schoolLable = Utils.findRequiredViewAsType(source, R.id.school_lable, "field 'schoolLable'", TagFlowLayout.class);
        target.schoolImg = Utils.findRequiredViewAsType(source, R.id.school_img, "field 'schoolImg'", ImageView.class);
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
        // Found as a plain View, so the same instance can be cast into isLike and also kept in
        // isLikeView for unbind.
        View view = Utils.findRequiredView(source, R.id.isLike, "field 'isLike' and method 'onViewClicked'");
        target.isLike = Utils.castView(view, R.id.isLike, "field 'isLike'", ImageView.class);
        isLikeView = view;
        // Repeat taps in quick succession are dropped before they reach onViewClicked, which makes
        // it less likely that one double tap flips favorited twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolInfoActivity target = this.target;
        // A second unbind throws rather than running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myActionBar = null;
        target.schoolLable = null;
        target.schoolImg = null;
        target.schoolName = null;
        target.isLike = null;
        target.introduction = null;

        // The listener holds the activity through target, so it is detached here before the
        // reference is dropped.
        isLikeView.setOnClickListener(null);
        isLikeView = null;
    }
}

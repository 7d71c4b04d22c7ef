/*
 * Binds MajorProbActivity's five view fields by id and routes clicks on js_tv to onViewClicked.
 * unbind nulls the fields and detaches the click listener. The one-argument constructor looks
 * views up in the window's decor view, so the layout must already be set.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class MajorProbActivity_ViewBinding implements Unbinder {
    private MajorProbActivity target;

    private View jsTvView;

    public MajorProbActivity_ViewBinding(MajorProbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener captures it.
     */
    public MajorProbActivity_ViewBinding(final MajorProbActivity target, View source) {
        this.target = target;

        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.probRecy = Utils.findRequiredViewAsType(source, R.id.prob_recy, "field 'probRecy'", RecyclerView.class);
        target.glzz = Utils.findRequiredViewAsType(source, R.id.gl_zz, "field 'glzz'", RelativeLayout.class);
        // js_tv is first found as a plain View, so the same instance can be cast into jsTv and
        // also kept in jsTvView for unbind.
        View view = Utils.findRequiredView(source, R.id.js_tv, "field 'jsTv' and method 'onViewClicked'");
        target.jsTv = Utils.castView(view, R.id.js_tv, "field 'jsTv'", TextView.class);
        jsTvView = view;
        // The debouncing listener forwards a click to onViewClicked and drops repeat taps that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MajorProbActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myActionBar = null;
        target.probRecy = null;
        target.glzz = null;
        target.jsTv = null;
        target.noData = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        jsTvView.setOnClickListener(null);
        jsTvView = null;
    }
}

/*
 * Binds RequestCodeActivity's action bar, commit button and invite-code field by id, and routes
 * taps on the commit button to onViewClicked through a debouncing listener. The button view is
 * kept in its own field so unbind can detach the listener after the activity's fields are cleared.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class RequestCodeActivity_ViewBinding implements Unbinder {
    private RequestCodeActivity target;

    private View commitTvView;

    @UiThread
    public RequestCodeActivity_ViewBinding(RequestCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequestCodeActivity_ViewBinding(final RequestCodeActivity target, View source) {
        this.target = target;

        View view;
        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        commitTvView = view;
        // DebouncingOnClickListener ignores taps that come too soon after one it has just handled.
        // A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.invitecodeEt = Utils.findRequiredViewAsType(source, R.id.invitecode_et, "field 'invitecodeEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myActionBar = null;
        target.commitTv = null;
        target.invitecodeEt = null;

        // Removing the listener drops its reference to the activity, which was captured through
        // the final target parameter.
        commitTvView.setOnClickListener(null);
        commitTvView = null;
    }
}

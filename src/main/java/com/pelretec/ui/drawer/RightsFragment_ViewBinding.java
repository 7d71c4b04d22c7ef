/*
 * Binds RightsFragment's list and apply button from the fragment's root view, and sends button
 * taps to onViewClicked through a debouncing listener. There is only the constructor that takes a
 * view, because the fragment binds against the view passed to init. unbind clears the fields, then
 * detaches the listener from the stored button view.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;

public class RightsFragment_ViewBinding implements Unbinder {
    private RightsFragment target;

    private View confirmExpertView;

    @UiThread
    public RightsFragment_ViewBinding(final RightsFragment target, View source) {
        this.target = target;

        View view;
        target.rvRights = Utils.findRequiredViewAsType(source, R.id.rv_rights, "field 'rvRights'", RecyclerView.class);
        // One lookup feeds both the field and the listener; castView confirms the view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.confirm_expert, "field 'confirmExpert' and method 'onViewClicked'");
        target.confirmExpert = Utils.castView(view, R.id.confirm_expert, "field 'confirmExpert'", TextView.class);
        confirmExpertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RightsFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRights = null;
        target.confirmExpert = null;

        confirmExpertView.setOnClickListener(null);
        confirmExpertView = null;
    }
}

/*
 * Binds GroupMembers' views for ButterKnife and connects the "more" text view's clicks to
 * onViewClicked. The constructor finds each required view by id and stores it in the activity's
 * fields; unbind clears the fields, removes the click listener, and can run only once.
 */
package com.pelretec.ui.consulting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class GroupMembers_ViewBinding implements Unbinder {
    private GroupMembers target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View groupMembersMoreTvView;

    public GroupMembers_ViewBinding(GroupMembers target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupMembers_ViewBinding(final GroupMembers target, View source) {
        this.target = target;

        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'rvGroupMembers'", RecyclerView.class);
        // One lookup serves both the field and the click binding, so the error message names both.
        View view = Utils.findRequiredView(source, R.id.group_members_more_tv, "field 'groupMembersMoreTv' and method 'onViewClicked'");
        target.groupMembersMoreTv = Utils.castView(view, R.id.group_members_more_tv, "field 'groupMembersMoreTv'", TextView.class);
        groupMembersMoreTvView = view;
        // DebouncingOnClickListener drops further clicks that come in before it re-enables, so a
        // fast double tap opens the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.isShatUp = Utils.findRequiredViewAsType(source, R.id.is_ShatUp, "field 'isShatUp'", Switch.class);
        target.jyRe = Utils.findRequiredViewAsType(source, R.id.jy_re, "field 'jyRe'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupMembers target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.myActionBar = null;
        target.rvGroupMembers = null;
        target.groupMembersMoreTv = null;
        target.isShatUp = null;
        target.jyRe = null;

        // Removing the listener drops its reference to the activity.
        groupMembersMoreTvView.setOnClickListener(null);
        groupMembersMoreTvView = null;
    }
}

/*
 * Binds GroupMembersChild's views for ButterKnife: the constructor looks up the action bar, member
 * grid and search box by id and stores them in the activity's fields. unbind clears those fields
 * and can run only once.
 */
package com.pelretec.ui.consulting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.SearchEditText;

public class GroupMembersChild_ViewBinding implements Unbinder {
    private GroupMembersChild target;

    public GroupMembersChild_ViewBinding(GroupMembersChild target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GroupMembersChild_ViewBinding(GroupMembersChild target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'rvGroupMembers'", RecyclerView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", SearchEditText.class);
    }

    @Override
    public void unbind() {
        GroupMembersChild target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myActionBar = null;
        target.rvGroupMembers = null;
        target.mSearch = null;
    }
}

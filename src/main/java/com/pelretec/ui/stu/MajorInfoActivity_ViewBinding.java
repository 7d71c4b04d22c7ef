/*
 * Points MajorInfoActivity's action bar and RecyclerView fields at views found by id, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.pelretec.ui.stu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class MajorInfoActivity_ViewBinding implements Unbinder {
    private MajorInfoActivity target;

    public MajorInfoActivity_ViewBinding(MajorInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MajorInfoActivity_ViewBinding(MajorInfoActivity target, View source) {
        this.target = target;

        target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
        target.infoRecy = Utils.findRequiredViewAsType(source, R.id.info_recy, "field 'infoRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MajorInfoActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myActionBar = null;
        target.infoRecy = null;
    }
}

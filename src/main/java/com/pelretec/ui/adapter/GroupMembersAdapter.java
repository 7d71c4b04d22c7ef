/*
 * Draws each entry either as a member or as the action cell. A member gets a circle-cropped avatar
 * over its name; the action cell gets the trash icon and the fixed label 删除. A tap on any cell
 * goes to the one optional listener set through setRvItemClickListener, with the row's position
 * and that entry's id and type.
 */
package com.pelretec.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.GroupInfoBean;

import java.util.List;

/**
 * Group member cells (avatar and name). An entry with a null avatar is the trailing "delete
 * member" action cell.
 */
public class GroupMembersAdapter extends BaseQuickAdapter<GroupInfoBean, BaseViewHolder> {
    public GroupMembersAdapter(List<GroupInfoBean> data) {
        super(R.layout.group_members_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupInfoBean item) {
        ImageView icon = helper.getView(R.id.member_icon);
        // Only a null avatar selects the action cell; an empty avatar string is still loaded
        // through Glide as a member.
        if (item.getAvatar() == null) {
            // A recycled cell may still be loading a member's avatar.
            Glide.with(mContext).clear(icon);
            icon.setImageResource(R.mipmap.trash);
            helper.setText(R.id.member_name, "删除");
        } else {
            Glide.with(mContext).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
            helper.setText(R.id.member_name, item.getName());
        }
        // The position is captured when the row is bound, not when it is tapped.
        final int position = helper.getLayoutPosition();
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvItemClickListener != null) {
                    // The action cell reports its own entry's id and type too, so the listener has
                    // to tell it apart itself.
                    rvItemClickListener.OnRvItemClickListener(position, item.getId(), item.getType());
                }
            }
        });
    }

    /**
     * Null until setRvItemClickListener is called, and taps are dropped while it is null.
     */
    private GroupMembersAdapter.onRvItemClickListener rvItemClickListener;

    public void setRvItemClickListener(GroupMembersAdapter.onRvItemClickListener rvItemClickListener) {
        this.rvItemClickListener = rvItemClickListener;
    }

    public interface onRvItemClickListener {
        /**
         * type carries GroupInfoBean's type field unchanged.
         */
        void OnRvItemClickListener(int position, int id, int type);
    }
}

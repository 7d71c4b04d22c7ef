/*
 * Feeds a two-level expandable list of majors: each entry of the given list is a group showing its
 * name, and that entry's sub-majors are its children. Views are recycled through holders stored as
 * view tags, and the group arrow follows the expanded state. Tapping a child opens
 * MajorDetailsActivity with that child's id. getGroup, getChild and the id methods expose no items
 * or ids, so the views read the list directly by position.
 */
package com.pelretec.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretec.R;
import com.pelretec.ui.bean.MBean;
import com.pelretec.ui.stu.MajorDetailsActivity;

import java.util.List;

public class TwoAdapter extends BaseExpandableListAdapter {
    private Context mCcontext;

    private List<MBean.DataBean.SubMajorsBeanX> list;

    public TwoAdapter(Context mCcontext, List<MBean.DataBean.SubMajorsBeanX> list) {
        this.mCcontext = mCcontext;
        this.list = list;
    }
    @Override
    public int getGroupCount() {//1级数据（组数）
        // A null list counts as zero groups.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {//2级数据
        // A group whose sub-majors are null counts as having no children.
        return list.get(groupPosition).getSubMajors() == null ? 0 : list.get(groupPosition).getSubMajors().size();
    }

    /**
     * Returns null; getGroupView reads group data straight from the list by position.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Every id is 0, so the adapter reports that it has no stable ids.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder1 holder;
        // A recycled view already carries its holder in its tag, so inflation and view lookups
        // happen only for new views.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.tvv, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        holder.mOnename.setText(list.get(groupPosition).getName());
        // The arrow shows the down image when the group is expanded and the right image when it is
        // collapsed.
        if (isExpanded) {
            holder.jt.setBackgroundResource(R.mipmap.down);
        } else {
            holder.jt.setBackgroundResource(R.mipmap.right);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.tvvv, null);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        holder.mTwoname.setText(list.get(groupPosition).getSubMajors().get(childPosition).getName());
        // The listener is replaced on each bind, so a recycled view opens the child it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCcontext, MajorDetailsActivity.class);
                intent.putExtra("id", list.get(groupPosition).getSubMajors().get(childPosition).getId());
                mCcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Children report as not selectable; taps are handled instead by the click listener set on
     * each child view.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    public static class ViewHolder2 {
        private final TextView mTwoname;

        public ViewHolder2(View view) {
            mTwoname = view.findViewById(R.id.tvvv);

        }
    }

    public static class ViewHolder1 {
        private final TextView mOnename;
        private final ImageView jt;

        public ViewHolder1(View view) {
            mOnename = view.findViewById(R.id.tv);
            jt = view.findViewById(R.id.jt);

        }
    }
}

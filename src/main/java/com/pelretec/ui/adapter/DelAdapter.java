package com.pelretec.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.GroupInfoBean;

import java.util.List;

/**
 * Group members to pick for removal; a row shows its member's name and selection. The row click
 * is left to the caller, which flips isCheck and refreshes.
 */
public class DelAdapter extends BaseQuickAdapter<GroupInfoBean, BaseViewHolder> {
    public DelAdapter(List<GroupInfoBean> data) {
        super(R.layout.model_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean item) {
        CheckBox cb = helper.getView(R.id.model_cb);
        cb.setText(item.getName());
        cb.setChecked(item.getIsCheck());
    }
}

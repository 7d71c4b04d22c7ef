package com.pelretec.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;

/**
 * Starts with no rows; the teacher's labels are supplied later, one per row with a delete button.
 */
public class TeacherAddLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TeacherAddLableAdapter() {
        super(R.layout.teacher_lable_item, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.lable_tv, item);
        helper.getView(R.id.lable_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after rows are removed.
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClickListener(item, helper.getAdapterPosition());
                }
            }
        });
    }

    private TeacherAddLableAdapter.OnDeleteClickListener deleteClickListener;

    public void setDeleteClickListener(TeacherAddLableAdapter.OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(String label, int position);
    }
}

/*
 * Shows each option as a check box labelled with its friendly value, with its checked state
 * mirroring the item's isCheck flag. A click only reports the row position to the registered
 * listener. Because the box is reset from isCheck on every bind, the listener must update that
 * flag for a change to survive a redraw.
 */
package com.pelretec.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.ModelBean;

public class ModelAdapter  extends BaseQuickAdapter<ModelBean.DataBean, BaseViewHolder> {

    public ModelAdapter() {
        super(R.layout.model_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelBean.DataBean item) {
        CheckBox cb = (CheckBox) helper.getView(R.id.model_cb);
        cb.setText(item.getFriendlyValue());

        // Used to index getData directly, so the rows are assumed to have no header views ahead of
        // them.
        int position = helper.getAdapterPosition();
        if (getData().get(position).isCheck()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }


        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvItemClickListener != null) {
                    rvItemClickListener.OnRvItemClickListener(position);
                }
            }
        });

    }

    private ModelAdapter.onRvItemClickListener rvItemClickListener;

    public void setRvItemClickListener(ModelAdapter.onRvItemClickListener rvItemClickListener) {
        this.rvItemClickListener = rvItemClickListener;
    }

    public interface onRvItemClickListener {
        void OnRvItemClickListener(int position);
    }
}

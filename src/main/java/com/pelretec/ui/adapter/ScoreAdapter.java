package com.pelretec.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.ScoreBean;

/**
 * Starts with no rows; score ranges are supplied later. A tap only reports the range; whether it
 * gets checked is the listener's call, through setCheckStatue.
 */
public class ScoreAdapter extends BaseQuickAdapter<ScoreBean.DataBean, BaseViewHolder> {
    public ScoreAdapter() {
        super(R.layout.model_item, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ScoreBean.DataBean item) {
        final CheckBox cb = helper.getView(R.id.model_cb);
        cb.setText(item.getFriendlyValue());
        cb.setChecked(item.isCheck());
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box toggled itself; it shows the bean's state until the listener decides.
                cb.setChecked(item.isCheck());
                if (rvItemClickListener != null) {
                    rvItemClickListener.OnRvItemClickListener(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setCheckStatue(int position, boolean checked) {
        getData().get(position).setCheck(checked);
        notifyItemChanged(position);
    }

    private ScoreAdapter.onRvItemClickListener rvItemClickListener;

    public void setRvItemClickListener(ScoreAdapter.onRvItemClickListener rvItemClickListener) {
        this.rvItemClickListener = rvItemClickListener;
    }

    public interface onRvItemClickListener {
        void OnRvItemClickListener(int position, ScoreBean.DataBean item);
    }
}

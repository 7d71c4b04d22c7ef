package com.pelretec.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.ZsjzBean;
import com.pelretec.ui.stu.ZsjzInfoActivity;

/**
 * Starts with no rows; enrollment rules (招生简章) are supplied later.
 */
public class CUMAdapter extends BaseQuickAdapter<ZsjzBean.DataBean.RecordsBean, BaseViewHolder> {
    public CUMAdapter() {
        super(R.layout.tv, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZsjzBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv, item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the brochure with its id under the key "id".
                Intent intent = new Intent(mContext, ZsjzInfoActivity.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}

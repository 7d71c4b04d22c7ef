/*
 * Shows each DynamicBean from a list given at construction as a message_details_img_item row that
 * holds one image.
 */
package com.pelretec.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.ui.bean.DynamicBean;

import java.util.List;

public class MessageDetailsImgAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    public MessageDetailsImgAdapter(List<DynamicBean> data) {
        super(R.layout.message_details_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The image source comes from getImageRes, and Glide crops it to a circle before setting
        // it on iv_icon.
        Glide.with(mContext).load(item.getImageRes()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}

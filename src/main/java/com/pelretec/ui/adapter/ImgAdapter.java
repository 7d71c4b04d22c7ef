/*
 * Binds each string of the list, used as an image source, into the iv_image view of a
 * mien_img_item row through Glide.
 */
package com.pelretec.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgAdapter(List<String> data) {
        super(R.layout.mien_img_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // When the load fails, Glide shows the upload mipmap instead of leaving the image empty.
        Glide.with(mContext).load(item).error(R.mipmap.upload).into(imageView);
    }
}

package com.pelretec.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.custom.CustomJZVideo;

import java.util.ArrayList;

/**
 * The media of one moment: for type "video" one player (jzvideo) for the single URL, otherwise one
 * picture per URL. The span count is the caller's grid's; the last argument is unused.
 */
public class ContentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final boolean video;

    public ContentImgAdapter(ArrayList<String> urls, int spanCount, String type, String unused) {
        super("video".equals(type) ? R.layout.content_video_item : R.layout.mien_img_item, urls);
        video = "video".equals(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (video) {
            CustomJZVideo jzVideo = helper.getView(R.id.jzvideo);
            jzVideo.setUp(item, "");
        } else {
            ImageView imageView = helper.getView(R.id.iv_image);
            Glide.with(mContext).load(item).into(imageView);
        }
    }
}

/*
 * Image loader plugged into the PictureSelector library, with one shared instance from
 * createGlideEngine serving all four load calls. Grid and folder thumbnails are cropped to small
 * fixed sizes, and the simple load shows the picture as it is. The preview load decodes a bitmap
 * and routes it to either the normal view or the long-image view, while reporting loading state to
 * the library callback.
 */
package com.pelretec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器的 Glide 加载引擎: loads the picker's grid, folder and preview images with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first request and reused after that.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The private constructor leaves this as the only way to get an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: a very tall image goes to the long-image view, any other to the plain one. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The library may pass no callback, so every use is null-checked.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Nothing is shown for a null bitmap, and the loading indicator is left as it was.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // An image is long when it is more than three times taller than wide. 1080×4000 is
                // long (4000 > 3240) and 1080×3000 is not.
                boolean isLong = resource.getHeight() > resource.getWidth() * 3;
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                // view is the target's ImageView. Exactly one of the two views stays visible.
                view.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    view.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // A 180-pixel square, cropped to fill, for the album list.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}

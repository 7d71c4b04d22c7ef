/*
 * Wraps the umeng share SDK to send one web link with a thumbnail to a chosen platform, reporting
 * the result as a toast.
 */
package com.pelretec.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareUtils {

    /**
     * Shares a web page (title, description and a thumbnail: imageUrl when given, else the image
     * resource) to the platform, and toasts the outcome.
     */
    public static void shareWeb(final Activity activity, String url, String title, String description,
                                String imageUrl, int imageResId, SHARE_MEDIA platform) {
        // The link the share opens. The title and description are shown with it.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // An empty imageUrl counts as missing, the same as null.
        web.setThumb(imageUrl == null || imageUrl.isEmpty()
                ? new UMImage(activity, imageResId) : new UMImage(activity, imageUrl));
        // Sharing runs asynchronously. The listener toasts success, failure with its message, or
        // cancel, and ignores start.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.show("分享失败: " + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show("分享取消");
            }
        }).share();
    }
}

/*
 * Stand-in for update_app 3.x (com.vector.update_app.UpdateAppManager): asks the app's HttpManager for
 * the update JSON, lets the UpdateCallback parse it and, when a newer version exists, shows its version
 * and log in a dialog (with the top picture as icon and the theme colour on the button), which cannot be
 * cancelled when the update is forced. Updating opens the APK's URL for the system to download.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> params = new HashMap<>();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (Exception e) {
                    if (builder.exceptionHandler != null) {
                        builder.exceptionHandler.onException(e);
                    }
                    callback.noNewApp(String.valueOf(e.getMessage()));
                    return;
                }
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, params, reply);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, params, reply);
        }
    }

    void showDialog(final UpdateAppBean bean) {
        final Activity activity = builder.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A plain AlertDialog with fixed texts takes the place of the library's own update dialog
        // fragment and layout.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (d, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl()))));
        if (builder.topPic != 0) {
            dialog.setIcon(builder.topPic);
        }
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("取消", (d, which) -> d.cancel());
            dialog.setOnCancelListener(d -> {
                if (builder.dialogListener != null) {
                    builder.dialogListener.onUpdateNotifyDialogCancel(bean);
                }
            });
        }
        AlertDialog shown = dialog.show();
        if (builder.themeColor != 0) {
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(builder.themeColor);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private int topPic;
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Where the real library saves the APK; here the system's downloader chooses the place. */
        public Builder setTargetPath(String targetPath) {
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}

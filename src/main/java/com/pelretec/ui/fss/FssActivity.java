/*
 * Screen for posting a moment with text and either pictures or a single video, through the
 * inherited picker grid of up to nine items. The type field links the hooks. picked sets it to 1
 * once a video is chosen, canPick then refuses any further pick, and submit sends it so the server
 * receives the media kind together with the uploaded addresses.
 */
package com.pelretec.ui.fss;

import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.R;
import com.pelretec.base.PictureUploadActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.bean.EventBusMsg;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发说说 (老师): 文字加最多九张图片或一个视频. 发表时逐个上传文件, 再发 moments (type 1 视频, 0 图片或纯文字).
 */
public class FssActivity extends PictureUploadActivity {
    private static final int MAX_PICTURES = 9;

    private CustomActionBar myActionBar;
    private EditText edContent;
    /**
     * Starts at 0, and only picked changes it, to 1.
     */
    private int type = 0;

    @Override
    public int initLayout() {
        return R.layout.activity_fss;
    }

    @Override
    public void initView() {
        myActionBar = findViewById(R.id.myActionBar);
        edContent = findViewById(R.id.ed_content);
        myActionBar.setBarCenter("发说说", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myActionBar.setBarRightFb(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes without checking the text, so a post with no words still goes through
                // to upload.
                uploadNext();
            }
        });
        initPictures(findViewById(R.id.rv_fss), MAX_PICTURES);
    }

    // 已选了视频就不能再选; 还没选文件时可以选一个视频, 已有图片后只能再选图片
    @Override
    protected boolean canPick() {
        return type == 0;
    }

    @Override
    protected int galleryMimeType() {
        // Videos are offered as well only when mImageList holds exactly one entry. At any other
        // size the gallery shows images only.
        return mImageList.size() == 1 ? PictureMimeType.ofAll() : PictureMimeType.ofImage();
    }

    @Override
    protected void picked(LocalMedia media) {
        // Only a video changes the type. Picking an image leaves it at 0, so more images can still
        // be added.
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            type = 1;
        }
    }

    // 发 moments (type 1 视频, 0 图片或纯文字)
    @Override
    protected void submit(ArrayList<String> urls) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", edContent.getText().toString().trim());
        map.put("urls", urls);
        map.put("type", type);
        presenter.postbody(ApiConstant.MOMENTS_URL, map, GmBean.class);
    }

    @Override
    protected void submitted() {
        ToastUtils.show("发表成功");
        // Posts the "fss" EventBus message so that any subscriber learns a moment was published.
        EventBus.getDefault().post(new EventBusMsg("fss"));
    }
}

package com.pelretec.ui.fss;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.ImgAdapter;
import com.pelretec.ui.bean.EventBusMsg;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.UploadBean;
import com.pelretec.utils.GlideEngine;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发说说 (老师): 文字加最多九张图片或一个视频. 发表时逐个上传文件, 再发 moments (type 1 视频, 0 图片或纯文字).
 */
public class FssActivity extends BaseActivity implements ViewI {
    private static final int MAX_PICTURES = 9;

    private CustomActionBar myActionBar;
    private EditText edContent;
    private PresenterImpl presenter;
    // 选中的文件路径, 最后一项 "" 是添加按钮
    private ArrayList<String> mImageList = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    private ImgAdapter imgAdapter;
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
                uploadNext();
            }
        });
        RecyclerView rvFss = findViewById(R.id.rv_fss);
        mImageList.add("");
        imgAdapter = new ImgAdapter(mImageList);
        rvFss.setLayoutManager(new GridLayoutManager(this, 3));
        rvFss.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mImageList.get(position).isEmpty() && type == 0 && mImageList.size() <= MAX_PICTURES) {
                    // 还没选图片时可以选一个视频, 已有图片后只能再选图片
                    PictureSelector.create(FssActivity.this)
                            .openGallery(mImageList.size() == 1 ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_WeChat_style)
                            .isWeChatStyle(true)
                            .maxSelectNum(MAX_PICTURES + 1 - mImageList.size())
                            .maxVideoSelectNum(1)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(false)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    type = 1;
                }
                mImageList.add(mImageList.size() - 1, media.isCompressed() ? media.getCompressPath() : media.getRealPath() != null ? media.getRealPath() : media.getPath());
            }
            imgAdapter.notifyDataSetChanged();
        }
    }

    // 还有没上传的文件就上传下一个 (每次一个), 都上传完了就发表
    private void uploadNext() {
        if (urls.size() < mImageList.size() - 1) {
            presenter.imgPath(ApiConstant.QINIU_URL, mImageList.get(urls.size()), UploadBean.class);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("content", edContent.getText().toString().trim());
            map.put("urls", urls);
            map.put("type", type);
            presenter.postbody(ApiConstant.MOMENTS_URL, map, GmBean.class);
        }
    }

    @Override
    public void success(Object data) {
        if (data instanceof UploadBean) {
            UploadBean bean = (UploadBean) data;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                urls.add(bean.getData().getUrl());
                uploadNext();
            } else {
                ToastUtils.show(bean.getMessage());
            }
        } else if (data instanceof GmBean) {
            GmBean bean = (GmBean) data;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("发表成功");
                EventBus.getDefault().post(new EventBusMsg("fss"));
                finish();
            } else {
                ToastUtils.show(bean.getMessage());
            }
        }
    }

    @Override
    public void error(Object data) {

    }
}

/*
 * Keeps the chosen file paths in mImageList with an empty-string placeholder last, shown in a
 * three-column grid; onActivityResult inserts new paths before the placeholder. On submit,
 * uploadNext and success alternate, one upload per reply, filling urls in list order until each
 * file has an address; a GmBean reply then ends the screen.
 */
package com.pelretec.base;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.R;
import com.pelretec.constant.ApiConstant;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.ImgAdapter;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.UploadBean;
import com.pelretec.utils.GlideEngine;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;

/**
 * 带图片格子的提交页 (意见反馈, 发说说): 从相册选文件, 提交时逐个上传 (每次一个),
 * 都上传完了由 submit 带着地址发出请求, 成功后 submitted 再关闭.
 */
public abstract class PictureUploadActivity extends BaseActivity implements ViewI {
    protected PresenterImpl presenter;
    // 选中的文件路径, 最后一项 "" 是添加按钮
    protected ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Addresses returned so far, in the same order as mImageList; its size is also the index of
     * the next file to upload.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private ImgAdapter imgAdapter;

    // 都上传完了: 带着文件地址发出请求 (回复是 GmBean)
    protected abstract void submit(ArrayList<String> urls);

    // 请求成功, 随后关闭
    protected abstract void submitted();

    // 还能不能再选
    protected boolean canPick() {
        return true;
    }

    protected int galleryMimeType() {
        return PictureMimeType.ofImage();
    }

    // 选中了一个文件
    protected void picked(LocalMedia media) {
    }

    // 图片格子, 点添加按钮打开相册, 最多选 max 个
    protected void initPictures(RecyclerView rvFss, final int max) {
        // The placeholder is added before the adapter is made, so the list always ends with it and
        // holds size - 1 real files.
        mImageList.add("");
        imgAdapter = new ImgAdapter(mImageList);
        rvFss.setLayoutManager(new GridLayoutManager(this, 3));
        rvFss.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder opens the gallery. The size counts the placeholder, so with
                // max 9 and 3 files chosen (size 4) up to 9 + 1 - 4 = 6 more can be picked, and at
                // 9 files (size 10) the tap is ignored.
                if (mImageList.get(position).isEmpty() && canPick() && mImageList.size() <= max) {
                    PictureSelector.create(PictureUploadActivity.this)
                            .openGallery(galleryMimeType())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_WeChat_style)
                            .isWeChatStyle(true)
                            .maxSelectNum(max + 1 - mImageList.size())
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
        // A cancelled pick or another request code leaves the list as it is.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                picked(media);
                // Prefers the compressed file, then the real path, then the raw path; inserting at
                // size - 1 keeps the placeholder last.
                mImageList.add(mImageList.size() - 1, media.isCompressed() ? media.getCompressPath() : media.getRealPath() != null ? media.getRealPath() : media.getPath());
            }
            imgAdapter.notifyDataSetChanged();
        }
    }

    // 还有没上传的文件就上传下一个, 都上传完了就提交
    protected void uploadNext() {
        // With two files the list size is 3: calls with urls sizes 0 and 1 upload items 0 and 1,
        // then at size 2 submit runs. With no files submit runs at once with an empty list.
        if (urls.size() < mImageList.size() - 1) {
            presenter.imgPath(ApiConstant.QINIU_URL, mImageList.get(urls.size()), UploadBean.class);
        } else {
            submit(urls);
        }
    }

    @Override
    public void success(Object data) {
        if (data instanceof UploadBean) {
            UploadBean bean = (UploadBean) data;
            // A failed upload shows the message and stops the chain; the addresses already in urls
            // stay, so a later uploadNext resumes from the failed file.
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                urls.add(bean.getData().getUrl());
                uploadNext();
            } else {
                ToastUtils.show(bean.getMessage());
            }
        } else if (data instanceof GmBean) {
            GmBean bean = (GmBean) data;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                // submitted runs before finish, while the activity is still open.
                submitted();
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

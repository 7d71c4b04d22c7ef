package com.pelretec.ui.drawer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.UploadBean;
import com.pelretec.utils.GlideEngine;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈: 类型 (1 问题反馈 / 2 产品建议), 文字和图片. 提交时先逐张上传图片, 再把地址随反馈一起发送.
 */
public class FeedbackActivity extends BaseActivity implements ViewI {
    private static final int MAX_WORDS = 200;
    private static final int MAX_PICTURES = 6;

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.rv_fss)
    RecyclerView rvFss;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.textViewRemainingWords)
    TextView textViewRemainingWords;
    @BindView(R.id.wtfk_rb)
    RadioButton wtfkRb;
    @BindView(R.id.cpjy_rb)
    RadioButton cpjyRb;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    private PresenterImpl presenter;
    private int type = 1;
    // 选中的图片路径, 最后一项 "" 是添加按钮
    private ArrayList<String> mImageList = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    private ImgAdapter imgAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("意见反馈", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myActionBar.setBarRightText("fb", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edContent.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入反馈内容");
                } else {
                    uploadNext();
                }
            }
        });
        textViewRemainingWords.setText("还可输入" + MAX_WORDS + "字");
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textViewRemainingWords.setText("还可输入" + (MAX_WORDS - s.length()) + "字");
            }
        });
        mImageList.add("");
        imgAdapter = new ImgAdapter(mImageList);
        rvFss.setLayoutManager(new GridLayoutManager(this, 3));
        rvFss.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mImageList.get(position).isEmpty() && mImageList.size() <= MAX_PICTURES) {
                    PictureSelector.create(FeedbackActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_WeChat_style)
                            .isWeChatStyle(true)
                            .maxSelectNum(MAX_PICTURES + 1 - mImageList.size())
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
                mImageList.add(mImageList.size() - 1, media.isCompressed() ? media.getCompressPath() : media.getRealPath() != null ? media.getRealPath() : media.getPath());
            }
            imgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.wtfk_rb, R.id.cpjy_rb})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wtfk_rb:
                type = 1;
                break;
            case R.id.cpjy_rb:
                type = 2;
                break;
        }
    }

    // 还有没上传的图片就上传下一张, 都上传完了就提交反馈
    private void uploadNext() {
        if (urls.size() < mImageList.size() - 1) {
            presenter.imgPath(ApiConstant.QINIU_URL, mImageList.get(urls.size()), UploadBean.class);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("content", edContent.getText().toString().trim());
            map.put("urls", urls);
            presenter.postbody(ApiConstant.FEEDBACK_URL, map, GmBean.class);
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
                ToastUtils.show("提交成功");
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

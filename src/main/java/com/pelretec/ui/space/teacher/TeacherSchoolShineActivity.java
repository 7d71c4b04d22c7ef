/*
 * Lets the user pick gallery images into a three-column grid. mImageList holds the chosen paths
 * followed by one empty entry, and ImgAdapter displays that list. selectPicture opens
 * PictureSelector limited by the paths already held, inserts each returned path before the last
 * entry, then refreshes the adapter. initView must run before any pick completes, because it seeds
 * the empty entry and creates the adapter that the callback refreshes.
 */
package com.pelretec.ui.space.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.adapter.ImgAdapter;
import com.pelretec.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class TeacherSchoolShineActivity extends BaseActivity {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.save_commit)
    TextView saveCommit;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    /**
     * Empty strings in this list are not counted as selected images; the last entry is the empty one.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Holds mImageList itself, so edits to the list appear once notifyDataSetChanged is called.
     */
    private ImgAdapter imgAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("校园风采", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The empty entry is added before the adapter is built, so the grid starts with one empty
        // cell.
        mImageList.add("");
        imgAdapter = new ImgAdapter(mImageList);
        // Three images per row.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.setAdapter(imgAdapter);
    }

    @Override
    public void initData() {


    }

    public void selectPicture() {
        // The pick limit is six minus the non-empty paths already held; with two chosen, at most
        // four more. At least one must be picked, the camera and GIFs are excluded, and
        // compression is on with the format set to .png.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)                   // 是否使用微信图片选择风格
                .isMultipleSkipCrop(true)                    // 多图裁剪时是否支持跳过
                .maxSelectNum(6 - getSelectImagesList().size())        // 最大图片选择数量
                .minSelectNum(1)                      // 最小选择数量
                .imageSpanCount(3)                    // 每行显示个数
                .previewImage(true)                   // 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .previewEggs(true)                    //  预览图片时，是否增强左右滑动图片体验
                .isCamera(false)
                .imageFormat(".png")
                .compress(true)
                .isGif(false)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (int i = 0; i < result.size(); i++) {
                            // Once the list holds 20 entries, its last entry is removed before
                            // each insertion, so the size never goes above 20.
                            if (mImageList.size() >= 20) {
                                mImageList.remove(mImageList.size() - 1);
                            }
                            // Inserting at size-1 keeps the current last entry last; e.g. ["a",
                            // ""] plus "b" becomes ["a", "b", ""].
                            mImageList.add(mImageList.size() - 1, result.get(i).getPath());
                        }
                        // One full refresh after the loop instead of one per item.
                        imgAdapter.notifyDataSetChanged();
                    }

                    // Cancelling leaves the list unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    // Paths in mImageList that are not empty
    private ArrayList<String> getSelectImagesList() {
        // Builds a new list on each call, in list order; with only the empty entry present it is
        // empty, so the first pick allows six.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < mImageList.size(); i++) {
            if (!mImageList.get(i).isEmpty()) {
                images.add(mImageList.get(i));
            }
        }
        return images;
    }
}

/*
 * Shows one major's details, loaded by the "id" intent extra, and lets the user collect or
 * uncollect it through the isLike image. The details response sets mid and the favorited flag,
 * which the tap handler, collect(), success() and error() all share. A tap flips the flag and
 * icon, and collect() posts using mid. The reply's toast reads the flag, and a failure flips it
 * back.
 */
package com.pelretec.ui.stu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.app.MyApplication;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.MajorBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;

public class MajorDetailsActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.isLike)
    ImageView isLike;
    @BindView(R.id.majoe_name)
    TextView majoeName;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.mainCategoryName)
    TextView mainCategoryName;
    @BindView(R.id.guide)
    TextView guide;
    private PresenterImpl presenter;
    private HashMap<String, Object> map;
    /**
     * Mirrors the icon shown: true draws collect_s and false draws collect_u.
     */
    private boolean favorited = false;
    /**
     * Stays 0 until the details arrive; collect() and error() both treat 0 as meaning nothing has
     * loaded.
     */
    private int mid;

    @Override
    public int initLayout() {
        return R.layout.activity_major_details;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        myActionBar.setBarCenter("专业详情", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is still put into the URL.
        int id = getIntent().getIntExtra("id", 0);
        presenter = new PresenterImpl(this);

        presenter.onGetStartRequest(String.format(ApiConstant.MAJOR_URL, id), MajorBean.class);

    }

    @OnClick(R.id.isLike)
    public void onViewClicked(View view) {
        // A tap before the details load still flips the flag and icon, but collect() sends
        // nothing, and the details reply later resets both from isFav.
        if (view.getId() == R.id.isLike) {
            // The flag and icon flip before the request is sent; error() flips them back if it
            // fails.
            if (favorited) {
                favorited = false;
                isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_u));
            } else {
                favorited = true;
                isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_s));
            }
            collect();
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        // Before the details load, mid is still 0 and nothing is sent.
        if (mid != 0) {
            if (map == null) {
                map = new HashMap<>();
            }
            // The body names type 1 and the major's id; the same request is sent whether the tap
            // set the flag or cleared it.
            map.put("type", 1);
            map.put("targetId", mid);

            presenter.postbody(ApiConstant.UNCOLLECT_URL, map, GmBean.class);
        }

    }

    @Override
    public void success(Object data) {

        if (data instanceof MajorBean) {
            MajorBean majorBean = (MajorBean) data;
            if (majorBean.getCode() == ApiConstant.SUCCEDCODE) {
                MajorBean.DataBean dataBean = majorBean.getData();
                // Storing mid here is what turns on collect() and the undo in error().
                mid = dataBean.getId();
                majoeName.setText(dataBean.getName());
                note.setText(dataBean.getNote());
                mainCategoryName.setText(dataBean.getMainCategoryName());
                guide.setText(dataBean.getGuide());
                if (dataBean.isFav()) {
                    favorited = true;
                    isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_s));
                } else {

                    isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_u));
                    favorited = false;
                }
            }

        } else if (data instanceof GmBean) {
            GmBean gmBean = (GmBean) data;
            if (gmBean.getCode() == ApiConstant.SUCCEDCODE) {
                // favorited already holds the state after the tap, so a confirmed collect shows
                // the first toast and a confirmed uncollect the second.
                if (favorited) {
                    ToastUtils.show("已收藏");
                } else {
                    ToastUtils.show("取消收藏");
                }
            }
        }
    }

    @Override
    public void error(Object data) {
        // Once the details have loaded (mid set), a failure is a collection request's: the tap's
        // flip is taken back.
        if (mid != 0) {
            // Example: favorited was false, and a tap made it true and drew collect_s. When the
            // request fails, it goes back to false and collect_u is drawn. If the details request
            // itself fails before loading, the icon is left alone.
            favorited = !favorited;
            isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), favorited ? R.mipmap.collect_s : R.mipmap.collect_u));
        }
    }

}

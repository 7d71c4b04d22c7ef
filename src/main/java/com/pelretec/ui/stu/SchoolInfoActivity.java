/*
 * Shows a college's detail page and lets the user toggle it as a favorite. initData requests the
 * college for the id extra. success fills in the name, logo, introduction and tag labels, and sets
 * sid and favorited from the reply. Tapping the heart flips favorited and its icon at once, then
 * collect posts the request; success shows a toast and error undoes the flip. sid is 0 until the
 * college loads, and both collect and error check it.
 */
package com.pelretec.ui.stu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelretec.R;
import com.pelretec.app.MyApplication;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.CollegesBean;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

public class SchoolInfoActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.school_lable)
    TagFlowLayout schoolLable;
    @BindView(R.id.school_img)
    ImageView schoolImg;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.isLike)
    ImageView isLike;
    @BindView(R.id.introduction)
    TextView introduction;
    /**
     * Created in initData and shared by the detail request and every collection post.
     */
    private PresenterImpl presenter;
    /**
     * Server id of the loaded college; stays 0 until a successful detail reply.
     */
    private int sid;
    /**
     * Tracks the icon: true means collect_s is shown, false means collect_u.
     */
    private boolean favorited = false;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("院校详情", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Created on the first collect call and reused afterwards; both keys are overwritten on every
     * tap.
     */
    private HashMap<String, Object> map;

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);

        Intent intent = getIntent();
        // With no id extra, getIntExtra returns 0 and no request is made, so the page stays empty
        // and sid stays 0.
        int id = intent.getIntExtra("id", 0);
        if (id != 0) {
            presenter.onGetStartRequest(String.format(ApiConstant.COLLEGES_URL, id), CollegesBean.class);
        }
    }

    @OnClick({R.id.isLike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.isLike:
                // The icon and favorited flip before the request is sent, so the toast in success()
                // reports the new state; error() flips them back if the request fails.
                if (favorited) {
                    favorited = false;
                    isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_u));
                } else {
                    favorited = true;
                    isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_s));
                }
                collect();
                break;
            default:
                break;
        }
    }

    private void collect() {
        // Before the detail reply, sid is still 0 and nothing is sent.
        if (sid != 0) {
            if (map == null) {
                map = new HashMap<>();
            }
            // The body holds type 0 and the college's sid; favorited itself is not sent.
            map.put("type", 0);
            map.put("targetId", sid);
            presenter.postbody(ApiConstant.UNCOLLECT_URL, map, GmBean.class);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_school_info;
    }

    @Override
    public void success(Object data) {
        if (data instanceof CollegesBean) {
            CollegesBean collegesBean = (CollegesBean) data;
            if (collegesBean.getCode() == ApiConstant.SUCCEDCODE) {
                CollegesBean.DataBean datas = collegesBean.getData();
                // Setting sid here is what lets collect send requests and lets error undo a flip.
                sid = datas.getId();
                schoolName.setText(datas.getName());
                // Glide loads the logo in the background, tied to this activity's lifecycle.
                Glide.with(this).load(datas.getLogo()).into(schoolImg);
                introduction.setText(datas.getIntroduction());
                List<String> labels = datas.getLabels();
                // A new TagAdapter is made for each reply. Each label is inflated from
                // school_message, whose root must be a TextView or the cast fails.
                schoolLable.setAdapter(new TagAdapter<String>(labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LinearLayout.inflate(SchoolInfoActivity.this, R.layout.school_message, null);
                        tv.setText(s);
                        return tv;
                    }
                });
                // The server's isFav sets the starting icon and favorited, overriding the local
                // default.
                if (datas.isFav()) {
                    favorited = true;
                    isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_s));
                } else {
                    isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_u));
                    favorited = false;
                }
            }
        } else if (data instanceof GmBean) {
            // A collection reply carries no state, so the toast reads favorited, which the tap
            // already flipped.
            GmBean gmBean = (GmBean) data;
            if (gmBean.getCode() == ApiConstant.SUCCEDCODE) {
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
        // Once the college has loaded (sid set), a failure is a collection request's: the tap's
        // flip is taken back.
        if (sid != 0) {
            // Example: favorited is false, so a tap sets it true and shows collect_s; if that post
            // fails, this sets it back to false and shows collect_u.
            favorited = !favorited;
            isLike.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), favorited ? R.mipmap.collect_s : R.mipmap.collect_u));
        }
    }

}

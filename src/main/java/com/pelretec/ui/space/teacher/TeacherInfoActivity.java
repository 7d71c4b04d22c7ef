/*
 * Shows a teacher's public profile for the "tid" intent extra and leads on to that teacher's
 * moments page. initData reads the stored user info and requests the profile. success fills name,
 * region, signature, college, phone and a four-column grid of recent moment pictures. Clicks
 * compare the stored user's profile id with the shown teacher id to choose own-space mode for the
 * moments page and to allow signature editing. Text returned from the edit screen replaces the
 * displayed signature.
 */
package com.pelretec.ui.space.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.TeacherMienAdapter;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.TeacherInfoBean;
import com.pelretec.ui.drawer.TeacherTrendsActivity;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.List;

public class TeacherInfoActivity extends BaseActivity implements ViewI {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.go_space)
    TextView goSpace;
    @BindView(R.id.rv_mien)
    RecyclerView rvMien;
    @BindView(R.id.my_icon)
    ImageView myIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.site)
    TextView site;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.phone)
    TextView phone;
    private PresenterImpl presenter;
    /**
     * Logged-in user's info, read from local settings in initData; its profile id decides
     * own-profile behaviour on clicks.
     */
    private DataBean userInfo;
    /**
     * Teacher id from the "tid" extra; 0 means no id was passed.
     */
    private int uid;
    @BindView(R.id.sign_rela)
    RelativeLayout signRela;
    @BindView(R.id.qm_tv)
    TextView qmTv;

    @Override
    public int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        userInfo = MySettingSava.getInstance().getUserInfo();
        presenter = new PresenterImpl(this);
        uid = getIntent().getIntExtra("tid", 0);
        // With no id the request is skipped, and the layout stays as inflated.
        if (uid != 0)
            presenter.onGetStartRequest(String.format(ApiConstant.TEACHER_INFO_URL, uid), TeacherInfoBean.class);
    }

    @Override
    public void success(Object data) {
        if (data instanceof TeacherInfoBean) {
            TeacherInfoBean bean = (TeacherInfoBean) data;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                TeacherInfoBean.DataBean infoBean = bean.getData();
                Glide.with(this).load(infoBean.getAvatar()).apply(RequestOptions.circleCropTransform()).into(myIcon);
                name.setText(infoBean.getNickname());
                // Province, city and district are joined with single spaces, e.g. "A B C".
                site.setText(infoBean.getProvince() + " " + infoBean.getCity() + " " + infoBean.getDistrict());
                qmTv.setText(infoBean.getSignature());
                school.setText(infoBean.getCollegeName() + "招生老师");
                phone.setText(infoBean.getMobile());
                List<String> list = infoBean.getLatestMomentsPics();
                // The grid is set up only when pictures exist; with an empty list the RecyclerView
                // keeps no adapter.
                if (list.size() > 0) {
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                    rvMien.setLayoutManager(gridLayoutManager);
                    TeacherMienAdapter mienAdapter = new TeacherMienAdapter();
                    mienAdapter.setNewData(list);
                    rvMien.setAdapter(mienAdapter);
                }
            } else {
                // A non-success reply shows the server's message as a toast.
                ToastUtils.show(bean.getMessage());
            }
        }
    }

    @Override
    public void error(Object data) {

    }

    @OnClick({R.id.go_space, R.id.iv_back, R.id.sign_rela, R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // go_space and the ll area both open the same moments screen.
            case R.id.go_space:
            case R.id.ll:
                Intent intent = new Intent(this, TeacherTrendsActivity.class);
                intent.putExtra("uid", uid);
                // "space" is 0 when the shown teacher is the logged-in user and 1 for anyone else.
                if (userInfo.getProfile().getId() == uid) {
                    intent.putExtra("space", 0);
                } else {
                    intent.putExtra("space", 1);
                }
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.sign_rela:
                // Only the owner may edit the signature; for others this tap does nothing.
                if (userInfo.getProfile().getId() == uid) {
                    Intent i = new Intent(this, UpInfoActivity.class);
                    // Uses request code 1, but the result handler checks only the result code.
                    startActivityForResult(i, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 is read as a new signature carried in the "data" extra; an empty
        // string keeps the current text.
        if (resultCode == 1) {
            String up_qm = data.getStringExtra("data");
            if (!up_qm.isEmpty()) {
                qmTv.setText(up_qm);

            }
        }
    }
}

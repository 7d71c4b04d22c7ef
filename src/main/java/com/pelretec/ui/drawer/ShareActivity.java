/*
 * Shows the user's invite code and invite count, and offers a bottom sheet for sharing that code.
 * initData asks the presenter for the profile at USER_PROFILE_URL as an InfoBean, which is the
 * type success checks for. success fills the two TextViews only when the reply's code equals
 * SUCCEDCODE. The share handlers read the code back from yqmTv, so a share made before that reply
 * carries the view's text as it was before it was filled.
 */
package com.pelretec.ui.drawer;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.InfoBean;
import com.pelretec.utils.ShareUtils;
import com.pelretec.view.ViewI;

public class ShareActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.yqm_tv)
    TextView yqmTv;
    @BindView(R.id.yqsum_tv)
    TextView yqsumTv;
    @BindView(R.id.student_share)
    TextView studentShare;

    @Override
    public int initLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        // ButterKnife.bind finds the matching ShareActivity_ViewBinding and fills the @BindView
        // fields and the @OnClick handler. The action bar call below, and every later use of these
        // views, depends on this running first.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("分享邀请", 0, null);
        // The left bar button only finishes the activity.
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        PresenterImpl pi=new PresenterImpl(this);
        pi.onGetStartRequest(ApiConstant.USER_PROFILE_URL, InfoBean.class);
    }

    @Override
    public void success(Object object) {
        // Any other reply type, or a code other than SUCCEDCODE, leaves both views as they were.
        if (object instanceof InfoBean) {
            InfoBean info= (InfoBean) object;
            if(info.getCode()== ApiConstant.SUCCEDCODE){
                DataBean dataBean = info.getData();
                // My own code, as the drawer shows it; the top-level inviteCode is the inviter's.
                yqmTv.setText(dataBean.getProfile().getInviteCode());
                int invitePeople = dataBean.getProfile().getInvitePeople();
                // The count is turned into a String first. Passing the int straight to setText
                // would be taken as a string resource id and fail to resolve.
                String iPe=invitePeople+"";
                yqsumTv.setText(iPe);
            }
        }
    }

    @Override
    public void error(Object object) {

    }

    @OnClick({R.id.student_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.student_share:
                // A new sheet is inflated on each click. With a null parent, the root layout
                // params in share_pop are not applied, so the window size is set below instead.
                View inflate = getLayoutInflater().inflate(R.layout.share_pop, null);
                final Dialog dialog = new Dialog(this, R.style.style_dialog);
                dialog.setContentView(inflate);
                dialog.show();
                // These window settings come after show(). Pinned to the bottom with the decor
                // padding cleared, the MATCH_PARENT width spans the full screen, while the height
                // follows the sheet's content.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                View decorView = window.getDecorView();
                decorView.setPadding(0,0,0,0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                // share_pop must hold all five ids. findViewById gives null for a missing one, and
                // the setOnClickListener call on it would then throw.
                View cacle = inflate.findViewById(R.id.tv_cancle);
                View wx = inflate.findViewById(R.id.wx);
                View wxcircle = inflate.findViewById(R.id.wx_circle);
                View qq = inflate.findViewById(R.id.qq);
                View qqspace = inflate.findViewById(R.id.qq_space);
                // Cancel only closes the sheet; nothing is shared.
                cacle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every share handler closes the dialog after handing off the share. The
                        // four handlers differ only in the SHARE_MEDIA value; each carries the
                        // user's own invite code as shown.
                        ShareUtils.shareWeb(ShareActivity.this, "https://www.baidu.com", "招办直联", "招办直联,邀请码" + yqmTv.getText(), "", R.mipmap.zbzl_icon, SHARE_MEDIA.WEIXIN);
                        dialog.dismiss();
                    }
                });
                wxcircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.shareWeb(ShareActivity.this, "https://www.baidu.com", "招办直联", "招办直联,邀请码" + yqmTv.getText(), "", R.mipmap.zbzl_icon, SHARE_MEDIA.WEIXIN_CIRCLE);
                        dialog.dismiss();

                    }
                });
                qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.shareWeb(ShareActivity.this, "https://www.baidu.com", "招办直联", "招办直联,邀请码" + yqmTv.getText(), "", R.mipmap.zbzl_icon, SHARE_MEDIA.QQ);
                        dialog.dismiss();

                    }
                });
                qqspace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.shareWeb(ShareActivity.this, "https://www.baidu.com", "招办直联", "招办直联,邀请码" + yqmTv.getText(), "", R.mipmap.zbzl_icon, SHARE_MEDIA.QZONE);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}

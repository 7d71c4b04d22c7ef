/*
 * Shows the app's info screen. The action bar image closes it, and initData writes the current
 * version name into dqbbMore. The privacy, agreement and about-us rows each start their own
 * activity, while the current-version row is clickable but does nothing.
 */
package com.pelretec.ui.drawer;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.app.MyApplication;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.greement.PrivacyPolicyActivity;
import com.pelretec.ui.greement.UserAgreementActivity;
import com.pelretec.utils.ToolUtils;

public class ZbzlActivity extends BaseActivity {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.re_yszc)
    RelativeLayout reYszc;
    @BindView(R.id.re_yhxy)
    RelativeLayout reYhxy;

    @BindView(R.id.re_aboutUs)
    RelativeLayout reAboutUs;
    @BindView(R.id.re_dqbb)
    RelativeLayout reDqbb;
    @BindView(R.id.qbb_more)
    TextView dqbbMore;

    @Override
    public int initLayout() {
        return R.layout.activity_zbzl;
    }

    @Override
    public void initView() {
        // Binds all fields, including dqbbMore, so initData can only use that field after initView
        // has run.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("招办直联", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The version string is read with the application context and shown exactly as returned.
        String versionName = ToolUtils.getVersion(MyApplication.getContext());
        dqbbMore.setText(versionName);

    }


    /**
     * One handler serves all four rows and branches on the clicked view's id.
     */
    @OnClick({R.id.re_aboutUs, R.id.re_dqbb, R.id.re_yhxy, R.id.re_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_yszc:
                //隐私政策
                startActivity(new Intent(ZbzlActivity.this, PrivacyPolicyActivity.class));
                break;
            case R.id.re_yhxy:
                //用户协议
                startActivity(new Intent(ZbzlActivity.this, UserAgreementActivity.class));
                break;
            case R.id.re_aboutUs:
                //关于我们
                startActivity(new Intent(ZbzlActivity.this, AboutUsActivity.class));
                break;
            // This row receives clicks, but its branch runs no code.
            case R.id.re_dqbb:
                //当前版本

                break;
        }
    }
}

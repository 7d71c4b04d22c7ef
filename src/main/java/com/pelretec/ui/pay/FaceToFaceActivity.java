/*
 * Shows the face-to-face offer, whose buy button is disabled with un_fw_bg only when the current
 * user's vipLevel from InfoSava is 4; any other level enables it with expert_bg. Tapping the
 * button opens ConfirmOrderActivity with level 4.
 */
package com.pelretec.ui.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.InfoSava;

/**
 * 面对面
 */
public class FaceToFaceActivity extends BaseActivity {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.to_buy)
    TextView toBuy;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("招办专家面对面", 0, null);
        myActionBar.setBarImage("1", v -> finish());

    }

    @Override
    public void initData() {

        // The chained getters need InfoSava to hold user info with a profile; if either is null,
        // this throws a NullPointerException.
        int vipLevel = InfoSava.getInstance().getUserInfo().getProfile().getVipLevel();
        // For example, a user at level 2 or 3 can still buy here, while the same user is blocked
        // in DiagnoseActivity.
        if (vipLevel == 4){
            toBuy.setClickable(false);
            toBuy.setBackgroundResource(R.drawable.un_fw_bg);
        }else {
            toBuy.setClickable(true);
            toBuy.setBackgroundResource(R.drawable.expert_bg);
        }
    }

    @OnClick(R.id.to_buy)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.to_buy){
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            // ConfirmOrderActivity sends this value unchanged as vipLevel in its payment request.
            intent.putExtra("level", 4);
            startActivity(intent);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_face_to_face;
    }
}

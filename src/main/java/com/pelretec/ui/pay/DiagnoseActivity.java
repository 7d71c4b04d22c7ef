/*
 * Shows the diagnose offer and enables or disables its two buy buttons from the current user's
 * vipLevel, read from InfoSava in initData. When the level is 2, 3 or 4, both buttons become
 * unclickable with the un_fw_bg background; any other level makes them clickable with expert_bg.
 * jhm_buy opens KeyActivity, and lj_buy opens ConfirmOrderActivity with level 2.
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
 * 诊断界面
 */
public class DiagnoseActivity extends BaseActivity {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.jhm_buy)
    TextView jhmBuy;
    @BindView(R.id.lj_buy)
    TextView ljBuy;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("报考咨询师诊断", 0, null);
        myActionBar.setBarImage("1", v -> finish());
    }

    @Override
    public void initData() {
        // The chained getters need InfoSava to hold user info with a profile; if either is null,
        // this throws a NullPointerException.
        int vipLevel = InfoSava.getInstance().getUserInfo().getProfile().getVipLevel();
        // For example, vipLevel 0 or 1 goes to the else branch and enables both buttons, while 3
        // disables them.
        if (vipLevel == 2 || vipLevel == 3 || vipLevel == 4) {
            jhmBuy.setClickable(false);
            ljBuy.setClickable(false);
            jhmBuy.setBackgroundResource(R.drawable.un_fw_bg);
            ljBuy.setBackgroundResource(R.drawable.un_fw_bg);
        }else {
            jhmBuy.setClickable(true);
            ljBuy.setClickable(true);
            jhmBuy.setBackgroundResource(R.drawable.expert_bg);
            ljBuy.setBackgroundResource(R.drawable.expert_bg);
        }

    }
    @OnClick({R.id.jhm_buy, R.id.lj_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jhm_buy:
                startActivity(new Intent(this, KeyActivity.class));
                break;
            case R.id.lj_buy:
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                // ConfirmOrderActivity reads this extra and sends it as vipLevel in its payment
                // request.
                intent.putExtra("level", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_diagnose;
    }
}

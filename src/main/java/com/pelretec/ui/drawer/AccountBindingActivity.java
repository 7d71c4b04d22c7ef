/*
 * Screen with a titled bar whose image click closes it, and one text view showing the mobile
 * number from the saved user info.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.TextView;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.MySettingSava;

/**
 * 账号绑定: 显示账号绑定的手机号.
 */
public class AccountBindingActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_account_binding;
    }

    @Override
    public void initView() {
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter("账号绑定", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads through getUserInfo().getProfile() with no fallback, so user info must have been saved
     * before this screen opens.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.phone_tv)).setText(MySettingSava.getInstance().getUserInfo().getProfile().getMobile());
    }
}

package com.pelretec.ui.greement;

import android.view.View;
import android.widget.TextView;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.json.GetJsonDataUtil;

/**
 * 用户协议: 正文取自 assets/user_agreement.txt.
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_greement;
    }

    @Override
    public void initView() {
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter("用户协议", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.content_tv)).setText(GetJsonDataUtil.getJson(this, "user_agreement.txt"));
    }
}

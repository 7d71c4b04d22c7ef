package com.pelretec.ui.greement;

import android.view.View;
import android.widget.TextView;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.json.GetJsonDataUtil;

/**
 * 隐私政策: 正文取自 assets/privacy_policy.txt.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_greement;
    }

    @Override
    public void initView() {
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter("隐私政策", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.content_tv)).setText(GetJsonDataUtil.getJson(this, "privacy_policy.txt"));
    }
}

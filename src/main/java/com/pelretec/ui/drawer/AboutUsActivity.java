/*
 * Screen showing the app name and version. initView sets the bar title and a bar image whose click
 * finishes the activity, and initData fills the name and version text views.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.TextView;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.ToolUtils;

/**
 * 关于我们: 应用名称和版本号.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter("关于我们", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ToolUtils.getVersion's result is shown as-is after the 版本 prefix.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.version)).setText("版本 " + ToolUtils.getVersion(this));
    }
}

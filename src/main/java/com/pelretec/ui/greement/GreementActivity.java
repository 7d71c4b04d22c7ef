/*
 * Shared screen for agreement texts. A subclass passes a title and an asset file name through the
 * constructor, initView puts the title in the action bar, and initData shows the text returned for
 * that asset.
 */
package com.pelretec.ui.greement;

import android.view.View;
import android.widget.TextView;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.json.GetJsonDataUtil;

/**
 * 协议页 (隐私政策, 用户协议): 标题和取自 assets 的正文.
 */
public abstract class GreementActivity extends BaseActivity {
    private final String title;
    private final String asset;

    /**
     * Android creates activities through a public no-argument constructor, so each subclass
     * supplies one that calls this with fixed values.
     */
    protected GreementActivity(String title, String asset) {
        this.title = title;
        this.asset = asset;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_greement;
    }

    @Override
    public void initView() {
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter(title, 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.content_tv)).setText(GetJsonDataUtil.getJson(this, asset));
    }
}

/*
 * Offers the one-to-one service, sold as tier 3: the buy button opens ConfirmOrderActivity with
 * level 3, and its clickable state and background come from the user's stored VIP level.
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

//一对一
public class OneToOneActivity extends BaseActivity {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.to_buy)
    TextView toBuy;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("招办专家一对一", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Read once here. Every other value, including 0, 1, 2 and anything above 4, leaves the
        // button enabled.
        int level = InfoSava.getInstance().getUserInfo().getProfile().getVipLevel();

        if (level == 3 || level == 4){  // 已是等级 3 或 4 时不可购买
            toBuy.setClickable(false);
            toBuy.setBackgroundResource(R.drawable.un_fw_bg);
        } else {
            toBuy.setClickable(true);
            toBuy.setBackgroundResource(R.drawable.expert_bg);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_one_to_one;
    }
    @OnClick(R.id.to_buy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_buy:
                Intent intent = new Intent(this,ConfirmOrderActivity.class);
                // Fixed tier, the same one FwActivity sends for its second row.
                intent.putExtra("level",3);
                startActivity(intent);
                break;
        }
    }
}

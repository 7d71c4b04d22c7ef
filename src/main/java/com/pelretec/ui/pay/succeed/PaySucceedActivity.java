/*
 * Shows the paid amount, read from the private "data" preferences file under the key "money" with
 * a currency sign appended, and lets the user open the order list by clicking the dd_tv view.
 * initData reads the amount and keeps that file's editor in a field. onDestroy later uses this
 * editor to delete "money", so a stored amount is shown on one screen only. The editor exists only
 * once initData has run.
 */
package com.pelretec.ui.pay.succeed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.drawer.OrderActivity;

public class PaySucceedActivity extends BaseActivity {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.dd_tv)
    TextView ddTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    private SharedPreferences.Editor edit;

    @Override
    public int initLayout() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("支付成功",0,null);
        // The image button closes this screen with finish() and starts nothing else.
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
        edit = data.edit();
        // A missing key gives an empty string, so the view then shows only the currency sign.
        String money = data.getString("money", "");
        // For example, a stored "12.50" is displayed as "12.50￥".
        moneyTv.setText(money+"￥");
    }

    @OnClick(R.id.dd_tv)
    public void onViewClicked(View view) {
        // Only dd_tv is bound to this handler, so there is a single case.
        switch (view.getId()) {
            case R.id.dd_tv:
                startActivity(new Intent(PaySucceedActivity.this, OrderActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The entry is removed when the screen goes away, so a later visit with no new payment
        // shows an empty amount; apply writes the change to disk asynchronously.
        edit.remove("money");
        edit.apply();
    }
}

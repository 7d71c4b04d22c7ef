/*
 * Activates a card from a card number and password that the user types in. initData creates the
 * presenter. A submit click posts both trimmed fields to the card-activation endpoint. When the
 * response carries the success code, success shows a toast and opens ConfirmOrderActivity.
 */
package com.pelretec.ui.pay;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;

//激活
public class KeyActivity extends BaseActivity implements ViewI {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    private PresenterImpl presenter;
    /**
     * Request body, created on the first submit and reused; each submit overwrites both keys, so
     * no stale values carry over.
     */
    private HashMap<String, Object> map;
    @BindView(R.id.jg_commit)
    TextView JhCommint;
    @BindView(R.id.card_et)
    EditText cardEt;
    @BindView(R.id.pas_et)
    EditText pasEt;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("激活码激活", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
    }


    @OnClick(R.id.jg_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jg_commit:
                if (map == null) {
                    map = new HashMap<>();
                }
                // Values are trimmed, and an empty field is sent as an empty string.
                map.put("cardNo", cardEt.getText().toString().trim());
                map.put("password", pasEt.getText().toString().trim());
                // presenter is set in initData, so this relies on initData having run before the
                // button is tapped.
                presenter.postbody("payment/card/activate", map, GmBean.class);
                break;
        }
    }

    @Override
    public void success(Object o) {
        if (o instanceof GmBean) {
            GmBean gmBean = (GmBean) o;
            if (gmBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("激活成功");
                // No level extra is added here, unlike the buy paths in FwActivity and
                // OneToOneActivity.
                startActivity(new Intent(this,ConfirmOrderActivity.class));
            }
        }
    }

    @Override
    public void error(Object o) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_key;
    }
}

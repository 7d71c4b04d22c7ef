/*
 * Lets the user submit an invite code once. Tapping commit_tv first checks the stored user info. A
 * nonzero invite code means one is already on record, and only a toast is shown. Otherwise a
 * non-empty entry is put under inviterCode into the map from RetrofitManager.getFileMap and posted
 * to the profile URL. The presenter then calls success, which shows the server's message.
 */
package com.pelretec.ui.drawer;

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
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.retrofit.RetrofitManager;
import com.pelretec.view.ViewI;

import java.util.Map;

public class RequestCodeActivity extends BaseActivity implements ViewI {
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.invitecode_et)
    EditText invitecodeEt;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        myActionBar.setBarCenter("填写邀请码", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Zero means no invite code is on record yet. Any other value blocks a second
                // submission.
                if (InfoSava.getInstance().getUserInfo().getInviteCode() != 0) {
                    ToastUtils.show("您已经填写过邀请码");
                } else {
                    String code = invitecodeEt.getText().toString();
                    // Empty input stops here with a toast, and no request is sent.
                    if (code.equals("")) {
                        ToastUtils.show("邀请码不能为空");
                    } else {
                        PresenterImpl presenter = new PresenterImpl(this);
                        // The code is added to whatever entries getFileMap returns, and that map
                        // is sent as the request body.
                        Map<String, Object> map = RetrofitManager.getFileMap();
                        map.put("inviterCode", code);
                        presenter.onPostStartRequestBody(ApiConstant.USER_PROFILE_URL, map, GmBean.class);
                    }
                }
                break;
        }
    }

    @Override
    public void success(Object obj) {
        // Shows the message for any GmBean result, whatever its code. Other result types are
        // ignored.
        if (obj instanceof GmBean) {
            ToastUtils.show(((GmBean) obj).getMessage());
        }
    }

    @Override
    public void error(Object obj) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_request_code;
    }
}

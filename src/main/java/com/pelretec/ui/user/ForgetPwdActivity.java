/*
 * Password reset screen. One click handler serves both the send-code text and the commit button:
 * it checks the input and posts through the presenter. success tells the two replies apart by bean
 * type. The code request starts a 60-second countdown on its button, and a successful reset closes
 * the screen.
 */
package com.pelretec.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.SendCodeBean;
import com.pelretec.utils.CountDownTimerUtils;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.ValidatorUtil;
import com.pelretec.view.ViewI;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码: 手机号, 短信验证码, 新密码. 成功后回到登录页.
 */
public class ForgetPwdActivity extends BaseActivity implements ViewI, View.OnClickListener {
    private EditText phoneEd;
    private EditText codeEd;
    private EditText passwordEd;
    private TextView getCode;
    private PresenterImpl presenter;

    @Override
    public int initLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter("找回密码", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneEd = findViewById(R.id.phone_ed);
        codeEd = findViewById(R.id.code_ed);
        passwordEd = findViewById(R.id.password_ed);
        getCode = findViewById(R.id.code_tv);
        getCode.setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created here and used only from the click handlers.
        presenter = new PresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEd.getText().toString().trim();
        // Both requests carry the trimmed "mobile", and the reset adds the code and password
        // below.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        if (v.getId() == R.id.code_tv) {
            if (phone.isEmpty()) {
                ToastUtils.show("手机号为空");
            } else if (ValidatorUtil.isTelPhoneNumber(phone)) {
                // The countdown starts before any reply, so the button stays locked for 60 seconds
                // whatever the server answers.
                new CountDownTimerUtils(getCode, 60000L, 1000L).start();
                presenter.postbody(ApiConstant.SEND_CODE_URL, map, SendCodeBean.class);
            } else {
                ToastUtils.show("请输入正确的手机号");
            }
        } else if (phone.isEmpty()) {
            ToastUtils.show("请输入手机号");
        } else if (codeEd.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入验证码");
        } else if (passwordEd.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入密码");
        } else if (passwordEd.length() < 6 || passwordEd.length() > 16) {
            ToastUtils.show("请输入6~16位密码");
        } else {
            map.put("smsCode", codeEd.getText().toString().trim());
            map.put("pwd", passwordEd.getText().toString().trim());
            presenter.postbody(ApiConstant.FIND_PWD_URL, map, GmBean.class);
        }
    }

    @Override
    public void success(Object data) {
        if (data instanceof SendCodeBean) {
            SendCodeBean bean = (SendCodeBean) data;
            // Any other code shows the server's message.
            ToastUtils.show(bean.getCode() == ApiConstant.SUCCEDCODE ? "已发送" : bean.getMessage());
        } else if (data instanceof GmBean) {
            GmBean bean = (GmBean) data;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("密码重置成功");
                // Closes this screen and returns to whichever one opened it.
                finish();
            } else {
                ToastUtils.show(bean.getMessage());
            }
        }
    }

    @Override
    public void error(Object data) {

    }
}

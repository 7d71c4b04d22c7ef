/*
 * Lets the user change their password. initView binds the views and makes the action bar image
 * close the screen. A click on confirm_password reads the old, new and repeated entries. Only when
 * the two new entries match does it pass all three to PresenterImpl.putbody, with
 * ApiConstant.UP_PAS_URL and GmBean as the expected type. The ViewI callback success then shows a
 * toast with either a fixed success text or the message carried in the GmBean.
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
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;
import java.util.Map;

public class UpPasswordActivity extends BaseActivity implements ViewI {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.confirm_password)
    TextView confirmPassword;

    @Override
    public void initView() {
        // Fills the @BindView fields; myActionBar is null until this runs, so the bar setup must
        // come after it.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("修改密码", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_up_password;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.confirm_password)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_password:
                String oldPwd = etOldPassword.getText().toString();
                String newPwd = etNewPassword.getText().toString();
                String repeatPwd = etConfirmPassword.getText().toString();
                // The match is exact and case-sensitive, and empty entries match too, so two blank
                // new fields still send a request.
                if(newPwd.equals(repeatPwd)) {
                    PresenterImpl presenter = new PresenterImpl(this);//调用Persenter的方法
                    Map<String, Object> params = new HashMap<>();
                    params.put("oldPwd", oldPwd);
                    params.put("newPwd", newPwd);
                    // The repeated entry is sent as well, under its own key, next to oldPwd and
                    // newPwd.
                    params.put("repeatPwd", repeatPwd);
                    presenter.putbody(ApiConstant.UP_PAS_URL, params, GmBean.class);
                }else {
                    ToastUtils.show("两次新密码不一致");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(Object data) {
        // Anything that is not a GmBean is ignored and the user sees nothing.
        if(data instanceof GmBean) {
            GmBean g = (GmBean) data;
            if(g.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("密码修改成功");
            }else {
                ToastUtils.show(g.getMessage());
            }
        }
    }

    @Override
    public void error(Object data) {

    }
}

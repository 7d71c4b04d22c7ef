/*
 * Offers a choice between student registration, teacher registration and password login, opening
 * the matching screen when one of three text views is clicked. initView binds the views and then
 * registers this activity with ActivityManagerApplication under the name "CheckRegisterActivity".
 * One handler serves all three views and tells them apart by id.
 */
package com.pelretec.ui.register;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.ui.login.PasswordLoginActivity;
import com.pelretec.utils.activitymanger.ActivityManagerApplication;

public class CheckRegisterActivity extends BaseActivity {


    @BindView(R.id.student_register)
    TextView studentRegister;
    @BindView(R.id.teacher_register)
    TextView teacherRegister;
    @BindView(R.id.go_login)
    TextView goLogin;

    @Override
    public int initLayout() {
        return R.layout.activity_check_register;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The string passed here is the name the activity is registered under.
        ActivityManagerApplication.addDestoryActivity(this, "CheckRegisterActivity");
    }

    /**
     * Nothing to load; the screen only routes to other screens.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.student_register, R.id.teacher_register, R.id.go_login})
    public void onViewClicked(View view) {
        // This screen is not finished, so pressing back from the opened screen returns here.
        switch (view.getId()) {
            case R.id.student_register:
                startActivity(new Intent(CheckRegisterActivity.this, StudentRegisterActivity.class));
                break;
            case R.id.teacher_register:
                startActivity(new Intent(CheckRegisterActivity.this, TeacherRegisterActivity.class));
                break;
            case R.id.go_login:
                startActivity(new Intent(CheckRegisterActivity.this, PasswordLoginActivity.class));
                break;
        }
    }
}

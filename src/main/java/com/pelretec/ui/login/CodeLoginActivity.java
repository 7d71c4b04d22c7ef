/*
 * Logs a user in with a phone number and an SMS code, then signs the account into the chat server
 * and picks the next screen. Button clicks build request maps and hand them to PresenterImpl,
 * which reports back through success or error with a SendCodeBean or LoginBean. A successful login
 * stores the user info and token, starts the chat login, and routes on the profile's identity,
 * exam mode and labels. The presenter is created in initData and must exist before any click
 * reaches onViewClicked.
 */
package com.pelretec.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.LoadDialogUtils;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.LoginBean;
import com.pelretec.ui.bean.SendCodeBean;
import com.pelretec.ui.login.student.LoginStudentCheckLableActivity;
import com.pelretec.ui.login.student.LoginStudentCheckModelActivity;
import com.pelretec.ui.login.teacher.LoginTeacherCheckLableActivity;
import com.pelretec.utils.CountDownTimerUtils;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.ValidatorUtil;
import com.pelretec.utils.activitymanger.ActivityCollectorUtil;
import com.pelretec.view.ViewI;

import java.util.HashMap;
import java.util.Map;

public class CodeLoginActivity extends BaseActivity implements ViewI{
    @BindView(R.id.login_commit)
    TextView loginCommit;
    @BindView(R.id.password_login)
    RelativeLayout passwordLogin;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.code_tv)
    TextView getCode;

    /**
     * Created only when a login is submitted and null for code requests, so success and error
     * check it before dismissing.
     */
    private Dialog loadingDialog;

    //定义P层对象
    private PresenterImpl presenter;

    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public int initLayout() {
        return R.layout.activity_code_login;
    }

    @Override
    public void initData() {
        //初始化p层，在p层实例化M对象
        presenter = new PresenterImpl(this);
    }


    @OnClick({R.id.login_commit, R.id.password_login, R.id.iv_close,R.id.code_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.login_commit:
                //提交登录
                Map<String, Object> commitMap = new HashMap<>();
                String phoneNum = phoneEd.getText().toString().trim();
                String codeStr = codeEd.getText().toString().trim();
                //手机号和验证码非空判断
                if (phoneNum.equals("")) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (codeStr.equals("")) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                commitMap.put("mobile",phoneNum);
                commitMap.put("smsCode",codeStr);

                // The request goes out first and the dialog is created afterwards. Either success
                // or error dismisses it.
                presenter.postbody(ApiConstant.LOGIN_SMS_URL, commitMap, LoginBean.class);
                //弹出登陆框
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, "登陆中...");
                break;
            case R.id.password_login:
                startActivity(new Intent(this, PasswordLoginActivity.class));
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.code_tv:
                //判断输入的手机号是否正确
                if (phoneEd.getText().toString().isEmpty()) {
                    ToastUtils.show("手机号为空");
                    return;
                }
                if (ValidatorUtil.isTelPhoneNumber(phoneEd.getText().toString())) {

                    //小于一分钟不可再次点击
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(getCode, 60000L, 1000L);
                    countDownTimerUtils.start();
                    //执行p层的验证码发送请求
                    Map<String, Object> codeMap = new HashMap<>();
                    codeMap.put("mobile", phoneEd.getText().toString().trim());
                    presenter.postbody(ApiConstant.SEND_CODE_URL, codeMap, SendCodeBean.class);
                } else {
                    ToastUtils.show("请输入正确的手机号");
                }
                break;
        }
    }

    @Override
    public void success(Object o) {
        //弹出框关闭
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Both request kinds come back through this one callback, so the bean type tells them
        // apart.
        if (o instanceof SendCodeBean) {
            SendCodeBean sendCodeBean = (SendCodeBean) o;
            // The result code decides only the toast: a fixed confirmation on success, otherwise
            // the server's message.
            if (sendCodeBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("已发送");
            } else {
                ToastUtils.show(sendCodeBean.getMessage());
            }

        }else if (o instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) o;


            // Only the success code continues; any other login code shows the server's message.
            if (loginBean.getCode()==ApiConstant.SUCCEDCODE) {
                ToastUtils.show("登录成功");

                //保存用户信息
                MySettingSava.getInstance().setUserInfo(loginBean.getData());

                //保存token
                SharedPreferences.Editor editor= getSharedPreferences("data",MODE_PRIVATE).edit();
                // The token is stored in the same "data" preferences file that GuideActivity uses
                // for isFirstStart.
                editor.putString("token",loginBean.getData().getToken());
                editor.apply();

                MySettingSava mySettingSava = MySettingSava.getInstance();
                // Reads back the user info just stored. The chat credentials and the routing
                // fields below come from its profile.
                DataBean dataBean = mySettingSava.getUserInfo();
                String userName  =  dataBean.getProfile().getEaseMobUsername();
                String pwd = dataBean.getProfile().getEaseMobPwd();
                //登录环信服务器
                EMClient.getInstance().login(userName, pwd, new EMCallBack() {
                    // Runs when the chat login completes. Local groups and conversations are
                    // loaded into memory first, then the server lists are fetched.
                    @Override
                    public void onSuccess() {
                            //加载本地群组列表
                            EMClient.getInstance().groupManager().loadAllGroups();
                            //加载本地会话列表，这里只是在内存里初始化会话
                            EMClient.getInstance().chatManager().loadAllConversations();

                            // Both server fetches share one try block, so if the conversation
                            // fetch throws, the joined-groups fetch is skipped and the error is
                            // only printed.
                            try {
                                //从服务器获取当前用户的会话列表
                                EMClient.getInstance().chatManager().fetchConversationsFromServer();
                                //从服务器获取当前用户的群组列表
                                EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }

                            Log.d("main", "登录聊天服务器成功！");

                    }

                    @Override
                    public void onError(int i, String s) {
                            // A chat login failure is only logged; the app login and the
                            // navigation still go ahead.
                            Log.d("main", "登录聊天服务器失败！");
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });


                //如果未选择考试模式和科目，则跳到相应界面选择
                if (dataBean.getProfile().getIdentity() == 0) {
                    // The routing below does not wait for the chat login callback. Identity 0
                    // checks the exam mode first: mode 0 opens model selection; otherwise empty
                    // labels open label selection, and anything else opens the main screen.
                    // Example: identity 0, examMode 2, empty labels leads to
                    // LoginStudentCheckLableActivity.
                    if (dataBean.getProfile().getExamMode() == 0) {
                        startActivity(new Intent(this, LoginStudentCheckModelActivity.class));
                    } else {
                        if (dataBean.getProfile().getLabels().length()==0) {
                            startActivity(new Intent(this, LoginStudentCheckLableActivity.class));
                        } else {
                            //跳到首界面
                            startMainActivity();
                        }
                    }
                }
                // Identities 1 and 2 follow the same rule: empty labels open teacher label
                // selection, otherwise the main screen. Any identity other than 0, 1 or 2 starts
                // no new screen.
                if (dataBean.getProfile().getIdentity() == 1) {
                    if (dataBean.getProfile().getLabels().length() == 0) {
                        //如果没有选择老师擅长科目，跳到相应界面选择
                        startActivity(new Intent(this, LoginTeacherCheckLableActivity.class));
                    } else {
                        //跳到首界面
                        startMainActivity();
                    }
                }else if (dataBean.getProfile().getIdentity() == 2 ) {
                    if (dataBean.getProfile().getLabels().length() == 0) {
                        //如果没有选择老师擅长科目，跳到相应界面选择
                        startActivity(new Intent(this, LoginTeacherCheckLableActivity.class));
                    } else {
                        //跳到首界面
                        startMainActivity();
                    }
                }


            } else {
                ToastUtils.show(loginBean.getMessage());
            }
        }
    }

    /**
     * MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP before
     * ActivityCollectorUtil.finishAllActivity runs.
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        intent.setClass(CodeLoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityCollectorUtil.finishAllActivity();

    }

    /**
     * Only the dialog is closed. No message is shown, and a running code countdown keeps going.
     */
    @Override
    public void error(Object o) {
        //弹出框关闭
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

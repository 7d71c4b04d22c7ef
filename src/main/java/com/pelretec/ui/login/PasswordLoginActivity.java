/*
 * Lets a user sign in with a phone number and password, and also offers a WeChat authorization, a
 * close button, a password reset screen and a code login screen. Every click goes through
 * onViewClicked. The login button checks both fields, posts them through PresenterImpl and opens a
 * loading dialog. The presenter answers through success or error, and both close that dialog. On
 * success the user data and token are saved, the chat client is signed in in the background, and
 * the user is sent on by identity, exam mode and labels. The isHidden flag is the only state that
 * showPwd keeps between calls.
 */
package com.pelretec.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.LoadDialogUtils;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.LoginBean;
import com.pelretec.ui.login.student.LoginStudentCheckLableActivity;
import com.pelretec.ui.login.student.LoginStudentCheckModelActivity;
import com.pelretec.ui.login.teacher.LoginTeacherCheckLableActivity;
import com.pelretec.ui.user.ForgetPwdActivity;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.activitymanger.ActivityCollectorUtil;
import com.pelretec.view.ViewI;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class PasswordLoginActivity extends BaseActivity implements ViewI {


    @BindView(R.id.is_hide)
    ImageView is_hidden;
    /**
     * True means the password field is masked; it starts true, so the first tap on the eye icon
     * reveals the password, and showPwd flips it after each toggle so the icon and the masking
     * stay in step.
     */
    protected boolean isHidden=true;
    @BindView(R.id.login_commit)
    TextView loginCommit;
    @BindView(R.id.code_login)
    RelativeLayout codeLogin;
    /**
     * Created in initData and used only by the login button; its results come back through success
     * and error.
     */
    private PresenterImpl presenter;

    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.password_ed)
    EditText passwordEd;

    /**
     * Null until the first login request, which is why success and error check it before
     * dismissing.
     */
    private Dialog loadingDialog;//dialog


    @Override
    public int initLayout() {
        return R.layout.activity_password_login;
    }

    @Override
    public void initView() {
        // Must run before any bound field is read; it fills the fields and attaches the click
        // listeners through PasswordLoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // Passes this activity as the ViewI, so the presenter's responses come back to success and
        // error below.
        presenter = new PresenterImpl(this);
    }



    /**
     * One handler serves six views and picks the action by view id.
     */
    @OnClick({R.id.wechat_login,R.id.iv_close,R.id.forget_password, R.id.code_login,R.id.login_commit,R.id.is_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_hide:
                showPwd(passwordEd,is_hidden);
                break;
            case R.id.wechat_login:
                // Asks UMShareAPI to run authorization when it fetches the WeChat profile; the
                // outcome goes to umAuthListener.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.code_login:
                startActivity(new Intent(this, CodeLoginActivity.class));
                break;
            case R.id.login_commit:
                // Both values are trimmed, so input made only of spaces counts as empty; each
                // break leaves the switch without sending a request.
                String phone=phoneEd.getText().toString().trim();
                String password=passwordEd.getText().toString().trim();
                if(phone.equals("")){
                    ToastUtils.show("请输入手机号");
                    break;
                }
                if(password.equals("")){
                    ToastUtils.show("请输入密码");
                    break;
                }
                // The request body uses the keys mobile and pwd, and LoginBean.class tells the
                // presenter which type to parse the response into.
                Map<String,Object> map=new HashMap<>();
                map.put("mobile",phone);
                map.put("pwd",password);

                presenter.postbody(ApiConstant.LOGIN_URL,map, LoginBean.class);

                // The dialog is kept in a field so that success or error can close it when the
                // response arrives.
                loadingDialog= LoadDialogUtils.createLoadingDialog(this,"登录中...");
                break;
        }
    }

    @Override
    public void success(Object result) {
        // The dialog is closed for any result. Only a LoginBean with the success code goes on to
        // save data and navigate; any other code shows the server's message.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        if(result instanceof  LoginBean){
            LoginBean loginBean=(LoginBean)result;
            if (loginBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("登录成功");
                //保存用户信息到本地
                MySettingSava.getInstance().setUserInfo(loginBean.getData());
                //  保存token
                SharedPreferences sharedPreferences =getSharedPreferences("data", Context.MODE_PRIVATE);
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so code in this process can read the token straight away.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("token", loginBean.getData().getToken());
                editor.apply();

                // The profile below is read back from MySettingSava, so the routing uses the copy
                // that was just stored.
                DataBean dataBean= MySettingSava.getInstance().getUserInfo();
                //登录聊天服务器
                String username = dataBean.getProfile().getEaseMobUsername();
                String password = dataBean.getProfile().getEaseMobPwd();
                // The chat login runs asynchronously; the routing below does not wait for it, so a
                // chat failure is only logged and the user still moves on.
                EMClient.getInstance().login(username,password,new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        // Local groups and conversations load first, then the server copies are
                        // fetched; a HyphenateException from either fetch is only printed.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        try {
                            EMClient.getInstance().chatManager().fetchConversationsFromServer();//从服务器获取会话
                            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();//获取从服务器加入的组
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        Log.d("main", "登录聊天服务器成功！");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("main", "登录聊天服务器失败！");

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                // For example, identity 0 with exam mode 0 opens the exam mode choice; identity 0
                // with a nonzero mode and an empty labels value opens the student label screen;
                // with labels set it goes to MainActivity.
                if (dataBean.getProfile().getIdentity() == 0) {//学生
                    if (dataBean.getProfile().getExamMode() == 0) {//未选择考试模式
                        Intent intent = new Intent(this, LoginStudentCheckModelActivity.class);
                        startActivity(intent);
                    } else {//已选择了考试模式
                        if (dataBean.getProfile().getLabels().length() == 0) {//未选择标签 标签长度为0
                            Intent intent = new Intent(this, LoginStudentCheckLableActivity.class);
                            startActivity(intent);
                        } else {
                            startMainActivity();
                        }
                    }
                }
                    // Identities 1 and 2 take the same path: the teacher label screen when labels
                    // are empty, otherwise MainActivity. For any other identity no screen is
                    // started and this activity stays open.
                    if (dataBean.getProfile().getIdentity() == 1) {//老师
                        if (dataBean.getProfile().getLabels().length() == 0) {//未选择标签 标签长度为0
                            Intent intent = new Intent(this, LoginTeacherCheckLableActivity.class);
                            startActivity(intent);
                        } else {
                            startMainActivity();
                        }
                    } else if (dataBean.getProfile().getIdentity() == 2) {
                        if (dataBean.getProfile().getLabels().length() == 0) {//未选择标签 标签长度为0
                            Intent intent = new Intent(this, LoginTeacherCheckLableActivity.class);
                            startActivity(intent);
                        } else {
                            startMainActivity();
                        }
                    }
                } else {
                    // The fields keep their contents, so the user can correct them and submit
                    // again.
                    ToastUtils.show(loginBean.getMessage());
                }
            }

    }
    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MainActivity in the task are
     * cleared; every activity recorded by ActivityCollectorUtil is then finished.
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        /*关闭所有已记录的Activity*/
        ActivityCollectorUtil.finishAllActivity();
    }

    @Override
    public void error(Object o) {
        // Only closes the dialog; the user is shown no message here.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    /**
     * 切换密码显示/隐藏
     */
    protected void showPwd(EditText edittext, ImageView is_hidden) {
        // When hidden, the field switches to plain text and the icon to the show image; otherwise
        // it is masked again and the icon goes back to the hide image.
        if (isHidden) {
            edittext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            is_hidden.setImageResource(R.mipmap.show);
        } else {
            edittext.setTransformationMethod(PasswordTransformationMethod.getInstance());
            is_hidden.setImageResource(R.mipmap.hide);
        }
        isHidden=!isHidden;
        edittext.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = edittext.getText();
        // Only Spannable text can hold a selection, so the cursor is moved only in that case.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
    /**
     * Only the complete and error outcomes show a toast; the user data map from onComplete is not
     * used, and start and cancel do nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            ToastUtils.show("授权成功");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            ToastUtils.show("授权失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
}

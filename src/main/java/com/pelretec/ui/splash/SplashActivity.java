/*
 * Decides where the app starts. On first launch the preference "xy" is still true, so a
 * non-cancelable consent dialog is shown with links to the user agreement and privacy policy;
 * declining closes the app, and accepting stores xy=false and continues. Continuing reads the
 * saved login: with no token it opens registration, otherwise it requests the profile and logs
 * into the chat server at the same time. The profile reply in success chooses the next screen by
 * identity, exam mode and labels.
 */
package com.pelretec.ui.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.InfoBean;
import com.pelretec.ui.greement.PrivacyPolicyActivity;
import com.pelretec.ui.greement.UserAgreementActivity;
import com.pelretec.ui.login.student.LoginStudentCheckLableActivity;
import com.pelretec.ui.login.student.LoginStudentCheckModelActivity;
import com.pelretec.ui.login.teacher.LoginTeacherCheckLableActivity;
import com.pelretec.ui.register.CheckRegisterActivity;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

public class SplashActivity extends BaseActivity implements ViewI {

    private PresenterImpl presenter;
    /**
     * Opened in initData and later used by the dialog's confirm button to record consent, so
     * initData must run before tc.
     */
    private SharedPreferences.Editor edit;

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    private void startRegister() {
        Intent intent = new Intent(SplashActivity.this, CheckRegisterActivity.class);
        startActivity(intent);
        finish();
    }

    private void startMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Used for both teachers and schools; students have their own label screen in success.
     */
    private void startLableActivity() {
        Intent intent = new Intent(SplashActivity.this, LoginTeacherCheckLableActivity.class);
        startActivity(intent);
        finish();
    }


    private void getInfo() {
        // The reply comes back through success, which reacts only to an InfoBean, or through
        // error.
        presenter.onGetStartRequest(ApiConstant.USER_PROFILE_URL, InfoBean.class);
    }

    private void initApp() {
        MySettingSava instance = MySettingSava.getInstance();
        DataBean userInfo = instance.getUserInfo();
        if (userInfo.getToken() == null) {
            startRegister();
        } else {
            // The presenter is created only on this branch, so it exists only when a token is
            // present and getInfo needs it.
            presenter = new PresenterImpl(this);
            getInfo();

            // The chat credentials come from the stored login, not from the profile request
            // running alongside, and the chat login's outcome never affects navigation.
            String easeMobUsername = userInfo.getProfile().getEaseMobUsername();
            String easeMobPwd = userInfo.getProfile().getEaseMobPwd();
            EMClient.getInstance().login(easeMobUsername, easeMobPwd, new EMCallBack() {

                @Override
                public void onSuccess() {
                    // Local groups and conversations are loaded into memory first and then
                    // refreshed from the server; a server failure is only printed, and the login
                    // still counts as done.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    try {
                        EMClient.getInstance().chatManager().fetchConversationsFromServer();
                        EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                    Log.d("main", "登录聊天服务器成功！");
                }

                @Override
                public void onError(int code, String message) {
                    // A failure is only logged; where the app goes next is still decided by the
                    // profile reply.
                    Log.d("main", "登录聊天服务器失败！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    @Override
    public void initData() {
        SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
        edit = data.edit();
        // "xy" defaults to true, so a fresh install or cleared data shows the dialog; it becomes
        // false only when the user confirms.
        boolean xy = data.getBoolean("xy", true);
        if (xy) {
            tc();
        } else {
            initApp();
        }
    }

    private void tc() {
        View layout = getLayoutInflater().inflate(R.layout.tc, null);
        TextView tv_yhxy_ys = layout.findViewById(R.id.hint);
        Dialog dialog = new Dialog(this, R.style.mydialog);
        SpannableString sb1 = new SpannableString("《招办直联用户协议》");
        SpannableString sb2 = new SpannableString("《招办直联隐私协议》");
        // Each span covers its whole bracketed title, so tapping the title opens its agreement
        // screen; the taps only register because of setMovementMethod below.
        sb1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(SplashActivity.this, UserAgreementActivity.class));
            }
        }, 0, sb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(SplashActivity.this, PrivacyPolicyActivity.class));
            }
        }, 0, sb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText followed by append builds one CharSequence that keeps the spans: the intro, the
        // user-agreement link, "与", the privacy link, and then the closing text.
        tv_yhxy_ys.setText("感谢您选择招办直联App！ 我们非常重视您的个人信息和隐私保护。未来更好地保障您的个人权益。在您使用我们的产品前，请务必审阅");
        tv_yhxy_ys.append(sb1);
        tv_yhxy_ys.append("与");
        tv_yhxy_ys.append(sb2);
        tv_yhxy_ys.append("内的全部条款，您同意并授权全部条款后在开始使用我们的服务");

        tv_yhxy_ys.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setContentView(layout);
        // Together with the key listener, this keeps the dialog open until a button is pressed.
        // Only the search key is consumed.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        dialog.show();
        layout.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores nothing, so the dialog shows again on the next launch.
                dialog.dismiss();
                finish();
            }
        });
        layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes to disk in the background, but later reads in this process already
                // see false; initApp then follows the same path as a returning user.
                edit.putBoolean("xy", false);
                edit.apply();
                dialog.dismiss();
                initApp();
            }
        });

    }

    @Override
    public void success(Object data) {
        // Stores the profile, then routes. A teacher or school with empty labels goes to the
        // teacher label screen; a student is routed by the identity branches below.
        if (data instanceof InfoBean) {
            InfoBean infoBean = (InfoBean) data;
            if (infoBean.getCode() == ApiConstant.SUCCEDCODE) {
                // Saved with InfoSava, separately from the MySettingSava login that initApp reads.
                InfoSava.getInstance().setUserInfo(infoBean.getData());
                String labels = infoBean.getData().getProfile().getLabels();
                int identity = infoBean.getData().getProfile().getIdentity();
                // Trace: identity 1 with labels "" goes to the teacher label screen here, while
                // identity 0 with labels "" falls through, and examMode 0 then opens the mode
                // screen, otherwise the student label screen.
                if (labels.length() == 0 && identity != 0) {
                    startLableActivity();
                } else {
                    if (identity == 0) {
                        //考生
                        int examMode = infoBean.getData().getProfile().getExamMode();
                        if (examMode == 0) {
                            // Like the helpers, these branches finish the splash, so pressing back
                            // does not return to it.
                            startActivity(new Intent(SplashActivity.this, LoginStudentCheckModelActivity.class));
                            finish();
                        } else {
                            String labels1 = infoBean.getData().getProfile().getLabels();
                            if (labels1.length() == 0) {
                                startActivity(new Intent(SplashActivity.this, LoginStudentCheckLableActivity.class));
                                finish();
                            } else {
                                startMainActivity();
                            }
                        }
                    }
                    // An identity other than 0, 1 or 2 with non-empty labels matches no branch, so
                    // nothing is started and the splash stays open.
                    if (identity == 1) {//老师
                        //先检查是否有标签
                        String labels1 = infoBean.getData().getProfile().getLabels();
                        if (labels1.length() == 0) {
                            startLableActivity();
                        } else {
                            startMainActivity();
                        }

                    } else if (identity == 2) {//学校
                        //先检查是否有标签
                        String labels1 = infoBean.getData().getProfile().getLabels();
                        if (labels1.length() == 0) {
                            startLableActivity();
                        } else {
                            startMainActivity();
                        }
                    }
                }
            } else {
                // A refused login (e.g. an expired token) goes to registration, as no login does.
                startRegister();
            }
        }

    }

    @Override
    public void error(Object data) {
        // An expired login has already opened the login screen and finished the splash
        // (RetrofitManager); any other failure, e.g. no network, is told and goes to registration.
        if (!isFinishing()) {
            ToastUtils.show("网络异常");
            startRegister();
        }
    }
}

/*
 * Runs teacher registration: it collects phone, name, password, SMS code, registration code,
 * college code and identity, checks them locally, and posts them through PresenterImpl. Replies
 * come back asynchronously through success or error, which tell the two request kinds apart by the
 * class of the reply. A successful registration stores the user info and token, starts a
 * chat-server login with credentials from that info, and moves on to the label screen without
 * waiting for the login result. The identity text is chosen from a wheel in a popup, and the
 * consent line under the form is built from clickable spans that tick the checkbox or open the
 * agreement pages.
 */
package com.pelretec.ui.register;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.LoadDialogUtils;
import com.pelretec.custom.WheelView;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.RegisterBean;
import com.pelretec.ui.bean.SendCodeBean;
import com.pelretec.ui.greement.PrivacyPolicyActivity;
import com.pelretec.ui.greement.UserAgreementActivity;
import com.pelretec.ui.login.teacher.LoginTeacherCheckLableActivity;
import com.pelretec.utils.CountDownTimerUtils;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.ValidatorUtil;
import com.pelretec.view.ViewI;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:注册页面
 */
public class TeacherRegisterActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.register_commit)
    TextView registerCommit;
    @BindView(R.id.ty_cb)
    CheckBox tyCb;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.password_ed)
    EditText passwordEd;
    @BindView(R.id.college_code_ed)
    EditText collegeCodeEd;
    @BindView(R.id.reg_code_ed)
    EditText regCodeEd;
    @BindView(R.id.is_hide)
    ImageView isHide;
    @BindView(R.id.ed_sf)
    TextView edSf;

    /**
     * Created in initData; clicks on get_code or register_commit before that would dereference
     * null.
     */
    private PresenterImpl presenter;
    /**
     * Only assigned after a register request is sent, so it can still be null when a send-code
     * reply arrives; both callbacks check for that.
     */
    private Dialog loadingDialog;
    /**
     * Identity value sent as "identity": 1 for the first entry of SF, 2 for anything else.
     */
    private int type;
    private int alpha=0x80000000;

    /**
     * Entries shown in the identity wheel; their order matters, because index 0 is the only value
     * that maps to type 1.
     */
    private static final String[] SF={"招办老师","辅导员"};
    @Override
    public int initLayout() {

        return R.layout.activity_teacher_register;
    }

    @Override
    public void initView() {
        // Must come first so that myActionBar and the other bound fields are non-null for the
        // calls below.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("注册", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void initData() {
        SpannableString str_zy = new SpannableString("注册即代表你同意");
        SpannableString str_yhxy = new SpannableString("《用户注册协议》");
        SpannableString str_yszc = new SpannableString("《隐私政策》");

        // Tapping the leading consent text ticks the agreement checkbox instead of opening a page.
        str_zy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                tyCb.setChecked(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's default link colour but removes the underline; this is repeated
                // for all three spans.
                ds.setUnderlineText(false);
            }
        }, 0, str_zy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Overrides the link colour for this span only, so the leading text reads as plain black
        // while the two document titles keep the link colour.
        str_zy.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str_zy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        str_yhxy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(TeacherRegisterActivity.this, UserAgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, str_yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str_yszc.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(TeacherRegisterActivity.this, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, str_yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText and append keep the spans of each SpannableString, so each part stays clickable
        // on its own.
        hintTv.setText(str_zy);
        hintTv.append(str_yhxy);
        hintTv.append("和");
        hintTv.append(str_yszc);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // the three spans stay inert.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后的背景颜色
        hintTv.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Passing this lets the presenter deliver replies through the ViewI callbacks success and
        // error.
        presenter = new PresenterImpl(this);


    }

    /**
     * rl_sf has no bound field; it is wired here only to open the identity picker.
     */
    @OnClick({R.id.get_code, R.id.is_hide, R.id.register_commit,R.id.rl_sf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sf:
                checkSf();
                break;
            case R.id.get_code:
                // Empty input and malformed numbers get different toasts; only a number that
                // passes ValidatorUtil starts the countdown and the request.
                if (phoneEd.getText().toString().isEmpty()) {
                    ToastUtils.show("手机号为空");
                } else if(ValidatorUtil.isTelPhoneNumber(phoneEd.getText().toString())){
                    // Starts a 60000 ms countdown with 1000 ms ticks on the button, which gives 60
                    // ticks; it begins before the send request goes out, whatever the reply turns
                    // out to be.
                    new CountDownTimerUtils(getCode, 60000, 1000).start();
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", phoneEd.getText().toString().trim());
                    presenter.postbody(ApiConstant.SEND_CODE_URL, map, SendCodeBean.class);
                }else {
                    ToastUtils.show("请输入正确的手机号");
                }

                break;
            case R.id.is_hide:
                showPwd(passwordEd, isHide);
                break;
            case R.id.register_commit:
                // Checks run in this order and only the first failing one shows a toast, so the
                // user fixes one field at a time.
                if (phoneEd.getText().toString().isEmpty()) {
                    ToastUtils.show("手机号不能为空");
                } else if (nameEd.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                } else if (passwordEd.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("密码不能为空");
                } else if (codeEd.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("验证码不能为空");
                }else if (regCodeEd.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("注册码不能为空");
                } else if (collegeCodeEd.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("院校代码不能为空");
                } else if (passwordEd.length() < 6 || passwordEd.length() > 16) {
                    ToastUtils.show("请输入6~16位密码");
                } else if (!tyCb.isChecked()) {
                    ToastUtils.show("您还未勾选《用户协议》和《隐私政策》");
                } else {
                    // Only an exact match with SF[0] gives type 1; an unchosen or blank identity
                    // falls through to 2.
                    if(edSf.getText().toString().trim().equals(SF[0])){
                        type=1;
                    }else {
                        type=2;
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("name", nameEd.getText().toString().trim());
                    map.put("mobile", phoneEd.getText().toString().trim());
                    map.put("pwd", passwordEd.getText().toString().trim());
                    map.put("smsCode", codeEd.getText().toString().trim());
                    map.put("universityCode", collegeCodeEd.getText().toString().trim());
                    map.put("teacherRegisterCode", regCodeEd.getText().toString().trim());
                    map.put("identity", type);
                    // The request is sent before the loading dialog is created; success and error
                    // dismiss it again.
                    presenter.postbody(ApiConstant.TEACHER_REGISTER_URL, map, RegisterBean.class);
                    loadingDialog = LoadDialogUtils.createLoadingDialog(this, "加载中...");
                }

                break;
        }
    }

    @Override
    public void success(Object o) {
        // Runs for both request kinds, so the dialog is closed whichever reply comes first.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (o instanceof SendCodeBean) {
            SendCodeBean sendCodeBean = (SendCodeBean) o;
            // A send-code reply with any other code shows nothing; only the countdown already
            // running is visible.
            if (sendCodeBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("已发送");
            }
        } else if (o instanceof RegisterBean) {
            RegisterBean registerBean = (RegisterBean) o;
            if (registerBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("注册成功");
                // The stored user info is read back below to get the chat credentials, so this
                // call must come before that read.
                MySettingSava.getInstance().setUserInfo(registerBean.getData());

                // The token is also kept in the private "data" preferences; apply writes it in the
                // background.
                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", registerBean.getData().getToken());
                editor.apply();

                DataBean dataBean = MySettingSava.getInstance().getUserInfo();
                String userName = dataBean.getProfile().getEaseMobUsername();
                String password = dataBean.getProfile().getEaseMobPwd();

                // The login is asynchronous; the activity starts the next screen and finishes
                // right after this call, so the callbacks below only log or load data and never
                // touch the UI.
                EMClient.getInstance().login(userName,password, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // After login, groups and conversations cached on the device are loaded
                        // first, then the lists are fetched from the server.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        try {
                            EMClient.getInstance().chatManager().fetchConversationsFromServer();
                            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                        } catch (HyphenateException e) {
                            // A failed server fetch is only printed; the login still counts as
                            // successful and the log message below is still written.
                            e.printStackTrace();
                        }
                        Log.d("main", "登录聊天服务器成功！");
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.d("main", "登录聊天服务器失败！");
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                // Reached only on a successful registration code; a failed one just closes the
                // dialog and leaves the form filled in.
                startActivity(new Intent(TeacherRegisterActivity.this, LoginTeacherCheckLableActivity.class));
                finish();
            }
        }
    }


    @Override
    public void error(Object o) {
        // Errors only close the loading dialog; the user gets no toast, and the form stays as it
        // was.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts true, so the first tap on the eye icon shows the password in plain text.
     */
    protected boolean isHidden = true;

    /**
     * 小眼睛显示密码
     *
     * @param mPwdEdit
     * @param mShowImg
     */
    protected void showPwd(EditText mPwdEdit, ImageView mShowImg) {
        // The current state picks both the transformation and the icon; the flag is flipped only
        // after both are applied.
        if (isHidden) {
            mPwdEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());// 显示密码
            mShowImg.setImageResource(R.mipmap.show);
        } else {
            mPwdEdit.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());// 隐藏密码

            mShowImg.setImageResource(R.mipmap.hide);
        }
        isHidden = !isHidden;
        mPwdEdit.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = mPwdEdit.getText();
        // Selection can only be set on Spannable text, which an EditText's editable text normally
        // is; the cursor goes after the last character.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Shows a bottom popup with a wheel holding the SF entries, dims the activity window while it
     * is open, and writes the chosen entry into edSf on confirm.
     */
    private  void checkSf(){
        View pop_view=View.inflate(TeacherRegisterActivity.this,R.layout.pop_window_data,null);
        // The final true makes the popup focusable, so taps outside and the back key dismiss it.
        PopupWindow pop=new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setAnimationStyle(R.style.picture_WeChat_style);
        pop.setBackgroundDrawable(new ColorDrawable(alpha));
        pop.setOutsideTouchable(true);
        Bitmap bm= BitmapFactory.decodeResource(getResources(),100);
        BitmapDrawable bd=new BitmapDrawable(getResources(),bm);
        pop.setBackgroundDrawable(bd);
        // Lowering the window alpha to 0.7 fades the form behind the popup; the dismiss listener
        // sets it back to 1.0.
        final WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha=1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        WheelView loopView=pop_view.findViewById(R.id.loopView);
        TextView qd=pop_view.findViewById(R.id.queding);
        TextView qx=pop_view.findViewById(R.id.quxiao);
        String name=edSf.getText().toString();
        List<String> list = Arrays.asList(SF);
        // Preselects the wheel at the entry matching the current text; if the text matches no
        // entry, the wheel keeps its default position.
        for (int i=0;i<list.size();i++){
            if (name.equals(list.get(i))){
                loopView.setSeletion(i);
            }
        }

        // With an offset of 2, two items are shown above and two below the selected one.
        loopView.setOffset(2);//设置上下显示
        loopView.setItems(list);//设置滚轮的值

        qd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the wheel hands back an empty item, the first identity is written, so
                // confirming always leaves a non-empty value.
                if (loopView.getSeletedItem().equals("")) {
                    edSf.setText(Arrays.asList(SF).get(0));
                } else {
                    edSf.setText(loopView.getSeletedItem());
                }
                pop.dismiss();
            }
        });
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Anchoring on edSf only supplies the window token; Gravity.BOTTOM places the popup at the
        // bottom of the screen.
        pop.showAtLocation(edSf, Gravity.BOTTOM, 0, 0);
    }
}

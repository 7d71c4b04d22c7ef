/*
 * Collects a student's registration form and posts it through a PresenterImpl, which hands each
 * parsed reply back to success or error. initData fills parallel province, city and district lists
 * from the bundled city.json. The options picker indexes those lists by the same positions, and
 * picking a district stores its adCode, which the school row needs before it can request that
 * district's schools. The school reply rebuilds highSchools and schoolNames and opens a wheel
 * popup whose confirmed choice sets selectedSchoolIndex, which submit reads to send the school id.
 * A successful register reply stores the user data and token, starts a chat login, then opens the
 * next screen and closes this one.
 */
package com.pelretec.ui.register;

import android.app.Dialog;
import android.content.Context;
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
import android.text.Spanned;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.pelretec.ui.bean.BBean;
import com.pelretec.ui.bean.CityBean;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.HighSchoolBean;
import com.pelretec.ui.bean.RegisterBean;
import com.pelretec.ui.bean.SendCodeBean;
import com.pelretec.ui.greement.PrivacyPolicyActivity;
import com.pelretec.ui.greement.UserAgreementActivity;
import com.pelretec.ui.login.student.LoginStudentCheckModelActivity;
import com.pelretec.utils.CountDownTimerUtils;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.ValidatorUtil;
import com.pelretec.view.ViewI;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ViewI so the presenter can deliver replies to success and failures to error; success
 * tells the replies apart by their bean type.
 */
public class StudentRegisterActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.id_card_ed)
    EditText idCardEd;
    @BindView(R.id.gzdz_re)
    RelativeLayout gzdzRe;
    @BindView(R.id.gzdz_tv)
    TextView gzdzTv;
    @BindView(R.id.high_school_tv)
    TextView highSchoolTv;
    @BindView(R.id.wlk)
    TextView wlk;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.password_ed)
    EditText passwordEd;
    @BindView(R.id.is_hide)
    ImageView isHide;
    @BindView(R.id.yqm_ed)
    EditText yqmEd;
    @BindView(R.id.ty_rb)
    CheckBox tyRb;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.register_commit)
    TextView registerCommit;
    /**
     * Created in initData and shared by every request; each call names the bean class the reply is
     * parsed into, and success dispatches on that class.
     */
    private PresenterImpl presenter;
    @BindView(R.id.wlk_re)
    RelativeLayout wlkRe;
    /**
     * Built anew on every tap of the address row.
     */
    private OptionsPickerView mAddressPickerView;
    /**
     * Set together with adCode, only by the picker callback, and sent with the registration.
     */
    private String province, city, district;
    /**
     * showPwd reads this to choose the next display state and flips it on each call.
     */
    protected boolean isHidden = true;
    /**
     * As an ARGB int, Integer.MIN_VALUE is 0x80000000: alpha 0x80 with zero red, green and blue,
     * so a half-transparent black.
     */
    private int defaultColor = Integer.MIN_VALUE;
    /**
     * Order matters: index 0 is the fallback when the wheel returns an empty item. Submit maps the
     * label text to subjectType, not the index.
     */
    private static final String[] SUBJECTS = {"文科", "理科"};
    //选择的学校
    private int selectedSchoolIndex;
    //学校的数据
    private ArrayList<BBean> highSchools;
    /**
     * Parallel to highSchools, so the wheel index of a name is also the index of its id.
     */
    private ArrayList<String> schoolNames;
    /**
     * Only assigned when a registration is posted; success and error dismiss it when it is
     * non-null.
     */
    private Dialog loadingDialog;
    /**
     * 10 means no subject chosen. Submit maps the label 文科 to 0 and 理科 to 1 and will not post
     * while the value is still 10.
     */
    int subjectType = 10;

    /**
     * Filled once by getCityData. provinceNames[i], cityNames[i][j] and districtNames[i][j][k]
     * line up with districtBeans[i][j][k], so the three picker indices pick both a label and its
     * adCode.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> districtBeans = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    /**
     * Empty until a district is picked; the school row will not query schools while it is empty.
     */
    private String adCode = "";

    @Override
    public int initLayout() {
        return R.layout.activity_student_register;
    }

    @Override
    public void initView() {
        // Binds the annotated views first; every use of those fields below relies on this having
        // run.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("注册", 0, null);
        // The left bar image closes the screen.
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        // Builds the consent line from three spans: tapping the lead-in ticks the agreement box,
        // and the two titles open the agreement screen and the policy screen.
        SpannableString ss = new SpannableString("注册即代表你同意");
        SpannableString ss1 = new SpannableString("《用户注册协议》");
        SpannableString ss2 = new SpannableString("《隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                tyRb.setChecked(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(StudentRegisterActivity.this, UserAgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        ss1.setSpan(clickableSpan1, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(StudentRegisterActivity.this, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去掉下划线
            }
        };
        ss2.setSpan(clickableSpan2, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        hintTv.setText(ss);
        hintTv.append(ss1);
        hintTv.append("和");
        hintTv.append(ss2);
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());    //开始响应点击事件
        hintTv.setHighlightColor(getResources().getColor(android.R.color.transparent));    //设置背景颜色为全透明
        presenter = new PresenterImpl(this);
        // The city lists are parsed synchronously here. If parsing fails they are left empty or
        // partly filled.
        getCityData();
    }

    /**
     * Reads assets/city.json whole into a string, closing the asset either way. On IOException it
     * returns whatever was read so far, possibly nothing, and parsing in getCityData then fails and
     * is caught.
     */
    public static String getJson(Context context) {
        //将assets中的json文件读成字符串
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // try-with-resources closes both streams even when a read throws; the 1024-byte buffer
        // only bounds each read.
        try (InputStream inputStream = context.getAssets().open("city.json");
             BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = bufferedInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        return outputStream.toString();
    }

    /**
     * Walks data, then each province's subDistricts (cities), then each city's subDistricts
     * (districts), appending to the parallel lists. A province with two cities of three districts
     * each adds one name, a two-element city list and two three-element district lists. Any
     * exception stops the walk, and the catch leaves the lists as filled so far.
     */
    private void getCityData() {
        try {
            JSONObject jsonObject = new JSONObject(getJson(this));
            JSONArray array = jsonObject.optJSONArray("data");
            // An empty data array leaves every list empty, so the picker has nothing to show.
            if (array.length() > 0) {
                //循环遍历,省，市，区
                for (int j = 0; j < array.length(); j++) {
                    JSONObject jsonObject1 = array.optJSONObject(j);
                    //省
                    Object name = jsonObject1.opt("name");
                    // Concatenation turns a missing name, returned by opt as null, into the text
                    // "null" instead of throwing.
                    provinceNames.add("" + name);
                    ArrayList<String> citys = new ArrayList<>();
                    ArrayList<ArrayList<CityBean>> districtBean = new ArrayList<>();
                    ArrayList<ArrayList<String>> districtNam = new ArrayList<>();
                    JSONArray subDistricts = jsonObject1.optJSONArray("subDistricts");
                    for (int i = 0; i < subDistricts.length(); i++) {
                        JSONObject jsonObjectsubDistricts = subDistricts.optJSONObject(i);
                        String city = jsonObjectsubDistricts.optString("name");
                        citys.add(city);
                        JSONArray subDistrictsdis = jsonObjectsubDistricts.optJSONArray("subDistricts");
                        ArrayList<CityBean> districtBeanlist = new ArrayList<CityBean>();
                        ArrayList<String> districtlist = new ArrayList<String>();
                        //区
                        for (int k = 0; k < subDistrictsdis.length(); k++) {
                            // Districts use getJSONObject and getString, which throw JSONException
                            // on a missing field, so one bad district ends the parse at that
                            // point.
                            JSONObject jsonObject2 = subDistrictsdis.getJSONObject(k);
                            String districtName = jsonObject2.getString("name");
                            String adCodes = jsonObject2.getString("adCode");
                            CityBean cityBean = new CityBean();
                            cityBean.setName(districtName);
                            cityBean.setAdCode(adCodes);
                            districtBeanlist.add(cityBean);
                            districtlist.add(districtName);
                        }
                        districtBean.add(districtBeanlist);
                        districtNam.add(districtlist);
                    }
                    // The three per-province lists are appended together after all its cities are
                    // built, keeping their indices in line with provinceNames.
                    cityNames.add(citys);
                    districtBeans.add(districtBean);
                    districtNames.add(districtNam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for the six clickable rows. Each branch checks its own precondition and shows a
     * toast instead of acting when the check fails.
     */
    @OnClick({R.id.school_re, R.id.get_code, R.id.is_hide, R.id.register_commit, R.id.gzdz_re, R.id.wlk_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wlk_re:
                checkwlk();
                break;
            case R.id.school_re:
                // Schools are listed per district, so they are only requested once a picked
                // district has set adCode; the reply arrives in success, which opens the school
                // popup.
                if (!adCode.equals("")) {
                    // String.format puts adCode into the URL template.
                    presenter.onGetStartRequest(String.format(ApiConstant.HIGHSCHOOL_URL, adCode), HighSchoolBean.class);
                } else {
                    ToastUtils.show("请先选择高中地址");
                }

                break;
            case R.id.get_code:
                //获取验证码
                if (phoneEd.getText().toString().isEmpty()) {
                    ToastUtils.show("手机号为空");
                } else {
                    if (ValidatorUtil.isTelPhoneNumber(phoneEd.getText().toString())) {
                        // The 60-second countdown on getCode, in 1-second ticks, starts before the
                        // request is posted and does not depend on the reply.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(getCode, 60000L, 1000L);
                        mCountDownTimerUtils.start();
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", phoneEd.getText().toString().trim());
                        // The reply is parsed into SendCodeBean; success shows a toast only when
                        // its code equals SUCCEDCODE.
                        presenter.postbody(ApiConstant.SEND_CODE_URL, map, SendCodeBean.class);
                    } else {
                        ToastUtils.show("请输入正确的手机号");
                    }
                }
                break;
            case R.id.gzdz_re:
                // The callback's three indices are used directly on provinceNames, cityNames and
                // districtBeans, so those lists must share one shape.
                mAddressPickerView = new OptionsPickerBuilder(StudentRegisterActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        province = provinceNames.get(options1);
                        city = cityNames.get(options1).get(options2);
                        district = districtBeans.get(options1).get(options2).get(options3).getName();
                        adCode = districtBeans.get(options1).get(options2).get(options3).getAdCode();
                        gzdzTv.setText(province + " " + city + " " + district);
                        // A school picked in the old district is cleared; it is picked again from
                        // the new district's list.
                        highSchoolTv.setText("");
                    }
                })
                        .build();
                mAddressPickerView.setTitleText("城市选择");
                // Passing the three lists lets the second and third wheels show the cities and
                // districts of the chosen province and city.
                mAddressPickerView.setPicker(provinceNames, cityNames, districtNames);
                mAddressPickerView.show();

                break;
            case R.id.is_hide:
                showPwd(passwordEd, isHide);
                break;
            case R.id.register_commit:
                if (tyRb.isChecked()) {
                    // subjectType comes from the label text. A label other than the two subjects
                    // leaves the previous value in place.
                    if (wlk.getText().toString().trim().equals("文科")) {
                        subjectType = 0;
                    } else if (wlk.getText().toString().trim().equals("理科")) {
                        subjectType = 1;
                    }
                    // The checks run in order, and only the first empty field is reported.
                    if (nameEd.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("名字不能为空");
                    } else if (idCardEd.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("身份证不能为空");
                    } else if (gzdzTv.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("高中地址不能为空");
                    } else if (highSchoolTv.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("高中不能为空");
                    } else if (subjectType == 10) {
                        ToastUtils.show("文理科不能为空");
                    } else if (phoneEd.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("手机号不能为空");
                    } else if (passwordEd.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("密码不能为空");
                    } else if (codeEd.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("验证码不能为空");
                    } else {
                        // selectedSchoolIndex points into highSchools as rebuilt by the most
                        // recent school response, which is for the address shown since a new
                        // address clears the school. Only the id goes to the server, not the
                        // label text.
                        int id = highSchools.get(selectedSchoolIndex).getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", nameEd.getText().toString().trim());
                        map.put("idCardNo", idCardEd.getText().toString().trim());
                        map.put("juniorHighSchoolId", id);
                        map.put("curriculum", subjectType);
                        map.put("mobile", phoneEd.getText().toString().trim());
                        map.put("pwd", passwordEd.getText().toString().trim());
                        map.put("smsCode", codeEd.getText().toString().trim());
                        map.put("province", province);
                        map.put("city", city);
                        map.put("district", district);
                        map.put("adCode", adCode);

                        // The invite code is optional and only sent when one was entered.
                        if (!yqmEd.getText().toString().trim().isEmpty()) {
                            map.put("inviterCode", yqmEd.getText().toString().trim());
                        }
                        presenter.postbody(ApiConstant.STUDENT_REGISTER_URL, map, RegisterBean.class);
                        // The dialog stays up until success or error dismisses it.
                        loadingDialog = LoadDialogUtils.createLoadingDialog(StudentRegisterActivity.this, "加载中...");
                    }
                } else {
                    ToastUtils.show("您还未勾选《用户协议》和《隐私政策》");
                }

                break;
        }
    }

    /**
     * Shows the subject wheel in a bottom popup and preselects the current label when it matches
     * one of the two subjects. The confirmed choice is written back to wlk, which submit later
     * reads to set subjectType.
     */
    private void checkwlk() {
        View parentView = View.inflate(StudentRegisterActivity.this, R.layout.pop_window_data, null);
        // The last argument makes the popup focusable, so it takes touches and can be dismissed by
        // touching outside.
        final PopupWindow pop = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置弹出窗体的背景
        pop.setAnimationStyle(R.style.picture_WeChat_style);
        pop.setBackgroundDrawable(new ColorDrawable(defaultColor));
        pop.setOutsideTouchable(true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 100);
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        //设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //关闭时恢复背景亮度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        WheelView loopView = parentView.findViewById(R.id.loopView);
        TextView queding = parentView.findViewById(R.id.queding);

        TextView quxiao = parentView.findViewById(R.id.quxiao);

        // A label that matches neither subject leaves the wheel without a preselected item.
        String s = wlk.getText().toString();
        List<String> subjects = Arrays.asList(SUBJECTS);
        for (int i = 0; i < subjects.size(); i++) {
            if (s.equals(subjects.get(i))) {
                loopView.setSeletion(i);
            }
        }

        loopView.setOffset(2);
        loopView.setItems(subjects);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selected item falls back to the first subject.
                if (loopView.getSeletedItem().equals("")) {
                    wlk.setText(Arrays.asList(SUBJECTS).get(0));
                } else {
                    wlk.setText(loopView.getSeletedItem());
                }

                pop.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.showAtLocation(wlk, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Switches between plain and masked text and swaps the icon to match. It then flips isHidden
     * so the next call goes the other way.
     */
    protected void showPwd(EditText et, ImageView iv) {
        if (isHidden) {
            // 显示密码
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.show);
        } else {
            // 隐藏密码
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.hide);
        }
        isHidden = !isHidden;
        et.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = et.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());

        }
    }

    /**
     * Dispatches on the bean type the presenter parsed: send-code, register or school list. For
     * the first two, a code other than SUCCEDCODE does nothing beyond closing the dialog.
     */
    @Override
    public void success(Object data) {
        // Every reply closes the loading dialog when the field is set, including send-code and
        // school replies, which did not create it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (data instanceof SendCodeBean) {
            SendCodeBean sendCodeBean = (SendCodeBean) data;
            if (sendCodeBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("已发送");
            }
        } else if (data instanceof RegisterBean) {
            RegisterBean registerBean = (RegisterBean) data;
            if (registerBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("注册成功");
                // The user data is stored first because the chat login below reads its credentials
                // back from MySettingSava, not from registerBean.
                MySettingSava.getInstance().setUserInfo(registerBean.getData());
                //保存token
                SharedPreferences sp = this.getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", registerBean.getData().getToken());
                editor.apply();
                //登录环信
                DataBean loginBean = MySettingSava.getInstance().getUserInfo();
                String easeMobUsername = loginBean.getProfile().getEaseMobUsername();
                String easeMobPwd = loginBean.getProfile().getEaseMobPwd();
                // The login is asynchronous. This screen starts the next activity and finishes
                // without waiting, and the callbacks only load chat data or log.
                EMClient.getInstance().login(easeMobUsername, easeMobPwd, new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        // The loadAll calls read local data. The two fetch calls go to the server
                        // and may throw HyphenateException, which is only printed.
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
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("main", "登录聊天服务器失败！");
                    }
                });
                startActivity(new Intent(StudentRegisterActivity.this, LoginStudentCheckModelActivity.class));
                finish();
            }
        } else if (data instanceof HighSchoolBean) {
            HighSchoolBean highSchoolBean = (HighSchoolBean) data;
            List<HighSchoolBean.DataBean.RecordsBean> list_high = highSchoolBean.getData().getRecords();
            // Both lists are rebuilt in the same loop, so each index names the same school in
            // both.
            highSchools = new ArrayList<>();
            schoolNames = new ArrayList<>();
            for (int i = 0; i < list_high.size(); i++) {
                BBean bBean = new BBean();
                bBean.setId(list_high.get(i).getId());
                bBean.setName(list_high.get(i).getName());
                highSchools.add(bBean);
                schoolNames.add(list_high.get(i).getName());
            }
            // The popup opens for every school reply, even one whose record list is empty.
            checkSchool();
        }
    }

    /**
     * A failure only closes the loading dialog; no message is shown here.
     */
    @Override
    public void error(Object error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Same popup setup as checkwlk, but fed with schoolNames. The confirmed name goes to
     * highSchoolTv and its wheel index to selectedSchoolIndex, which submit uses to look up the id
     * in highSchools.
     */
    private void checkSchool() {
        View parentView = View.inflate(StudentRegisterActivity.this, R.layout.pop_window_data, null);
        final PopupWindow pop = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置弹出窗体的背景
        pop.setAnimationStyle(R.style.picture_WeChat_style);
        pop.setBackgroundDrawable(new ColorDrawable(defaultColor));
        pop.setOutsideTouchable(true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 100);
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        //设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //关闭时恢复背景亮度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        WheelView loopView = parentView.findViewById(R.id.loopView);
        TextView queding = parentView.findViewById(R.id.queding);
        TextView quxiao = parentView.findViewById(R.id.quxiao);

        // Reopening the popup preselects the school already shown when its name appears in the
        // current list.
        String s = highSchoolTv.getText().toString();
        for (int i = 0; i < schoolNames.size(); i++) {
            if (s.equals(schoolNames.get(i))) {
                loopView.setSeletion(i);
            }
        }
        loopView.setOffset(2);
        loopView.setItems(schoolNames);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection falls back to the first school and index 0. A district with
                // no schools shows none, which the submit check reports.
                if (loopView.getSeletedItem().equals("") && !schoolNames.isEmpty()) {
                    highSchoolTv.setText(schoolNames.get(0));
                    selectedSchoolIndex = 0;
                } else {
                    highSchoolTv.setText(loopView.getSeletedItem());
                    selectedSchoolIndex = loopView.getSeletedIndex();
                }

                pop.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.showAtLocation(highSchoolTv, Gravity.BOTTOM, 0, 0);
    }


}

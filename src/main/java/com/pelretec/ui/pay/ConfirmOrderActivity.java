/*
 * Runs the checkout for the membership level passed in the "level" extra, which defaults to 0 when
 * absent. Tapping commit posts that level and a payment method code to "payment/college-pro"
 * through the presenter, which later calls success with a reply bean whose type picks the branch.
 * A WeChat reply is turned into a PayReq, sent through IWXAPI, and its order summary is shown and
 * the paid amount saved. An Alipay reply is paid on a worker thread, and the result map comes back
 * to mHandler on the main thread. A "9000" status requests the user profile, and a successful
 * InfoBean reply stores it and opens PaySucceedActivity.
 */
package com.pelretec.ui.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.InfoBean;
import com.pelretec.ui.bean.WxPayBean;
import com.pelretec.ui.bean.ZFBPayBean;
import com.pelretec.ui.bean.ZfbBean;
import com.pelretec.ui.pay.succeed.PaySucceedActivity;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements ViewI {

    /**
     * These fields stay null until ButterKnife.bind runs in initView, so nothing may touch them
     * before then.
     */
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.yhm_tv)
    TextView yhmTv;
    @BindView(R.id.yh_tv)
    TextView yhTv;
    @BindView(R.id.moneny)
    TextView moneny;
    /**
     * Message.what tag for Alipay results sent from the pay thread to mHandler; handleMessage
     * ignores every other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    //会员等级
    private int level;
    /**
     * Created in initData; clicks, success and the handler all call it, so they assume initData
     * has already run.
     */
    private PresenterImpl presenter;
    /**
     * Amount paid from the last WeChat order reply; it is shown in moneny and saved as text under
     * "money".
     */
    private int payment;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("确认订单", 0, null);
        myActionBar.setBarImage("1", v -> finish());
        // DiagnoseActivity passes 2 and FaceToFaceActivity passes 4; the value is sent unchanged
        // as vipLevel when commit is tapped.
        level = getIntent().getIntExtra("level", 0);
    }



    @Override
    public void initData() {
        presenter = new PresenterImpl(this);

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so handleMessage may show toasts and call the presenter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZfbBean payResult = new ZfbBean((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();//同步返回需要验证的信息
                    // The status is compared as a string, so a null status fails both checks and
                    // falls into the failure toast.
                    String resultStatus = payResult.getStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The success screen does not open here; it opens only once this profile
                        // request comes back to success as an InfoBean with the success code.
                        presenter.onGetStartRequest("user/profile", InfoBean.class);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // For this status only a toast is shown; no profile request is made and
                        // the screen stays open.
                        Toast.makeText(ConfirmOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.commit, R.id.rb_wx, R.id.rb_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // One map carries vipLevel and paymentMethod, with 1 for WeChat and 0 for Alipay;
                // the reply class passed with it decides which branch of success handles the
                // answer.
                HashMap<String, Object> collegePro = new HashMap<>();
                if (rbWx.isChecked()) {
                    collegePro.put("vipLevel", level);
                    collegePro.put("paymentMethod", 1);
                    presenter.postbody("payment/college-pro", collegePro, WxPayBean.class);

                }
                // The checks are separate ifs, so nothing is posted when neither button is
                // checked.
                if (rbZfb.isChecked()) {
                    collegePro.put("vipLevel", level);
                    collegePro.put("paymentMethod", 0);
                    presenter.postbody("payment/college-pro", collegePro, ZFBPayBean.class);
                }

                break;
            // Tapping a radio button only shows a toast; its checked state is read later, when
            // commit is tapped.
            case R.id.rb_wx:
                ToastUtils.show("微信支付");
                break;
            case R.id.rb_zfb:
                ToastUtils.show("支付宝支付");
                break;
        }
    }

    @Override
    public void success(Object data) {
        // Replies whose code is not SUCCEDCODE fall through every branch and are dropped with no
        // message to the user.
        if (data instanceof WxPayBean) {
            WxPayBean wxPayBean = (WxPayBean) data;
            if (wxPayBean.getCode() == ApiConstant.SUCCEDCODE) {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, "YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                // Every PayReq field except sign is copied from the server's weChatPaymentInfo, so
                // the request matches the order the server prepared.
                request.appId = wxPayBean.getData().getWeChatPaymentInfo().getAppid();
                request.partnerId = wxPayBean.getData().getWeChatPaymentInfo().getPartnerid();
                request.prepayId = wxPayBean.getData().getWeChatPaymentInfo().getPrepayid();
                request.nonceStr = wxPayBean.getData().getWeChatPaymentInfo().getNoncestr();
                request.timeStamp = wxPayBean.getData().getWeChatPaymentInfo().getTimestamp();
                request.packageValue = wxPayBean.getData().getWeChatPaymentInfo().getPackageX();
                request.sign = "MD5";
                // The app is registered with the WeChat API before sendReq, and the request is
                // sent after that.
                wxApi.registerApp("YOUR_WECHAT_REGISTER_APP_ID");
                wxApi.sendReq(request);
                // The subject, discount and amount views are filled only on this WeChat path; the
                // Alipay path leaves them as the layout set them.
                WxPayBean.DataBean.PayOrderBean payOrder = wxPayBean.getData().getPayOrder();
                subjectTv.setText(payOrder.getSubject());
                // The discount is an int difference, e.g. payable 199 and payment 149 give i = 50,
                // shown as "- ¥ 50".
                int i = payOrder.getPayable() - payOrder.getPayment();
                yhTv.setText("- ¥ " + i);
                payment = payOrder.getPayment();
                moneny.setText("¥ " + payment);
                // The amount is stored as a string in the private "data" preferences, e.g. 149
                // becomes "149"; apply writes it to disk in the background.
                SharedPreferences preferences = getSharedPreferences("data",MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("money",payment+"");
                editor.apply();

            }

        } else if (data instanceof ZFBPayBean) {
            ZFBPayBean zfbPayBean = (ZFBPayBean) data;
            if (zfbPayBean.getCode() == ApiConstant.SUCCEDCODE) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                        // payV2 blocks until the Alipay flow returns its result map, so the map is
                        // handed to mHandler instead of being used on this thread.
                        Map<String, String> result = alipay.payV2(zfbPayBean.getData().getAliPaymentInfo(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // sendMessage queues the result onto the main thread, where handleMessage
                        // reads it under SDK_PAY_FLAG.
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

        }else if(data instanceof InfoBean){
            InfoBean infoBean = (InfoBean) data;
            if (infoBean.getCode()== ApiConstant.SUCCEDCODE){
                // The profile is stored before the next screen starts, so later getUserInfo reads,
                // such as the vipLevel checks in DiagnoseActivity and FaceToFaceActivity, see the
                // refreshed data.
                InfoSava.getInstance().setUserInfo(infoBean.getData());
                startActivity(new Intent(ConfirmOrderActivity.this,PaySucceedActivity.class));
                // finish takes the checkout screen off the back stack, so going back from the
                // success screen skips it.
                finish();
            }
        }

    }

    /**
     * Request errors are ignored: no toast is shown and no state changes.
     */
    @Override
    public void error(Object message) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_confirm_order;
    }
}

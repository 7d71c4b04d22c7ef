/*
 * Abstract base for the app's activities. onCreate inflates the layout from initLayout(),
 * registers the activity with ActivityCollectorUtil, then runs initView(), the translucent
 * status-bar setup, network-change receiver registration and finally initData(), so subclasses can
 * rely on their views existing before initData() runs. The receiver registered in onCreate is
 * unregistered in onDestroy behind a flag, and back presses first dismiss the soft keyboard.
 */
package com.pelretec.base;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.pelretec.receiver.NetWorkChangReceiver;
import com.pelretec.utils.activitymanger.ActivityCollectorUtil;
import com.pelretec.utils.status.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {

    private NetWorkChangReceiver netWorkChangReceiver;
    /**
     * Set true only at the end of netWork(); onDestroy checks it so unregisterReceiver runs only
     * for a receiver that was actually registered.
     */
    private boolean isRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView() so subclasses can look up views in the inflated layout.
        setContentView(initLayout());
        ActivityCollectorUtil.addActivity(this);
        initView();
        //设置状态栏沉浸
        immersion();
        netWork();
        initData();
    }

    // 沉浸式
    private void immersion() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // When the dark status-bar text cannot be applied, falls back to painting the status bar
        // with a translucent black ARGB colour.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    private void netWork() {
        //创建BroadcastReceiver的实例
        netWorkChangReceiver = new NetWorkChangReceiver();
        //创建IntentFilter的实例并添加相应的网络变化事件
        IntentFilter intentFilter = new IntentFilter();
        // Wi-Fi on/off, Wi-Fi network state and general connectivity changes all go to the same
        // receiver.
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //调用registerReceiver()方法注册
        registerReceiver(netWorkChangReceiver, intentFilter);
        isRegistered = true;
    }

    // 初始化布局
    public abstract int initLayout();

    // 初始化视图控件
    public abstract void initView();

    // 加载数据
    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when netWork() never ran, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (isRegistered) {
            unregisterReceiver(netWorkChangReceiver);
        }
    }

    @Override
    public void onBackPressedSupport() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the window's soft input mode is not
        // SOFT_INPUT_STATE_HIDDEN and a view has focus; every branch ends in the one default back,
        // super.onBackPressedSupport().
        if (imm != null && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                super.onBackPressedSupport();
            } else {
                super.onBackPressedSupport();
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Same keyboard-hiding check as onBackPressedSupport but without navigating back; does nothing
     * when no view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

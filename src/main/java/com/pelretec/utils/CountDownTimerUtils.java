/*
 * Counts down on a text button, disabling it and showing the seconds left until onFinish restores
 * it.
 */
package com.pelretec.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

// 获取验证码按钮的倒计时: 计时中不可点击并显示剩余秒数, 结束后恢复原文字
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        // The label is captured here, so the button must already show its idle text.
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds up, so 59,990 ms left shows 60 and 1,500 ms shows 2.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}

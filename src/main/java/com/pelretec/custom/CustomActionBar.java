/*
 * Title bar that inflates incloud_title into itself and keeps references to its back, title and
 * right-side views. It matches CActionBar except that initViews leaves the layout's
 * StatusBarHeightView as the layout declares it. The back icon finishes the hosting Activity until
 * setBarImage replaces that listener. The chained setBar* calls return this and route through
 * string-keyed init* helpers that set icons, texts and listeners or hide the view.
 */
package com.pelretec.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelretec.R;
import com.pelretec.app.MyApplication;

/**
 * 自定义的ActionBar，点击事件由调用者控制
 */
public class CustomActionBar extends FrameLayout {
    /**
     * Filled by initViews from both constructors, before any setter can be called.
     */
    private ImageView iv_back;
    private TextView tv_title, tv_qx, tv_fb;
    private TextView tv_right;
    private ImageView img_right;

    public CustomActionBar(Context context) {
        super(context);
        initViews(context);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Attaches the inflated layout to this bar; another call would add a second copy.
     */
    public void initViews(Context context) {
        inflate(context, R.layout.incloud_title, this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_right = (ImageView) findViewById(R.id.img_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_fb = (TextView) findViewById(R.id.tv_fb);
        tv_qx = (TextView) findViewById(R.id.tv_qx);
        //点击默认事件
        iv_back.setOnClickListener(new OnClickListener() {
            // Finishing via a cast of getContext() to Activity means the bar only works when built
            // with an Activity context.
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * @Description：左方的布局图片
     */
    public CustomActionBar setBarImage(String type, OnClickListener onClickListener) {
        // For types other than "1" and "2" the default finish listener is kept; "3" also hides the
        // icon.
        initImage(iv_back, type, onClickListener);
        return this;
    }

    /**
     * @Description：标题方的文字
     */
    public CustomActionBar setBarCenter(String title, int img, OnClickListener onClickListener) {
        // Resolves img as a drawable resource for the title's left side; img 0 cannot be resolved,
        // so only the text and listener are applied.
        initTextView(tv_title, title, img, onClickListener);
        return this;
    }

    /**
     * @Description：右方的布局图片
     */
    public CustomActionBar setBarRightImage(String type, OnClickListener onClickListener) {
        // Unrecognised types hide img_right rather than leaving it unchanged.
        initImageRight(img_right, type, onClickListener);
        return this;
    }

    /**
     * @Description：右方的文字
     */
    public CustomActionBar setBarRightText(String type, OnClickListener onClickListener) {
        initImageClear(tv_right, type, onClickListener);
        return this;
    }
    /**
     * @Description：右方的文字
     */
    public CustomActionBar setBarRightFb(Boolean type, OnClickListener onClickListener) {
        // A null Boolean fails on unboxing inside initImageFb.
        initImageFb(tv_fb, type, onClickListener);
        return this;
    }
    /**
     * @Description：右方的文字
     */
    public CustomActionBar setBarRightQx(Boolean type, OnClickListener onClickListener) {
        // Uses the same toggle as setBarRightFb, on tv_qx.
        initImageFb(tv_qx, type, onClickListener);
        return this;
    }

    /**
     * @param centerText 中间的标题文字
     */
    void initTextView(TextView textView, String centerText, int img, OnClickListener onClickListener) {

        //使用代码设置drawableleft
        //为空判断的是文件夹与mipmap的错误
        Drawable drawable = null;
        // Resources.NotFoundException is caught and ignored so an unusable id still lets the text
        // be set.
        try {
            drawable = ContextCompat.getDrawable(MyApplication.getContext(), img);
        } catch (Resources.NotFoundException r) {
        }

        if (drawable != null) {
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Places the icon at the start of the text using the bounds given by setBounds.
            textView.setCompoundDrawables(drawable, null, null, null); //设置左图标

        }

        textView.setText(centerText);
        // Visibility is reset to VISIBLE on each call.
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(onClickListener);

    }

    /**
     * @param imgType 左方图片  1：返回  2：关闭 3：隐藏
     */
    void initImage(ImageView imageView, String imgType, OnClickListener onClickListener) {

        // Exact string match; passing null throws NullPointerException before any branch.
        if (imgType.equals("1")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.left_black));
            imageView.setOnClickListener(onClickListener);
        } else if (imgType.equals("2")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.btn_close));
            imageView.setOnClickListener(onClickListener);
        } else if (imgType.equals("3")) {
            // Hiding is one-way here: later calls with "1" or "2" swap the image but leave the
            // view gone.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * @param imgType 右方图片  add/more：消息  clear：清空  three：更多  collect_u：收藏  其他：隐藏
     */
    void initImageRight(ImageView imageView, String imgType, OnClickListener onClickListener) {

        // "add" and "more" give the same message icon.
        if (imgType.equals("add")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.message));
            imageView.setOnClickListener(onClickListener);
        } else if (imgType.equals("more")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.message));
            imageView.setOnClickListener(onClickListener);
        } else if (imgType.equals("clear")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.trash));
            imageView.setOnClickListener(onClickListener);
        } else if (imgType.equals("three")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.three_point));
            imageView.setOnClickListener(onClickListener);
        } else if (imgType.equals("collect_u")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(), R.mipmap.collect_u));
            imageView.setOnClickListener(onClickListener);
        } else {
            // The fallback hides the view, and no branch makes it visible again.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * @param imgType 右方文字  clear：清空  add：添加  fb：发表  其他：隐藏
     */
    void initImageClear(TextView textView, String imgType, OnClickListener onClickListener) {

        if (imgType.equals("clear")) {
            textView.setText("清空");
            textView.setOnClickListener(onClickListener);
        } else if (imgType.equals("add")) {
            textView.setText("添加");
            textView.setOnClickListener(onClickListener);
        }else if (imgType.equals("fb")) {
            textView.setText("发表");
            textView.setOnClickListener(onClickListener);
        }  else {
            // An unknown key hides tv_right; the other branches leave its visibility as it was.
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * @param ft 右方文字是否显示
     */
    void initImageFb(TextView textView, Boolean ft, OnClickListener onClickListener) {

        // true shows and wires the view; false hides it without clearing an earlier listener; null
        // fails on unboxing.
        if (ft) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(onClickListener);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
    /**
     * @param ft 右方文字是否显示
     */
    void initImageQx(TextView textView, Boolean ft, OnClickListener onClickListener) {

        if (ft) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(onClickListener);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}

/*
 * Feedback screen. The user picks a kind with two radio buttons, types text under a live
 * remaining-character counter and adds up to six pictures through the inherited picture grid. The
 * publish text in the action bar goes on only when the trimmed text is non-empty, and then hands
 * over to the inherited uploadNext. submit is the hook that turns the addresses it is given, the
 * kind and the text into one POST to the feedback endpoint. submitted then reports success.
 */
package com.pelretec.ui.drawer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.PictureUploadActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: 类型 (1 问题反馈 / 2 产品建议), 文字和图片. 提交时先逐张上传图片, 再把地址随反馈一起发送.
 */
public class FeedbackActivity extends PictureUploadActivity {
    /**
     * Only feeds the counter text. For example, 30 characters typed shows 170 left.
     */
    private static final int MAX_WORDS = 200;
    private static final int MAX_PICTURES = 6;

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.rv_fss)
    RecyclerView rvFss;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.textViewRemainingWords)
    TextView textViewRemainingWords;
    @BindView(R.id.wtfk_rb)
    RadioButton wtfkRb;
    @BindView(R.id.cpjy_rb)
    RadioButton cpjyRb;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    /**
     * Sent as "type". It stays 1 until a radio click changes it, so the 问题反馈 kind is sent when
     * neither button is tapped.
     */
    private int type = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // Must run first, because it fills the @BindView fields that every following line uses.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("意见反馈", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myActionBar.setBarRightText("fb", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as empty, so nothing is uploaded or sent.
                if (edContent.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入反馈内容");
                } else {
                    // From here the inherited upload flow takes over and ends in submit.
                    uploadNext();
                }
            }
        });
        textViewRemainingWords.setText("还可输入" + MAX_WORDS + "字");
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed length, spaces included.
                textViewRemainingWords.setText("还可输入" + (MAX_WORDS - s.length()) + "字");
            }
        });
        initPictures(rvFss, MAX_PICTURES);
    }

    @OnClick({R.id.wtfk_rb, R.id.cpjy_rb})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wtfk_rb:
                type = 1;
                break;
            case R.id.cpjy_rb:
                type = 2;
                break;
        }
    }

    @Override
    protected void submit(ArrayList<String> urls) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The text is trimmed again here, so leading and trailing spaces never reach the server.
        map.put("content", edContent.getText().toString().trim());
        map.put("urls", urls);
        presenter.postbody(ApiConstant.FEEDBACK_URL, map, GmBean.class);
    }

    @Override
    protected void submitted() {
        ToastUtils.show("提交成功");
    }
}

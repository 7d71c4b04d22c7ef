/*
 * Collects one custom label from a text field and returns it to the calling screen as an activity
 * result. The action bar's left image finishes with result code 2 and an empty "data" extra. The
 * right "add" text validates the entry: empty input shows a toast, and input over 8 characters
 * swaps the hint for the error text and keeps the screen open. Any other input is returned as the
 * "data" extra with the same result code 2, so a caller tells a cancel from an addition by whether
 * "data" is empty.
 */
package com.pelretec.ui.login.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;

public class LoginAddLableActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.et_lable)
    EditText etLable;
    @BindView(R.id.remind)
    TextView remind;
    @BindView(R.id.remind_error)
    TextView remindError;
    private PresenterImpl presenter;
    private String label;

    @Override
    public int initLayout() {
        return R.layout.activity_add_lable;
    }

    @Override
    public void initView() {
        // ButterKnife.bind has to run before the action bar is configured below, because the bound
        // fields stay null until the generated binding fills them.
        ButterKnife.bind(this);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("data", "");
                // Both exits use result code 2 rather than the platform's OK or cancel codes, and
                // the caller checks for exactly 2.
                setResult(2, intent);
                finish();
            }
        });

        myActionBar.setBarRightText("add", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                label = etLable.getText().toString();
                if (label.isEmpty()) {

                    ToastUtils.show("标签不能为空");
                } else {
                    // The limit counts UTF-16 chars, so an 8-character entry such as "abcdefgh"
                    // passes and a 9-character one shows the error without finishing.
                    if (label.length() > 8) {
                        remind.setVisibility(View.GONE);
                        remindError.setVisibility(View.VISIBLE);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("label", label);
                        Intent intent = new Intent();
                        intent.putExtra("data", label);
                        setResult(2, intent);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
    }

    @Override
    public void success(Object obj) {
    }

    @Override
    public void error(Object obj) {

    }
}

/*
 * Shows a profile edit form prefilled from the launching intent. initData checks one of two
 * subject radio buttons and fills the score field. The confirm button only shows a toast, and this
 * code neither sends nor saves anything entered here.
 */
package com.pelretec.ui.drawer;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.ToastUtils;

public class MineInfoActivity extends BaseActivity {


    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.ed_zf)
    EditText edZf;
    @BindView(R.id.wk)
    RadioButton wk;
    @BindView(R.id.lk)
    RadioButton lk;
    @BindView(R.id.rg_subjec)
    RadioGroup rgSubjec;
    @BindView(R.id.confirm_password)
    TextView confirmPassword;

    @Override
    public int initLayout() {
        return R.layout.mine_info;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("编辑个人资料", 0, null);

        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras must be present, since each is dereferenced without a null check.
        String mineSubject = intent.getStringExtra("mineSubject");
        String mineScore = intent.getStringExtra("mineScore");
        // Any subject other than the first literal, including an unexpected one, checks lk.
        if (mineSubject.equals("文科")) {
            wk.setChecked(true);
        } else {
            lk.setChecked(true);
        }
        // Removes every occurrence of the suffix literal, so a value of 600 followed by it fills
        // the field with 600.
        String score = mineScore.replace("分", "");
        edZf.setText(score);

    }


    @OnClick(R.id.confirm_password)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_password) {
            ToastUtils.show("修改成功");
        }
    }
}

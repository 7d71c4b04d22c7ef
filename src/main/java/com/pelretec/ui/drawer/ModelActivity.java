/*
 * Lets the user pick an exam mode from three radio buttons split over two groups. Listeners that
 * clear the other group make the two groups behave as one choice. initData checks the button named
 * by the model extra and then installs those listeners. The confirm click either reports that a
 * mode is already set in the stored profile or shows the checked button's text.
 */
package com.pelretec.ui.drawer;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.ToastUtils;

public class ModelActivity extends BaseActivity {


    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.pz)
    RadioButton pz;
    @BindView(R.id.dz)
    RadioButton dz;
    @BindView(R.id.yt)
    RadioButton yt;
    @BindView(R.id.rg_model)
    RadioGroup rgModel;
    @BindView(R.id.rg_model1)
    RadioGroup rgModel1;

    @Override
    public int initLayout() {
        return R.layout.activity_update_model;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("模式", 0, null);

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
        String model = intent.getStringExtra("model");
        // A model value matching none of the three literals leaves every button unchecked, and a
        // missing extra makes equals throw.
        if (model.equals("普招")) {
            pz.setChecked(true);
        } else if (model.equals("单招")) {
            dz.setChecked(true);
        } else if (model.equals("艺体生")){
            yt.setChecked(true);
        }
        // Installed after the initial check, so prefilling does not trigger the clearing logic.
        rgModel.setOnCheckedChangeListener(new OnRgModelCheckedChangeListener());
        rgModel1.setOnCheckedChangeListener(new OnRgModel1CheckedChangeListener());

    }

    @OnClick(R.id.confirm_model)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_model) {
            // A non-zero exam mode in the stored profile means a mode was already chosen, so no
            // selection is shown.
            if(InfoSava.getInstance().getUserInfo().getProfile().getExamMode() != 0){
                ToastUtils.show("您已经填选择过模式");
            }else {
                RadioButton checkedRadioButtonOne = findViewById(rgModel.getCheckedRadioButtonId());
                RadioButton checkedRadioButtonTwo = findViewById(rgModel1.getCheckedRadioButtonId());
                // Uses the second group's button when the first group has none checked; with none
                // checked in either group there is nothing to show.
                if (checkedRadioButtonOne != null || checkedRadioButtonTwo != null) {
                    ToastUtils.show(checkedRadioButtonOne != null ? checkedRadioButtonOne.getText() + "" : checkedRadioButtonTwo.getText() + "");
                }
            }
        }
    }

    private class OnRgModelCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Checking pz or dz clears the yt group. clearCheck then calls that group's listener
            // with -1, which matches no id there, so the clearing does not bounce back.
            switch (checkedId) {
                case R.id.dz:
                    if (dz.isChecked()) {
                        rgModel1.clearCheck();
                    }
                    break;
                case R.id.pz:
                    if (pz.isChecked()) {
                        rgModel1.clearCheck();
                    }
                    break;
            }
        }
    }

    private class OnRgModel1CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Checking yt clears the other group. The -1 that clearCheck then reports matches
            // neither case there, so nothing loops.
            if (checkedId == R.id.yt) {
                if (yt.isChecked()) {
                    rgModel.clearCheck();
                }
            }
        }
    }


}

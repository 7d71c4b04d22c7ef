/*
 * Lets a teacher edit their signature. The confirm button posts the EditText text to the
 * teacher-info endpoint through the presenter. A successful reply returns that text to the caller
 * as result code 1 with extra "data" and closes the screen. Error replies are ignored, so the
 * screen stays open.
 */
package com.pelretec.ui.space.teacher;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;

public class UpInfoActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.qm_ed)
    EditText qmEd;
    private PresenterImpl presenter;


    @Override
    public int initLayout() {
        return R.layout.activity_upinfo;
    }

    @Override
    public void initView() {
        // Must come first, because myActionBar and qmEd stay null until the binding fills them.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("修改资料",0,null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
    }

    @Override
    public void success(Object data) {
        if(data instanceof GmBean){
            GmBean gmBean = (GmBean) data;
            // Only a GmBean whose code equals SUCCEDCODE closes the screen; any other code or
            // reply type does nothing.
            if(gmBean.getCode()== ApiConstant.SUCCEDCODE){
                ToastUtils.show("修改成功");
                Intent intent = new Intent();
                // The text is read again from the field when the reply arrives, so an edit made
                // after pressing confirm is what gets returned.
                String signature = qmEd.getText().toString();
                intent.putExtra("data",signature);
                Log.i("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq",signature);
                setResult(1,intent);
                finish();
            }
        }
    }

    @Override
    public void error(Object data) {

    }

    @OnClick({R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // The body carries only the signature key, and GmBean is the expected reply type.
                HashMap<String, Object> map = new HashMap<>();
                map.put("signature",qmEd.getText().toString());
                presenter.postbody(ApiConstant.UP_TEACHER_INFO_URL, map, GmBean.class);
                break;
        }
    }
}

/*
 * Lets the user enter a single score and posts it to the score endpoint, closing the screen once
 * the server replies with the success code. The activity is its own presenter callback. initView
 * binds the views and sets up the bar, and initData creates the presenter. A click on commit sends
 * the request, and success handles the parsed reply.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class GkScoreActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.score_et)
    EditText scoreEt;
    @BindView(R.id.commit)
    TextView commit;
    private PresenterImpl presenter;
    /**
     * Created on the first commit and reused, so each commit overwrites the one score entry.
     */
    private HashMap<String, Object> map;

    @Override
    public int initLayout() {
        return R.layout.activity_gk_score;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("高考成绩", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
    }

    @Override
    public void success(Object response) {
        if (response instanceof GmBean){
            GmBean gmBean = (GmBean) response;
            // A reply with any other code leaves the screen open and shows no message.
            if (gmBean.getCode() == ApiConstant.SUCCEDCODE){
                ToastUtils.show("填写成功");
                finish();
            }
        }
    }

    @Override
    public void error(Object response) {

    }

    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            if(map == null){
                map = new HashMap<>();
            }
            // The trimmed text is sent as is, so an empty field sends an empty string.
            map.put("score",scoreEt.getText().toString().trim());
            presenter.postbody(ApiConstant.SCORE_URL, map,GmBean.class);
        }
    }
}

/*
 * Lets a student pick one exam mode and one or two adjacent score ranges, then submits them as a
 * profile update and moves on to LoginStudentCheckLableActivity. initData sets up two two-column
 * grids with shared spacing, then requests modes and score ranges. success() fills the adapters
 * and also handles the submit reply, telling them apart by type. Mode clicks keep at most one mode
 * checked and store its value in model, with 0 meaning none. Confirm merges the checked ranges
 * into minS and maxS, fills a reused map, and posts only after the dialog's confirm button.
 */
package com.pelretec.ui.login.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.ModelAdapter;
import com.pelretec.ui.adapter.ScoreAdapter;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.ModelBean;
import com.pelretec.ui.bean.ScoreBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;
import java.util.List;

public class LoginStudentCheckModelActivity extends BaseActivity implements ViewI {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.score_rv)
    RecyclerView scoreRv;
    @BindView(R.id.model_rv)
    RecyclerView modelRv;

    @BindView(R.id.confirm_model)
    TextView confirmModel;

    private ModelAdapter modelAdapter;
    private ScoreAdapter scoreAdapter;
    private PresenterImpl presenter;
    private List<ModelBean.DataBean> modelList;
    private List<ScoreBean.DataBean> scoreList;
    private SpacesItemDecoration decoration;
    /**
     * Value of the checked mode, or 0 when none is checked; confirm refuses to submit while it is
     * 0.
     */
    int model = 0;
    /**
     * minS and maxS hold the lowest minimum and highest maximum over the checked score ranges;
     * checkMaxandMin() recomputes them on each confirm, and -1 means unset.
     */
    int minS = -1;
    int maxS = -1;
    private HashMap<String, Object> map;

    @Override
    public int initLayout() {
        return R.layout.activity_model;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("模式", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        // A single decoration instance, 20 px on every side, is shared by both grids.
        decoration = new SpacesItemDecoration(20);
        // Adapters and listeners are set up before the requests start, so success() can fill them
        // whenever the responses arrive.
        setModel();
        setScore();

        presenter = new PresenterImpl(this);
        presenter.onGetStartRequest(ApiConstant.MODEL_URL, ModelBean.class);
        presenter.onGetStartRequest(ApiConstant.SCORE_RANGE_URL, ScoreBean.class);
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space;
        }
    }

    private void setModel() {
        modelRv.setLayoutManager(new GridLayoutManager(this, 2));
        modelRv.addItemDecoration(decoration);
        modelAdapter = new ModelAdapter();
        modelRv.setAdapter(modelAdapter);
        modelAdapter.setRvItemClickListener(new ModelAdapter.onRvItemClickListener() {
            @Override
            public void OnRvItemClickListener(int i) {
                // Unchecks every other entry first, so only the clicked entry can stay checked;
                // clicking the checked entry again unchecks it and resets model to 0.
                for (int j = 0; j < modelList.size(); j++) {
                    if (j != i) {
                        model = 0;
                        modelList.get(j).setCheck(false);
                    }
                }
                if (modelList.get(i).isCheck()) {
                    model = 0;
                    modelList.get(i).setCheck(false);
                } else {
                    modelList.get(i).setCheck(true);
                    model = modelList.get(i).getValue();
                }
                // Refreshes the whole list because any other entry may have been unchecked.
                modelAdapter.notifyDataSetChanged();

            }
        });

    }

    private void setScore() {

        scoreRv.setLayoutManager(new GridLayoutManager(this, 2));
        scoreRv.addItemDecoration(decoration);
        scoreAdapter = new ScoreAdapter();
        scoreRv.setAdapter(scoreAdapter);
        scoreAdapter.setRvItemClickListener(new ScoreAdapter.onRvItemClickListener() {
            @Override
            public void OnRvItemClickListener(final int i, ScoreBean.DataBean dataBean) {
                // Only selecting a range is restricted; unchecking a checked range always goes
                // through the else branch.
                if (!dataBean.isCheck()) {
                    List<ScoreBean.DataBean> data = scoreAdapter.getData();
                    int a = 0;
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).isCheck()) {
                            a++;
                        }
                    }
                    // With two ranges already checked, a third cannot be added.
                    if (a >= 2) {
                        ToastUtils.show("只可选择一个或两个相邻分数区间");
                    } else {
                        int b = -1;
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).isCheck()) {
                                b = j;
                                break;
                            }
                        }
                        // With one range checked, the new one must sit next to it in the list: b=2
                        // and i=3 give c=-1 and are allowed, while i=4 gives c=-2 and is refused.
                        // With none checked, b stays -1 and the click is accepted.
                        if (b > -1 && b != i) {
                            int c = b - i;
                            if (c == 1 || c == -1) {
                                scoreAdapter.setCheckStatue(i, !dataBean.isCheck());
                            } else {
                                ToastUtils.show("只可选择一个或两个相邻分数区间");
                            }

                        } else {
                            scoreAdapter.setCheckStatue(i, !dataBean.isCheck());
                        }
                    }
                } else {
                    scoreAdapter.setCheckStatue(i, !dataBean.isCheck());
                }

            }
        });
    }


    @Override
    public void success(Object data) {
        // Responses are told apart by type; for modes and score ranges a non-success code is
        // ignored without a message.
        if (data instanceof ModelBean) {
            ModelBean modelBean = (ModelBean) data;
            if (modelBean.getCode() == ApiConstant.SUCCEDCODE) {
                modelList = modelBean.getData();
                modelAdapter.setNewData(modelList);
            }
        } else if (data instanceof ScoreBean) {
            ScoreBean scoreBean = (ScoreBean) data;
            if (scoreBean.getCode() == ApiConstant.SUCCEDCODE) {
                scoreList = scoreBean.getData();
                scoreAdapter.setNewData(scoreList);
            }
        } else if (data instanceof GmBean) {
            GmBean gmBean = (GmBean) data;
            if (gmBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("提交成功");
                // On success moves on to label selection and finishes this screen.
                Intent intent = new Intent(LoginStudentCheckModelActivity.this, LoginStudentCheckLableActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.show(gmBean.getMessage());
            }
        }
    }

    @Override
    public void error(Object data) {
    }

    @OnClick({R.id.confirm_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_model:
                // Checks the mode first, then that at least one score range is checked.
                if (model == 0) {
                    ToastUtils.show("您还未选模式！");

                } else if (!checkIsSelect()) {
                    ToastUtils.show("您还未选分数段！");
                } else {

                    View view1 = getLayoutInflater().inflate(R.layout.mode_pop, null);//提示框
                    final Dialog dialog = new Dialog(this, R.style.style_dialog);//创建Dialog并设置样式主题
                    dialog.setContentView(view1);
                    dialog.show();

                    // The map is created once and reused; each confirm overwrites examMode and
                    // minScore, and puts or drops maxScore.
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    // Must run before the puts, because minS and maxS are refreshed only here.
                    checkMaxandMin();

                    map.put("examMode", model);
                    map.put("minScore", minS);

                    // maxScore is put only when the merged maximum is non-zero; else an earlier
                    // confirm's maxScore is dropped.
                    if (maxS != 0) {
                        map.put("maxScore", maxS);
                        Log.e("qqqqqqqqqqqqqqqqqqqqqqqqq", "模式：" + model + "最小分：" + minS + "最大分：" + maxS);
                    } else {
                        map.remove("maxScore");
                        Log.e("qqqqqqqqqqqqqqqqqqqqqqqqq", "模式：" + model + "最小分：" + minS);
                    }


                    view1.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ToastUtils.show("取消");
                        }
                    });
                    // The post uses the map as filled above; its GmBean reply goes to success().
                    view1.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            presenter.postbody(ApiConstant.USER_PROFILE_URL, map, GmBean.class);
                        }
                    });

                }
                break;
        }
    }

    /**
     * Example: ranges 60–70 and 70–80 checked give minS 60 and maxS 80. With nothing checked both
     * stay -1, but confirm calls this only after checkIsSelect() returns true.
     */
    private void checkMaxandMin() {
        minS = -1;
        maxS = -1;
        List<ScoreBean.DataBean> data = scoreAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            ScoreBean.DataBean dataBean = data.get(i);
            if (dataBean.isCheck()) {
                // The <= and >= comparisons mean that equal values simply reassign the same
                // number.
                if (minS == -1 || dataBean.getMinValue() <= minS) {
                    minS = dataBean.getMinValue();

                }

                if (maxS == -1 || dataBean.getMaxValue() >= maxS) {
                    maxS = dataBean.getMaxValue();
                }

            }

        }
    }

    /**
     * Returns true when any adapter entry is checked; it scans the whole list even after finding
     * one.
     */
    private boolean checkIsSelect() {
        boolean isSelect = false;
        List<ScoreBean.DataBean> data = scoreAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ScoreBean.DataBean dataBean = data.get(i);
            if (dataBean.isCheck()) {
                isSelect = true;
            }
        }
        return isSelect;
    }

}

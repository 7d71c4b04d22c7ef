/*
 * Loads a list of labels from the server, shows each one as a checkbox tag in a flow layout, and
 * submits the chosen label ids as a profile update. initData starts the label request. success()
 * receives both the label list and the submit reply and tells them apart by type. Tag clicks flip
 * the check flag on the shared lableList entry and keep num as a running count, which enables the
 * confirm button once two or more are checked. Confirm counts the flags again, requires two to
 * five, and posts only after the user accepts a dialog; a successful reply opens MainActivity and
 * closes this screen.
 */
package com.pelretec.ui.login.student;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.TeacherTagFlowLayout;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.LableBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.retrofit.RetrofitManager;
import com.pelretec.view.ViewI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;
import java.util.Map;

public class LoginStudentCheckLableActivity extends BaseActivity implements ViewI {

    @BindView(R.id.rv_lable)
    TeacherTagFlowLayout rvLable;
    @BindView(R.id.confirm_lable)
    TextView confirmLable;

    private PresenterImpl presenter;

    @BindView(R.id.tv_zs)
    TextView tvZs;
    /**
     * Filled from the label response; each entry's check flag is the selection state that the
     * confirm handler reads.
     */
    private List<LableBean.DataBean> lableList;
    /**
     * Running count of checked tags, raised or lowered on each tag click; it only drives the
     * confirm button's enabled state, because the submit count is recomputed from lableList.
     */
    int num = 0;
    boolean isS = false;

    @Override
    public int initLayout() {
        return R.layout.activity_teacher_add_lable;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
        // The response arrives in success() as a LableBean.
        presenter.onGetStartRequest(ApiConstant.LABEL_URL, LableBean.class);
    }

    @OnClick({R.id.confirm_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_lable:
                String aa = "";
                int number = 0;
                // Builds an id string that ends in a comma while counting checked entries, e.g.
                // ids 3 and 7 checked give "3,7," and number 2.
                if (lableList.size() != 0) {
                    for (int i = 0; i < lableList.size(); i++) {
                        if (lableList.get(i).isCheck()) {
                            number++;
                            aa += (lableList.get(i).getId() + ",");
                        }
                    }
                }


                // The allowed range is 2 to 5 inclusive; outside it only a toast is shown and
                // nothing is posted.
                if (number < 2) {
                    Toast.makeText(this, "至少选择2个标签", Toast.LENGTH_SHORT).show();
                } else if (number > 5) {
                    Toast.makeText(this, "最多选择5个标签", Toast.LENGTH_SHORT).show();

                } else {
                    Map<String, Object> map = RetrofitManager.getFileMap();
                    if (!aa.isEmpty()) {

                        // Drops the trailing comma before splitting, so "3,7," becomes the array
                        // {"3","7"}, which is sent as labelIds.
                        aa = aa.substring(0, aa.length() - 1);
                        String bb[] = aa.split(",");
                        map.put("labelIds", bb);
                    }

                    Log.i("aaaaaaaaaaaaaaaaaaa", "aa：" + aa + "    总：" + number);
                    View view1 = getLayoutInflater().inflate(R.layout.mode_pop, null);//提示框
                    Dialog dialog = new Dialog(this, R.style.style_dialog);//创建Dialog并设置样式主题
                    dialog.setContentView(view1);
                    dialog.show();

                    // Cancel only dismisses the dialog; the map is built but not sent.
                    view1.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ToastUtils.show("取消");
                        }
                    });
                    // The post runs only when the dialog is confirmed; its GmBean reply is handled
                    // in success().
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

    @Override
    public void success(Object data) {
        if (data instanceof LableBean) {
            LableBean lableBean = (LableBean) data;
            if (lableBean.getCode() == ApiConstant.SUCCEDCODE) {
                lableList = lableBean.getData();
                // Each successful label response sets a new adapter, built over the same list the
                // click handler changes.
                rvLable.setAdapter(new TagAdapter<LableBean.DataBean>(lableList) {
                    @Override
                    public View getView(FlowLayout parent, int position, LableBean.DataBean s) {
                        CheckBox view = (CheckBox) LinearLayout.inflate(LoginStudentCheckLableActivity.this, R.layout.lable_item, null);
                        view.setText(s.getFriendlyValue());


                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position indexes lableList directly; toggling the bean flag on
                                // every click keeps it in step with the checkbox's own checked
                                // state.
                                if (lableList.get(position).isCheck()) {
                                    lableList.get(position).setCheck(false);
                                    num--;
                                } else {
                                    lableList.get(position).setCheck(true);
                                    num++;
                                }

                                // The button is enabled at two or more checked tags; the upper
                                // limit of five is enforced only on confirm.
                                if (num >= 2) {
                                    confirmLable.setEnabled(true);
                                    confirmLable.setBackgroundResource(R.drawable.check_register_s);
                                } else {
                                    confirmLable.setEnabled(false);
                                    confirmLable.setBackgroundResource(R.drawable.botton_u);
                                }
                            }
                        });


                        return view;
                    }
                });
            } else {
                ToastUtils.show(lableBean.getMessage());
            }
        }
        // A plain if rather than else-if; the two response types are distinct, so at most one
        // branch runs.
        if (data instanceof GmBean) {
            GmBean gmBean = (GmBean) data;
            if (gmBean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("添加标签成功");
                // On success goes to MainActivity, and finish() removes this screen from the back
                // stack.
                Intent intent = new Intent(LoginStudentCheckLableActivity.this, MainActivity.class);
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
}

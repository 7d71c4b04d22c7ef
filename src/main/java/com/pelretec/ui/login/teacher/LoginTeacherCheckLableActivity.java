/*
 * Lets a teacher choose two to five labels from a server list plus their own custom labels, then
 * posts the choice to the user profile endpoint. initData requests the label list. success handles
 * two replies: the LableBean list, which fills the flow layout with checkbox tags ending in a
 * custom-label entry, and the GmBean reply to the post, which on success opens MainActivity.
 * Tapping the last tag starts LoginAddLableActivity for result, and onActivityResult inserts the
 * returned text just before that entry with id 0. The check flags on lableList items are the
 * shared state read by the adapter, the tag clicks and the confirm handler.
 */
package com.pelretec.ui.login.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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

public class LoginTeacherCheckLableActivity extends BaseActivity implements ViewI {

    @BindView(R.id.rv_lable)
    TeacherTagFlowLayout rvLable;
    @BindView(R.id.confirm_lable)
    TextView confirmLable;
    /**
     * Assigned only when the label request succeeds; until then it is null, and the confirm
     * handler reads its size.
     */
    private List<LableBean.DataBean> lableList;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    private PresenterImpl presenter;
    /**
     * Running count of checked tags, kept by tag clicks and added custom labels; it only decides
     * whether confirm is enabled, while the 2 to 5 rule on confirm recounts from the check flags.
     */
    int num = 0;
    // set once a custom label has been added, so the newest custom label is shown checked
    boolean isS = false;

    @Override
    public int initLayout() {
        return R.layout.activity_teacher_add_lable;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvZs.setText("请选择2~5个标签 不可调整");

    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
        // The reply arrives in success as a LableBean.
        presenter.onGetStartRequest(ApiConstant.LABEL_URL, LableBean.class);
    }


    @OnClick({R.id.confirm_lable})
    public void onViewClicked(View view) {

        int i = view.getId();
        if (i == R.id.confirm_lable) {
            int x = 0;
            String aa = "";
            String bb = "";
            if (lableList.size() != 0) {

                for (int j = 0; j < lableList.size(); j++) {
                    if (lableList.get(j).isCheck()) {
                        x++;
                        // Id 0 marks a custom label added through onActivityResult; these are sent
                        // by text, and server labels by id. For example, checking ids 3 and 7 plus
                        // custom "art" gives aa "3,7," and bb "art,".
                        if (lableList.get(j).getId() == 0) {
                            bb = bb + lableList.get(j).getFriendlyValue() + ",";
                        } else {
                            aa = aa + lableList.get(j).getId() + ",";
                        }
                    }
                }
            }
            if (x < 2) {
                Toast.makeText(this, "至少选择2个标签", Toast.LENGTH_SHORT).show();
            } else {
                if (x > 5) {
                    Toast.makeText(this, "最多选择5个标签", Toast.LENGTH_SHORT).show();

                } else {
                    // labelIds and customLabels are added to the map obtained from
                    // RetrofitManager.getFileMap.
                    Map<String, Object> map = RetrofitManager.getFileMap();

                    if (!aa.isEmpty()) {
                        // Dropping the trailing comma before splitting turns "3,7," into
                        // ["3","7"]; each key is put only when at least one label of that kind is
                        // checked.
                        aa = aa.substring(0, aa.length() - 1);
                        map.put("labelIds", aa.split(","));

                    }
                    if (!bb.isEmpty()) {
                        bb = bb.substring(0, bb.length() - 1);
                        map.put("customLabels", bb.split(","));
                    }

                    Log.i("aaaaaaaaaaaaaaaaaaa", "aa：" + aa + "  bb：" + bb + "  总：" + x);

                    // The request is sent only after the user confirms in this dialog; cancel just
                    // dismisses it and leaves the selection as it was.
                    View popView = getLayoutInflater().inflate(R.layout.mode_pop, null);
                    Dialog dialog = new Dialog(LoginTeacherCheckLableActivity.this, R.style.style_dialog);
                    dialog.setContentView(popView);


                    dialog.show();
                    popView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            ToastUtils.show("取消");
                        }
                    });
                    popView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            presenter.postbody(ApiConstant.USER_PROFILE_URL, map, GmBean.class);

                        }
                    });
                }
            }
        }

    }


    @Override
    public void success(Object obj) {
        if (obj instanceof GmBean) {
            GmBean bean = (GmBean) obj;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("添加标签成功");
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                ToastUtils.show(bean.getMessage());
            }
        }

        if (obj instanceof LableBean) {
            LableBean bean = (LableBean) obj;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                lableList = bean.getData();

                // trailing entry that opens the custom label screen
                LableBean.DataBean dataBean = new LableBean.DataBean();
                dataBean.setFriendlyValue("+自定义标签");
                // Appending at the end keeps the custom-label entry at the last position, which
                // the click handler and onActivityResult rely on.
                lableList.add(lableList.size(), dataBean);
                rvLable.setAdapter(new TagAdapter(lableList) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object bean) {

                        CheckBox tv = (CheckBox) View.inflate(LoginTeacherCheckLableActivity.this, R.layout.lable_item, null);
                        tv.setText(((LableBean.DataBean) bean).getFriendlyValue());
                        // Reapplies the bean's check flag to the freshly inflated CheckBox, so
                        // earlier selections survive when notifyDataChanged rebuilds the views.
                        for (int j = 0; j < lableList.size(); j++) {
                            if (lableList.get(position).isCheck()) {
                                tv.setChecked(true);
                            }
                        }
                        if (isS) {
                            for (int j = 0; j < lableList.size(); j++) {
                                // A newly added custom label sits at size - 2, just before the
                                // trailing entry; e.g. with 6 server labels, the list has 8 items
                                // and index 6 is checked both on screen and in its bean.
                                if (position == lableList.size() - 2) {
                                    tv.setChecked(true);
                                    lableList.get(position).setCheck(true);

                                }
                            }
                        }
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the trailing entry never checks it: the CheckBox is
                                // reset and the custom-label screen opens with request code 1.
                                if (position == lableList.size() - 1) {
                                    tv.setChecked(false);
                                    startActivityForResult(new Intent(LoginTeacherCheckLableActivity.this, LoginAddLableActivity.class), 1);
                                } else {
                                    if (lableList.get(position).isCheck()) {
                                        lableList.get(position).setCheck(false);
                                        num--;
                                    } else {
                                        lableList.get(position).setCheck(true);
                                        num++;

                                    }
                                    // Confirm is enabled from two checks up; the upper limit of
                                    // five is enforced only when confirm is pressed.
                                    if (num >= 2) {
                                        confirmLable.setEnabled(true);
                                        confirmLable.setBackgroundResource(R.drawable.check_register_s);
                                    } else {
                                        confirmLable.setEnabled(false);
                                        confirmLable.setBackgroundResource(R.drawable.botton_u);
                                    }
                                }

                            }
                        });

                        return tv;
                    }
                });
            } else {
                ToastUtils.show(bean.getMessage());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, which LoginAddLableActivity sets on both of its exits; an
        // empty extra means nothing was added.
        if (resultCode == 2) {
            String data1 = data.getStringExtra("data");
            if (!data1.isEmpty()) {
                LableBean.DataBean dataBean = new LableBean.DataBean();
                dataBean.setFriendlyValue(data1);
                dataBean.setId(0);
                isS = true;
                // The new label counts as checked because the adapter checks it through isS.
                num++;
                if (num >= 2) {
                    confirmLable.setEnabled(true);
                    confirmLable.setBackgroundResource(R.drawable.check_register_s);
                } else {
                    confirmLable.setEnabled(false);
                    confirmLable.setBackgroundResource(R.drawable.botton_u);
                }
                // Inserting at size - 1 places the label before the custom-label entry, keeping
                // that entry last.
                lableList.add(lableList.size() - 1, dataBean);
                rvLable.getAdapter().notifyDataChanged();
            }

        }
    }

    @Override
    public void error(Object obj) {

    }
}

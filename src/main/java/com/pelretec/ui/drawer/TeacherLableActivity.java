/*
 * Lets the user view, delete and add profile labels. initData loads the profile. success splits
 * its labels into both the adapter and mList, and the add button checks mList against a limit of
 * five. A delete goes through a confirm dialog and a DEL_LABLE_TEXT_URL request whose GmBean reply
 * removes the row at pos. An add opens LoginAddLableActivity for a result; on result code 2 it
 * appends the text and posts the full list back to USER_PROFILE_URL. Both reply types arrive in
 * success and are told apart by class.
 */
package com.pelretec.ui.drawer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.TeacherAddLableAdapter;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.InfoBean;
import com.pelretec.ui.login.teacher.LoginAddLableActivity;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Editable label list. It loads the profile labels, deletes one after confirmation, and adds more
 * through LoginAddLableActivity while fewer than five are loaded.
 */
public class TeacherLableActivity extends BaseActivity implements ViewI {

    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.add_lable)
    TextView addLable;
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    private TeacherAddLableAdapter teacherAddLableAdapter;
    private PresenterImpl presenter;
    private ArrayList<String> mList;

    @Override
    public int initLayout() {
        return R.layout.activity_teacher_lable;
    }



    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        setList();
        presenter = new PresenterImpl(this);
        presenter.onGetStartRequest(ApiConstant.USER_PROFILE_URL, InfoBean.class);

    }

    /**
     * The delete listener is registered once here and receives each row's label text and index.
     */
    private void setList() {
        rvLable.setLayoutManager(new LinearLayoutManager(this));
        teacherAddLableAdapter = new TeacherAddLableAdapter();

        rvLable.setAdapter(teacherAddLableAdapter);
        teacherAddLableAdapter.setDeleteClickListener(new TeacherAddLableAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(final String label, int position) {
                // Unlike the share sheet, this dialog keeps the default style and window size.
                View inflate = getLayoutInflater().inflate(R.layout.delete_pop, null);
                final Dialog dialog = new Dialog(TeacherLableActivity.this);
                dialog.setContentView(inflate);
                dialog.show();
                View confirm = inflate.findViewById(R.id.tv_confirm);
                View cancle = inflate.findViewById(R.id.tv_cancle);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        ToastUtils.show("取消");
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The position is stored when the delete is sent, so success can remove
                        // that row when the reply arrives.
                        pos = position;
                        // The server is told which label to delete by its text, not by its index.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("label", label);
                        presenter.postbody(ApiConstant.DEL_LABLE_TEXT_URL, params, GmBean.class);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with 2, the same number used as the request code in
        // onViewClicked. LoginAddLableActivity must therefore return 2 as its result code.
        if (resultCode == 2) {
            // The new label arrives in the "data" extra.
            String s = data.getStringExtra("data");
            if (!s.isEmpty()) {
                teacherAddLableAdapter.addData(s);
                // Stores the labels now listed; the InfoBean reply refills the list from the server.
                HashMap<String, Object> params = new HashMap<>();
                // The whole list is sent as a String array. For example, rows [math, art] plus a
                // new "music" send customLabels = [math, art, music].
                params.put("customLabels", teacherAddLableAdapter.getData().toArray(new String[0]));
                presenter.postbody(ApiConstant.USER_PROFILE_URL, params, InfoBean.class);
            }
        }
    }


    /**
     * Row index of the label whose delete is pending. It is a single slot, so it holds the most
     * recently confirmed delete.
     */
    private int pos;

    @Override
    public void success(Object object) {
        // Delete replies come as GmBean; profile loads and saves come as InfoBean.
        if (object instanceof GmBean) {
            if (((GmBean) object).getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("删除成功");
                // Removes the row at the position saved when the delete was confirmed.
                teacherAddLableAdapter.remove(pos);
            }
        }else if(object instanceof InfoBean){
            String labels = ((InfoBean) object).getData().getProfile().getLabels();
            if(!labels.isEmpty()){
                String[] split = labels.split(",");
                // mList is replaced only here. The limit check therefore counts the labels from
                // the latest profile reply, not rows added locally before that reply arrives.
                mList = new ArrayList<>(Arrays.asList(split));
                teacherAddLableAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void error(Object object) {

    }

    @OnClick({R.id.add_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_lable:
                // A null mList, meaning no labels have been loaded, allows adding. Five or more
                // loaded labels block it: 5 shows the toast, 4 opens the picker.
                if (mList != null && mList.size()>=5){
                    ToastUtils.show("最多选择五个标签");
                }else {
                    Intent intent=new Intent(this,LoginAddLableActivity.class);
                    // Request code 2; the picked label comes back through onActivityResult.
                    startActivityForResult(intent,2);
                }
                break;
        }
    }
}

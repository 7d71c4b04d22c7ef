/*
 * Shows the labels stored in the user's profile as a list. initData sets up the back button and
 * the RecyclerView adapter before it asks for the profile, because success hands the parsed labels
 * to that adapter. The comma-separated labels string becomes one row per entry.
 */
package com.pelretec.ui.drawer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.StudentAddLableAdapter;
import com.pelretec.ui.bean.DynamicBean;
import com.pelretec.ui.bean.InfoBean;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentLableActivity extends BaseActivity implements ViewI {

    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    private StudentAddLableAdapter studentAddLableAdapter;
    private ArrayList<DynamicBean> mList=new ArrayList<>();
    private PresenterImpl presenter;

    @Override
    public int initLayout() {
        return R.layout.activity_student_lable;
    }



    @Override
    public void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        // The action bar is used here, after initView has bound it.
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setList();
        presenter = new PresenterImpl(this);
        presenter.onGetStartRequest(ApiConstant.USER_PROFILE_URL, InfoBean.class);

    }

    /**
     * The adapter starts empty and is filled only by success.
     */
    private void setList() {
        rvLable.setLayoutManager(new LinearLayoutManager(this));
        studentAddLableAdapter = new StudentAddLableAdapter();

        rvLable.setAdapter(studentAddLableAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success(Object object) {
        if (object instanceof InfoBean) {
            String labels = ((InfoBean) object).getData().getProfile().getLabels();
            // An empty string leaves the list as it is. Without this check, split would give a
            // single empty row.
            if(!labels.isEmpty()){
                // For example, "a,b,," gives [a, b], since split drops trailing empty strings,
                // while "a,,b" keeps the empty middle entry as its own row.
                String[] split = labels.split(",");
                // A resizable copy, since Arrays.asList gives a fixed-size list that cannot grow
                // or shrink.
                List<String> list = new ArrayList<>(Arrays.asList(split));
                studentAddLableAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void error(Object object) {

    }
}

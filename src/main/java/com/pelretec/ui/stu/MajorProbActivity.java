/*
 * Shows an admission probability for each major of one college. initView binds the views and the
 * back action. initData shows a notice dialog, installs an empty MajorProbAdapter and asks
 * PresenterImpl for the major list of the collegeId extra. The reply comes back in success, which
 * either fills the adapter or reveals the empty-state view. Tapping js_tv opens ShareActivity.
 */
package com.pelretec.ui.stu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pelretec.ui.bean.DynamicBean;
import com.pelretec.ui.bean.ZyglBean;
import com.pelretec.ui.drawer.ShareActivity;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.List;

public class MajorProbActivity extends BaseActivity implements ViewI {

    List<DynamicBean> mList = new ArrayList<>();
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.prob_recy)
    RecyclerView probRecy;
    @BindView(R.id.gl_zz)
    RelativeLayout glzz;
    @BindView(R.id.js_tv)
    TextView jsTv;
    @BindView(R.id.no_date)
    LinearLayout noData;
    private MajorProbAdapter majorProbAdapter;
    boolean type;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("专业概率",0,null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Reuses the clear_pop layout, making its title visible and replacing its hint text.
        View v = getLayoutInflater().inflate(R.layout.clear_pop, null);
        v.findViewById(R.id.title).setVisibility(View.VISIBLE);
        ((TextView) v.findViewById(R.id.hint)).setText("未输入高考成绩，暂无专业概率。");
        final Dialog noticeDialog = new Dialog(MajorProbActivity.this, R.style.mydialog);
        noticeDialog.setContentView(v);
        // Back cannot cancel the dialog, and neither can touching outside it; only the two buttons
        // close it.
        noticeDialog.setCancelable(false);
        noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed, while other keys go on to the dialog's default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        noticeDialog.show();
        // Both buttons just dismiss the dialog; neither starts any other action.
        v.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });

        Intent intent = getIntent();
        // If the extra is missing, the id is 0, and that 0 is still formatted into the URL and
        // sent.
        int id = intent.getIntExtra("collegeId", 0);
        // The adapter must exist before the request goes out, because success calls setNewData on
        // it.
        setData();

        PresenterImpl presenter=new PresenterImpl(this);
        // ZYGL_URL is a format pattern that takes the college id; success checks for the ZyglBean
        // class passed here.
        presenter.onGetStartRequest(String.format(ApiConstant.ZYGL_URL, id), ZyglBean.class);
    }

    private void setData() {

        probRecy.setLayoutManager(new LinearLayoutManager(this));
        majorProbAdapter = new MajorProbAdapter();
        probRecy.setAdapter(majorProbAdapter);
    }

    @OnClick({R.id.js_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.js_tv) {
            startActivity(new Intent(this, ShareActivity.class));
        }
    }

    @Override
    public void success(Object data) {
        // Replies of any other type are ignored.
        if (data instanceof ZyglBean) {
            ZyglBean zyglBean = (ZyglBean) data;
            // Replies with any other code leave the list and the empty view unchanged.
            if (zyglBean.getCode() == ApiConstant.SUCCEDCODE) {
                List<ZyglBean.DataBean> datas = zyglBean.getData();
                // An empty list reveals noData and leaves the adapter as it was. A non-empty one
                // hides noData and replaces every row.
                if (datas.size()==0){
                    noData.setVisibility(View.VISIBLE);
                }else {
                    noData.setVisibility(View.GONE);
                    majorProbAdapter.setNewData(datas);
                }
            }
        }
    }

    @Override
    public void error(Object data) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_major_prob;
    }
}

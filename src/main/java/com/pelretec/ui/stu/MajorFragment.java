/*
 * Shows two linked lists of majors: rcOne lists the top-level entries of one category set, and
 * rvTwo expands the sub-majors of the entry tapped last. newInstance stores an index in the
 * arguments, and loadData turns it into one of two requests. success() then builds both adapters
 * from the response.
 */
package com.pelretec.ui.stu;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelretec.R;
import com.pelretec.base.BaseFragment;
import com.pelretec.constant.ApiConstant;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.OneAdapter;
import com.pelretec.ui.adapter.TwoAdapter;
import com.pelretec.ui.bean.MBean;
import com.pelretec.view.ViewI;

public class MajorFragment extends BaseFragment implements ViewI {
    Unbinder unbinder;
    @BindView(R.id.rc_one)
    RecyclerView rcOne;
    @BindView(R.id.rv_two)
    ExpandableListView rvTwo;
    private PresenterImpl presenter;


    /**
     * The fragment must be created here, since loadData reads "index" from the arguments without a
     * null check.
     */
    public static MajorFragment newInstance(int index) {
        MajorFragment majorFragment = new MajorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        majorFragment.setArguments(bundle);
        return majorFragment;


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_major;
    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void loadData() {
        presenter = new PresenterImpl(this);
        int index = getArguments().getInt("index");
        // Index 0 requests set 1; any other index requests set 2.
        if (index == 0) {
            presenter.onGetStartRequest(
                    String.format(ApiConstant.CZY_URL,1),
                    MBean.class);
        }else {
            presenter.onGetStartRequest(
                    String.format(ApiConstant.CZY_URL,2),
                    MBean.class);
        }
    }

    @Override
    public void success(Object data) {
        if (data instanceof MBean) {
            MBean mBean = (MBean) data;
            if (mBean.getCode() == ApiConstant.SUCCEDCODE) {
                // The layout manager and adapters are made anew on each successful response,
                // replacing whatever an earlier one showed.
                rcOne.setLayoutManager(new LinearLayoutManager(_mActivity));
                OneAdapter oneAdapter = new OneAdapter();
                oneAdapter.setNewData(mBean.getData());
                rcOne.setAdapter(oneAdapter);
                // The second list starts on the first category; an empty data list leaves it empty.
                TwoAdapter twoAdapter = new TwoAdapter(_mActivity, mBean.getData().isEmpty() ? null : mBean.getData().get(0).getSubMajors());
                rvTwo.setAdapter(twoAdapter);
                oneAdapter.setItemClickListener(new OneAdapter.onItemClickListener() {
                    @Override
                    public void OnItemClickListener(int position) {
                        // Example: tapping the third entry, position 2, rebuilds rvTwo from
                        // data.get(2)'s sub-majors and replaces the list shown before.
                        TwoAdapter twoAdapter = new TwoAdapter(_mActivity, mBean.getData().get(position).getSubMajors());
                        rvTwo.setAdapter(twoAdapter);
                    }
                });

            }
        }
    }

    /**
     * A failed request is ignored, so both lists stay as they were, which is empty on the first
     * load.
     */
    @Override
    public void error(Object data) {

    }

}

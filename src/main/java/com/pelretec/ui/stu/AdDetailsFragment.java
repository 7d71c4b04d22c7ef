/*
 * One tab of the enrollment details screen. newInstance stores a tab index and the college and
 * enrollment ids in the fragment's arguments. loadData prepares the list, reads those arguments
 * and requests the details. success picks the first or second data entry depending on the index
 * and shows that entry's details in the list.
 */
package com.pelretec.ui.stu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelretec.R;
import com.pelretec.base.BaseFragment;
import com.pelretec.constant.ApiConstant;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.AdDetailsAdapter;
import com.pelretec.ui.bean.EInfoBean;
import com.pelretec.view.ViewI;

import java.util.List;

public class AdDetailsFragment extends BaseFragment implements ViewI {
    Unbinder unbinder;
    @BindView(R.id.ad_recy)
    RecyclerView adRecy;
    private AdDetailsAdapter adDetailsAdapter;
    private int index;

    /**
     * loadData reads all three values from this arguments bundle, so the fragment needs to be
     * created here rather than with the bare constructor.
     */
    public static AdDetailsFragment newInstance(int index, int cid, int eid) {
        AdDetailsFragment fragment = new AdDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("cid", cid);
        bundle.putInt("eid", eid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void loadData() {
        // The adapter is created before the request is sent, so success always has one to fill.
        setData();
        PresenterImpl presenter = new PresenterImpl(this);
        // index is stored in a field because success, called later, uses it to choose the data
        // entry.
        index = getArguments().getInt("index");
        int cid = getArguments().getInt("cid");
        int eid = getArguments().getInt("eid");
        // If either id is 0, no request is sent and the list stays empty.
        if (cid != 0 && eid != 0) {
            presenter.onGetStartRequest(String.format(ApiConstant.ENROLLMENTS_INFO_URL, cid, eid), EInfoBean.class);
        }
    }

    private void setData() {
        adRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adDetailsAdapter = new AdDetailsAdapter();
        adRecy.setAdapter(adDetailsAdapter);
    }

    @Override
    public void success(Object o) {
        if (o instanceof EInfoBean) {
            EInfoBean eInfoBean = (EInfoBean) o;

            if (eInfoBean.getCode() == ApiConstant.SUCCEDCODE) {
                // Index 0 takes data entry 0 and any other index takes entry 1. If the list is too
                // short, for example a single entry for index 1, the adapter keeps what it already
                // showed.
                List<EInfoBean.DataBean> dataBeans = eInfoBean.getData();

                //文科
                if (index == 0) {
                    if (dataBeans.size() >= 1) {
                        EInfoBean.DataBean dataBean = dataBeans.get(0);
                        List<EInfoBean.DataBean.DetailsBean> details = dataBean.getDetails();
                        adDetailsAdapter.setNewData(details);
                    }
                } else {
                    if (dataBeans.size() >= 2) {
                        EInfoBean.DataBean dataBean = dataBeans.get(1);
                        List<EInfoBean.DataBean.DetailsBean> details = dataBean.getDetails();
                        adDetailsAdapter.setNewData(details);
                    }
                }

            }
        }
    }

    @Override
    public void error(Object o) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_details;
    }
}

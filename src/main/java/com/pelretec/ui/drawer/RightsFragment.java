/*
 * Shows one tier of a rights list, chosen by the index argument from 0 to 3, and offers a button
 * to apply for that tier. loadData parses the local rights.json asset into one RightsBean. It then
 * picks the A, B, C or D commodity list and adapter that matches index. It hides the apply button
 * for index 0, or when the stored vipLevel falls in that tab's set. A click posts type and level
 * to the teacher-application URL through the presenter made in loadData, and success shows a toast
 * on the success code. init must bind the views before loadData uses them.
 */
package com.pelretec.ui.drawer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretec.R;
import com.pelretec.base.BaseFragment;
import com.pelretec.constant.ApiConstant;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.RightsAAdapter;
import com.pelretec.ui.adapter.RightsBAdapter;
import com.pelretec.ui.adapter.RightsCAdapter;
import com.pelretec.ui.adapter.RightsDAdapter;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.RightsBean;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.json.GetJsonDataUtil;
import com.pelretec.view.ViewI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RightsFragment extends BaseFragment implements ViewI {
    @BindView(R.id.rv_rights)
    RecyclerView rvRights;
    /**
     * Holds the binding returned by ButterKnife.bind in init.
     */
    Unbinder unbinder;
    @BindView(R.id.confirm_expert)
    TextView confirmExpert;
    /**
     * Read from the arguments in loadData; the click handler uses it again to choose the level.
     */
    private int index;
    /**
     * Set in loadData; onViewClicked uses it to send the request.
     */
    private PresenterImpl presenter;
    /**
     * Created on the first click and reused. Each click writes type again and, for index 1 to 3,
     * level.
     */
    private HashMap<String, Object> map;

    /**
     * Keeps index in the arguments bundle, so the fragment still has it when the system re-creates
     * the fragment.
     */
    public static RightsFragment newInstance(int index) {
        RightsFragment fragment = new RightsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void loadData() {
        presenter = new PresenterImpl(this);
        // Reads index from the arguments, so the fragment must be created through newInstance.
        index = getArguments().getInt("index");
        String json = GetJsonDataUtil.getJson(_mActivity, "rights.json");
        Type listType = new TypeToken<RightsBean>() {
        }.getType();
        Gson gson = new Gson();
        // The file holds a single object, not an array. It is wrapped in a one-element list, so
        // list.get(0) is that object.
        RightsBean rightsBean = gson.fromJson(json, listType);
        List<RightsBean> list = new ArrayList<>();
        list.add(rightsBean);
        // vipLevel only decides whether the apply button stays visible.
        int vipLevel = InfoSava.getInstance().getUserInfo().getProfile().getVipLevel();
        rvRights.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Index 0 always hides the button. Indexes 1, 2 and 3 hide it when vipLevel is in {1,2,3},
        // {2,3} and {3} respectively. For example, vipLevel 2 hides it on tabs 1 and 2 but leaves
        // it on tab 3. Any other index sets no adapter.
        if (index == 0) {
            confirmExpert.setVisibility(View.GONE);
            RightsAAdapter rightsAAdapter = new RightsAAdapter(list.get(0).getAfw().getCommodityList());
            rvRights.setAdapter(rightsAAdapter);
        } else if (index == 1) {
            RightsBAdapter rightsBAdapter = new RightsBAdapter(list.get(0).getBfw().getCommodityList());
            rvRights.setAdapter(rightsBAdapter);
            if (vipLevel == 1 || vipLevel == 2 || vipLevel == 3) {
                confirmExpert.setVisibility(View.GONE);
            }
        } else if (index == 2) {
            RightsCAdapter rightsCAdapter = new RightsCAdapter(list.get(0).getCfw().getCommodityList());
            rvRights.setAdapter(rightsCAdapter);
            if (vipLevel == 2 || vipLevel == 3) {
                confirmExpert.setVisibility(View.GONE);
            }
        } else if (index == 3) {
            RightsDAdapter rightsDAdapter = new RightsDAdapter(list.get(0).getDfw().getCommodityList());
            rvRights.setAdapter(rightsDAdapter);
            if (vipLevel == 3) {
                confirmExpert.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rights;
    }

    @OnClick({R.id.confirm_expert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_expert:
                if (map == null) {
                    map = new HashMap<>();
                }
                // Level is index plus one: tab 1 sends 2, tab 2 sends 3 and tab 3 sends 4. Index 0
                // adds no level, and its button is hidden.
                map.put("type", 0);
                if (index == 1) {
                    map.put("level", 2);
                } else if (index == 2) {
                    map.put("level", 3);
                } else if (index == 3) {
                    map.put("level", 4);
                }
                presenter.postbody(ApiConstant.TEACHER_SQ_URL, map, GmBean.class);
                break;
        }
    }

    @Override
    public void success(Object obj) {
        if (obj instanceof GmBean) {
            // Only the success code shows a toast. Other codes, and the error callback, show
            // nothing.
            if (((GmBean) obj).getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("提交成功");
            }
        }
    }

    @Override
    public void error(Object obj) {

    }
}

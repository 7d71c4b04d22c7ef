/*
 * Screen for picking members of a group and deleting them in one request. initData parses the
 * member list passed as JSON in the launch extras and shows it in a RecyclerView. It also wires a
 * search box that swaps the adapter between the full list and a filtered copy. Taps toggle a
 * member's check flag and its place in selectList, which feeds the counter label and the confirm
 * dialog. Confirming builds a delete URL from groupId and the selected ids, and when success
 * receives a GmBean with the success code, the deleted members leave both lists and the selection
 * resets.
 */
package com.pelretec.ui.consulting;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.SearchEditText;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.DelAdapter;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.GroupInfoBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DelMemberActivity extends BaseActivity implements ViewI {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.members_ry)
    RecyclerView membersRy;
    @BindView(R.id.select_sum)
    TextView selectSum;

    private PresenterImpl presenter;
    private DelAdapter delAdapter;
    private String groupId;
    /**
     * Members currently ticked, in tap order; this list sets the counter, the dialog text and the
     * id order in the request.
     */
    private List<GroupInfoBean> selectList = new ArrayList<>();
    private List<GroupInfoBean> allInfoList;
    private HashMap<String, Object> map;
    @BindView(R.id.search)
    SearchEditText mSearch;
    /**
     * Filtered members for the current search text; while it is non-empty, adapter positions index
     * into it instead of allInfoList.
     */
    private List<GroupInfoBean> searchList=new ArrayList<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("删除成员", 0, null);
        myActionBar.setBarImage("1", v -> finish());
    }

    @Override
    public void initData() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                searchList.clear();
                // searchList is cleared first, so an emptied box restores the full list and no
                // stale matches linger.
                if (TextUtils.isEmpty(content)) {
                    delAdapter.setNewData(allInfoList);
                } else {
                    for (GroupInfoBean gm : allInfoList) {
                        String name = gm.getName();
                        // Case-sensitive substring match through String.contains; members with a
                        // null or empty name never match.
                        if (!TextUtils.isEmpty(name) && name.contains(content)) {
                            searchList.add(gm);
                        }

                    }
                    delAdapter.setNewData(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Bundle extras = getIntent().getExtras();
        String all = extras.getString("all", "");
        groupId = extras.getString("groupId", "");
        allInfoList = new Gson().fromJson(all, new TypeToken<List<GroupInfoBean>>() {
        }.getType());
        // The presenter reports results back through success and error on this activity.
        presenter = new PresenterImpl(this);
        membersRy.setLayoutManager(new LinearLayoutManager(this));

        // The last entry of the received list is dropped before display, so it can be neither
        // shown nor selected; an empty list here throws IndexOutOfBoundsException.
        allInfoList.remove(allInfoList.size() - 1);
        delAdapter = new DelAdapter(allInfoList);
        membersRy.setAdapter(delAdapter);
        delAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupInfoBean infoBean;
            // Positions come from whichever list the adapter shows: after typing narrows the list
            // to two members, tapping position 1 selects searchList.get(1), not the second member
            // overall.
            if (searchList.size()>0){
                infoBean=  searchList.get(position);
            }else {
                infoBean = allInfoList.get(position);
            }

            // The bean's flag and its membership in selectList change together, so the count and
            // the request stay in step with the ticks on screen.
            if (infoBean.getIsCheck()) {
                infoBean.setIsCheck(false);
                selectList.remove(infoBean);
            } else {
                infoBean.setIsCheck(true);
                selectList.add(infoBean);
            }
            selectSum.setText("已选择（" + selectList.size() + "）");
            delAdapter.notifyDataSetChanged();
        });
    }


    @OnClick({R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Thirty or more selected members are refused, so one request carries at most 29
                // ids; with none selected the dialog still opens and shows 0.
                if (selectList.size() >= 30) {
                    ToastUtils.show("一次最多删除30个群成员!");
                } else {
                    View inflate = getLayoutInflater().inflate(R.layout.clear_pop, null);
                    TextView viewById = inflate.findViewById(R.id.hint);
                    viewById.setText("确定要删除" + selectList.size() + "位群成员吗？");
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(inflate);
                    dialog.show();
                    inflate.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Ids are joined with commas in selection order to form the last
                            // path segment.
                            String strIds = "";
                            for (int i = 0; i < selectList.size(); i++) {
                                strIds += (i > 0 ? "," : "") + selectList.get(i).getId();
                            }
                            // Example: tapping id 9 and then id 7 gives the segment 9,7; the
                            // GmBean response arrives in success.
                            presenter.onDeleteStartRequest(String.format(ApiConstant.DEL_MEMBERS_URL, groupId, strIds), GmBean.class);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_del_member;
    }

    @Override
    public void success(Object data) {
        if (data instanceof GmBean) {
            // Any other response code leaves the lists and the selection untouched, with no
            // message.
            if (((GmBean) data).getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("删除成功");
                // The selected beans are the very objects held in allInfoList and searchList, so
                // removeAll drops them from whichever list is shown.
                allInfoList.removeAll(selectList);
                searchList.removeAll(selectList);
                // Removal must come before selectList.clear(), or removeAll would find nothing to
                // drop; the label then resets to zero.
                delAdapter.notifyDataSetChanged();
                selectList.clear();
                selectSum.setText("已选择（" + selectList.size() + "）");
            }
        }
    }

    /**
     * A failed request changes nothing, so the selection stays ticked and can be confirmed again.
     */
    @Override
    public void error(Object data) {

    }


}

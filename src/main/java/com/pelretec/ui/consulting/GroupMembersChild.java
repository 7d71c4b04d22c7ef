/*
 * Shows the full member list received as JSON under "all" in a five-column grid, with a search box
 * that narrows it by name. Each change to the search text rebuilds searchList from allInfoList and
 * gives the adapter either that list or the full one. Taps are routed as in GroupMembers: the last
 * entry of the full list opens DelMemberActivity for a non-zero identity, and other cells open
 * student or teacher profiles according to identity and cell type.
 */
package com.pelretec.ui.consulting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.SearchEditText;
import com.pelretec.ui.adapter.GroupMembersAdapter;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.GroupInfoBean;
import com.pelretec.ui.space.student.StudentInfoActivity;
import com.pelretec.ui.space.teacher.TeacherInfoActivity;
import com.pelretec.utils.MySettingSava;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 群成员子页面
 */
public class GroupMembersChild extends BaseActivity {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.rv_group_members)
    RecyclerView rvGroupMembers;
    @BindView(R.id.search)//群成员搜索
    SearchEditText mSearch;
    private GroupMembersAdapter groupMembersAdapter;
    /**
     * Replaced by the list parsed from the intent in initData, and left unchanged by searching.
     */
    private List<GroupInfoBean> allInfoList = new ArrayList<>();

    /**
     * Reused for every search and cleared before each refill; while a search is active the adapter
     * shows this list.
     */
    private List<GroupInfoBean> searchList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_group_members_child;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        String all = bundle.getString("all", "");
        String groupId = bundle.getString("groupId", "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<GroupInfoBean>>() {
        }.getType();
        // Gson needs the TypeToken to build a List of GroupInfoBean and not a list of generic
        // maps.
        allInfoList = gson.fromJson(all, type);
        // The title counts every entry of the received list.
        myActionBar.setBarCenter("群成员（" + allInfoList.size() + "）", 0, null);

        //群成员搜索
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                String content = s.toString();
                searchList.clear();
                if (TextUtils.isEmpty(content)) {
                    // Empty search text puts the full list back in the grid.
                    groupMembersAdapter.setNewData(allInfoList);
                } else {
                    for (GroupInfoBean groupInfoBean : allInfoList) {
                        String name = groupInfoBean.getName();
                        // The match is a case-sensitive substring test, and entries with a null or
                        // empty name never match: typing 张 keeps only names that contain 张.
                        if (!TextUtils.isEmpty(name) && name.contains(content)) {
                            searchList.add(groupInfoBean);
                        }
                    }
                    groupMembersAdapter.setNewData(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        DataBean userInfo = MySettingSava.getInstance().getUserInfo();
        DataBean.ProfileBean profile = userInfo.getProfile();
        rvGroupMembers.setLayoutManager(new GridLayoutManager(this, 5));
        groupMembersAdapter = new GroupMembersAdapter(allInfoList);
        rvGroupMembers.setAdapter(groupMembersAdapter);
        groupMembersAdapter.setRvItemClickListener(new GroupMembersAdapter.onRvItemClickListener() {
            @Override
            public void OnRvItemClickListener(int position, int id, int type) {
                // The last index of the full list holds the entry GroupMembers appends for a
                // non-zero identity, and tapping it opens DelMemberActivity with the whole list
                // and groupId.
                if (position == allInfoList.size() - 1 && profile.getIdentity() != 0) {
                    //判断是否是学生
                    Intent intent = new Intent(GroupMembersChild.this, DelMemberActivity.class);
                    Bundle bundle = new Bundle();
                    String s = new Gson().toJson(allInfoList);
                    bundle.putString("all", s);
                    bundle.putString("groupId", groupId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // For a zero identity only teacher cells open a profile, and student cells do
                    // nothing.
                    if (userInfo.getProfile().getIdentity() != 0) {
                        //判断是否是游客 不是的话可以进入  学生    type 0老师为1
                        if (type == 0) {
                            //跳转到学生
                            Intent intent = new Intent(GroupMembersChild.this, StudentInfoActivity.class);
                            intent.putExtra("sid", id);
                            startActivity(intent);
                        } else {
                            //type==1 老师
                            Intent intent = new Intent(GroupMembersChild.this, TeacherInfoActivity.class);
                            intent.putExtra("tid", id);
                            startActivity(intent);
                        }
                    } else if (type != 0) {
                        Intent intent = new Intent(GroupMembersChild.this, TeacherInfoActivity.class);
                        intent.putExtra("tid", id);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}

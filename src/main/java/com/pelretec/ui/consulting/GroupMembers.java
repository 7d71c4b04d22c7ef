/*
 * Shows a chat group's members in a five-column grid and lets users with a non-zero identity mute
 * or unmute the whole group. initData reads groupId and mute from the intent, then on a worker
 * thread fetches the group from the Hyphenate server, joins admins and members, shows the count in
 * the title and posts the ids to the name and avatar endpoint through PresenterImpl. The reply
 * reaches success, which fills allInfoList and the adapter. The mute switch calls muteAllMembers
 * or unmuteAllMembers with this activity as callback: onSuccess records and broadcasts the new
 * state over EventBus, and onError restores the switch. The full list is handed on as JSON to the
 * "more" screen and, through the last grid cell, to DelMemberActivity.
 */
package com.pelretec.ui.consulting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.GroupMembersAdapter;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.EventBusMsg;
import com.pelretec.ui.bean.GroupInfoBean;
import com.pelretec.ui.bean.ImgNameBean;
import com.pelretec.ui.space.student.StudentInfoActivity;
import com.pelretec.ui.space.teacher.TeacherInfoActivity;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群成员详情
 */
public class GroupMembers extends BaseActivity implements ViewI, EMValueCallBack<EMGroup> {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.rv_group_members)
    RecyclerView rvGroupMembers;
    private GroupMembersAdapter groupMembersAdapter;
    /**
     * Replaced wholesale by the server list in success(). For a non-zero identity, one extra entry
     * with a null avatar is appended at the end (and to the grid's list), and the click handler
     * treats the grid's last position as that action cell.
     */
    private List<GroupInfoBean> allInfoList = new ArrayList<>();
    @BindView(R.id.group_members_more_tv)
    TextView groupMembersMoreTv; //查看更多
    @BindView(R.id.is_ShatUp)
    Switch isShatUp; //群禁言开关
    @BindView(R.id.jy_re)
    RelativeLayout jyRe; //禁言布局
    private DataBean.ProfileBean userInfoProfile; //个人信息
    /**
     * Request body for the name and avatar lookup, created lazily on the worker thread; it holds
     * the member ids under "ids" and "user" under "type".
     */
    private HashMap<String, Object> map;
    private String groupId;
    /**
     * Last confirmed group mute state, seeded from the intent extra and replaced in onSuccess;
     * onError puts the switch back to it.
     */
    private boolean mute;
    /**
     * True while onError puts the switch back, so that its listener sends no request.
     */
    private boolean resetting;

    @Override
    public int initLayout() {
        return R.layout.activity_group_members;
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
        groupId = bundle.getString("groupId", "");
        mute = bundle.getBoolean("mute", false);
        // The switch is set before its listener is attached further down, so showing the initial
        // state sends no mute request.
        isShatUp.setChecked(mute);
        DataBean userInfo = MySettingSava.getInstance().getUserInfo();
        userInfoProfile = userInfo.getProfile();
        // The mute layout is made visible only here, only for a profile with a non-zero identity.
        if (userInfoProfile != null && userInfoProfile.getIdentity() != 0) {
            jyRe.setVisibility(View.VISIBLE);
        }
        // The server fetch runs on its own thread, and the title update and error toast go back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMGroup groupFromServer = EMClient.getInstance().groupManager().getGroupFromServer(groupId, true);
                    // Admins come first, then ordinary members, and the title counts both: 2
                    // admins and 30 members give 群成员（32）.
                    List<String> groupMemberList = groupFromServer.getAdminList();
                    groupMemberList.addAll(groupFromServer.getMembers());
                    runOnUiThread(() -> myActionBar.setBarCenter("群成员（" + groupMemberList.size() + "）", 0, null));
                    // The presenter takes this activity as its ViewI, so the lookup result comes
                    // back through success or error.
                    PresenterImpl presenter = new PresenterImpl(GroupMembers.this);
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    String[] strings = groupMemberList.toArray(new String[groupMemberList.size()]);
                    map.put("ids", strings);
                    map.put("type", "user");
                    presenter.postbody(ApiConstant.IMG_NAME_URL, map, ImgNameBean.class);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtils.show(e.getMessage()));
                }
            }
        }).start();
        rvGroupMembers.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter starts on the initial empty list; success later swaps its data through
        // setNewData.
        groupMembersAdapter = new GroupMembersAdapter(allInfoList);
        rvGroupMembers.setAdapter(groupMembersAdapter);
        groupMembersAdapter.setRvItemClickListener(new GroupMembersAdapter.onRvItemClickListener() {
            @Override
            public void OnRvItemClickListener(int position, int id, int type) {
                // The grid's last cell, for a non-zero identity, opens DelMemberActivity with the
                // whole list as JSON under "all" plus the groupId.
                if (position == groupMembersAdapter.getData().size() - 1 && userInfoProfile.getIdentity() != 0) {
                    //判断是否是学生
                    Intent intent = new Intent(GroupMembers.this, DelMemberActivity.class);
                    // The list sent on includes the null-avatar action entry that success appended
                    // at its end.
                    Bundle bundle = new Bundle();
                    String s = new Gson().toJson(allInfoList);
                    bundle.putString("all", s);
                    bundle.putString("groupId", groupId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // For a zero identity, only teacher cells (type not 0) open a profile, and
                    // student cells do nothing.
                    if (userInfo.getProfile().getIdentity() != 0) {
                        //判断是否是游客 不是的话可以进入  学生    type 0老师为1
                        if (type == 0) {
                            //跳转到学生
                            Intent intent = new Intent(GroupMembers.this, StudentInfoActivity.class);
                            intent.putExtra("sid", id);
                            startActivity(intent);
                        } else {
                            //type==1 老师
                            Intent intent = new Intent(GroupMembers.this, TeacherInfoActivity.class);
                            intent.putExtra("tid", id);
                            startActivity(intent);
                        }
                    } else if (type != 0) {
                        Intent intent = new Intent(GroupMembers.this, TeacherInfoActivity.class);
                        intent.putExtra("tid", id);
                        startActivity(intent);
                    }
                }
            }
        });
        // Each toggle by the user starts a new thread for the SDK call, passing this activity as
        // the EMValueCallBack that gets the result.
        isShatUp.setOnCheckedChangeListener((compoundButton, ischecked) -> {
            if (resetting) {
                return;
            }
            if (ischecked) {
                //开启禁言
                new Thread(() -> EMClient.getInstance().groupManager().muteAllMembers(groupId, this)).start();
            } else {
                //关闭禁言
                new Thread(() -> EMClient.getInstance().groupManager().unmuteAllMembers(groupId, this)).start();
            }
        });
    }

    @OnClick({R.id.group_members_more_tv})
    public void onViewClicked(View view) {
        // Only the "more" text view is bound to this handler, so this check always matches.
        if (view.getId() == R.id.group_members_more_tv) {
            //查看更多成员
            Intent intent = new Intent(GroupMembers.this, GroupMembersChild.class);
            Bundle bundle = new Bundle();
            // GroupMembersChild receives the whole list, not just the cells shown in this grid.
            String s = new Gson().toJson(allInfoList);
            bundle.putString("all", s);
            bundle.putString("groupId", groupId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void success(Object data) {
        if (data instanceof ImgNameBean) {
            ImgNameBean imgNameBean = (ImgNameBean) data;
            // A response with any other code leaves both the list and the grid unchanged.
            if (imgNameBean.getCode() == ApiConstant.SUCCEDCODE) {
                allInfoList = imgNameBean.getData();
                GroupInfoBean groupInfoBean = new GroupInfoBean();
                DataBean userInfo = MySettingSava.getInstance().getUserInfo();
                // User info is read again here instead of reusing userInfoProfile from initData.
                if (userInfo.getProfile().getIdentity() != 0) {
                    groupInfoBean.setAvatar(null);
                    // With 20 or more entries only the first 19 go to the adapter, copied into a
                    // new list, and the action entry after them. With 25 members the grid shows 19
                    // cells and the action cell.
                    if (allInfoList.size() >= 20) {
                        //判断是否学生无法拉人 满20人只显示前19人
                        List<GroupInfoBean> list = new ArrayList<>(allInfoList.subList(0, 19));
                        list.add(groupInfoBean);
                        // The action entry also goes on the end of the full list, so the screens
                        // that receive it as JSON get it as their last entry.
                        allInfoList.add(groupInfoBean);
                        groupMembersAdapter.setNewData(list);
                    } else {
                        allInfoList.add(groupInfoBean);
                        groupMembersAdapter.setNewData(allInfoList);
                    }
                } else {
                    // Without the action cell up to 20 members are shown: 25 members show the
                    // first 20, and exactly 20 show all of them.
                    if (allInfoList.size() > 20) {
                        //大于20人只显示20条
                        List<GroupInfoBean> list = allInfoList.subList(0, 20);
                        groupMembersAdapter.setNewData(list);
                    } else {
                        groupMembersAdapter.setNewData(allInfoList);
                    }
                }
            }
        }
    }

    @Override
    public void error(Object data) {

    }

    @Override
    public void onSuccess(EMGroup emGroup) {
        //群禁言回调
        mute = emGroup.isAllMemberMuted();
        // The switch already shows the requested state, so only the field and the broadcast are
        // updated; listeners keyed on "mute" get the group's all-muted flag.
        EventBus.getDefault().post(new EventBusMsg("mute", mute));
    }

    @Override
    public void onError(int i, String s) {
        // On failure the switch returns to the last confirmed state on the main thread, sending no
        // request, and that state is broadcast again.
        runOnUiThread(() -> {
            resetting = true;
            // setChecked calls the change listener straight away when the state changes, so the
            // flag must be set before this call and cleared after it.
            isShatUp.setChecked(mute);
            resetting = false;
            EventBus.getDefault().post(new EventBusMsg("mute", mute));
        });
    }
}

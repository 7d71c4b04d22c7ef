/*
 * Runs the app's main screen: two tabs (a chat conversation list and a trends feed) inside a
 * sliding drawer whose contents depend on the user's identity. initData starts the update check,
 * creates the presenter, asks for the profile, and registers a chat message listener and a chat
 * user-profile provider. When the profile arrives, success stores it in InfoSava and calls
 * setUserInfo, which fills the drawer, shows the conversation tab, attaches the tab listener and
 * sends the config and update requests. userInfo stays null until then, and the click handlers
 * that read it check for that. onCreate and initData register listeners that onDestroy removes
 * again.
 */
package com.pelretec.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.pelretec.LiveDataBus;
import com.pelretec.R;
import com.pelretec.app.MyApplication;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.SlidingMenu;
import com.pelretec.helper.GroupInfoBeanOperate;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.ConfigBean;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.EventBusMsg;
import com.pelretec.ui.bean.GroupInfoBean;
import com.pelretec.ui.bean.InfoBean;
import com.pelretec.ui.bean.PlatformBean;
import com.pelretec.ui.consulting.hx.ConversationListFragment;
import com.pelretec.ui.drawer.AccountBindingActivity;
import com.pelretec.ui.drawer.EVPIActivity;
import com.pelretec.ui.drawer.ExpertActivity;
import com.pelretec.ui.drawer.FeedbackActivity;
import com.pelretec.ui.drawer.GkScoreActivity;
import com.pelretec.ui.drawer.ModelActivity;
import com.pelretec.ui.drawer.MyLikeActivity;
import com.pelretec.ui.drawer.OrderActivity;
import com.pelretec.ui.drawer.RequestCodeActivity;
import com.pelretec.ui.drawer.RightseActivity;
import com.pelretec.ui.drawer.StudentLableActivity;
import com.pelretec.ui.drawer.TeacherLableActivity;
import com.pelretec.ui.drawer.TeacherTrendsActivity;
import com.pelretec.ui.drawer.UpPasswordActivity;
import com.pelretec.ui.drawer.ZbzlActivity;
import com.pelretec.ui.fss.FssActivity;
import com.pelretec.ui.login.PasswordLoginActivity;
import com.pelretec.ui.pay.FwActivity;
import com.pelretec.ui.trends.TrendsFragment;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.OkGoUpdateHttpUtil;
import com.pelretec.utils.ShareUtils;
import com.pelretec.utils.ToolUtils;
import com.pelretec.utils.activitymanger.ActivityCollectorUtil;
import com.pelretec.utils.activitymanger.ActivityManagerApplication;
import com.pelretec.view.ViewI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that acts both as the tab listener for the radio group and as the presenter's view. The
 * presenter reports every request result back through success and error.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewI {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.consulting)
    RadioButton consulting;
    @BindView(R.id.dynamic)
    RadioButton dynamic;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.yqm)
    TextView yqm;
    @BindView(R.id.sliding_menu)
    SlidingMenu slidingMenu;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.student_icon)
    ImageView studentIcon;
    @BindView(R.id.student_nickname)
    TextView studentNickname;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.student_draw)
    RelativeLayout studentDraw;
    @BindView(R.id.teacher_icon)
    ImageView teacherIcon;
    @BindView(R.id.teacher_nickname)
    TextView teacherNickname;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.teacher_draw)
    RelativeLayout teacherDraw;
    @BindView(R.id.student_pm)
    RelativeLayout studentPm;
    @BindView(R.id.paiming_pop)
    RelativeLayout paimingPop;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.lables_tv)
    TextView lablesTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.ss_tv)
    TextView ssTv;
    @BindView(R.id.gk_time)
    TextView gkTime;
    @BindView(R.id.teacher_fss)
    RelativeLayout teacherFss;
    @BindView(R.id.teacher_log_out)
    TextView teacherLogOut;

    /**
     * Fetched lazily by selectFragment and onViewClicked, so it is only read after the activity
     * exists.
     */
    private FragmentManager manager = null;
    /**
     * Created on the first switch to the dynamic tab. After that it is only hidden or shown, so
     * its state survives tab changes.
     */
    private TrendsFragment trendsFragment = null;
    /**
     * Created on the first switch to the consulting tab. Until then the message listener and
     * hideFragments skip it.
     */
    private ConversationListFragment studentConsulting = null;
    /**
     * Null until setUserInfo runs, which happens only after a successful profile response. It is
     * replaced on every later successful response.
     */
    private DataBean.ProfileBean userInfo;
    /**
     * Created in initData just before the profile request. setUserInfo uses it for its follow-up
     * requests, and it cannot run before that request returns.
     */
    private PresenterImpl presenter;
    /**
     * Set in initView; onMessageRecalled posts recall events through it on the "message_change"
     * channel.
     */
    private LiveDataBus messageChangeLiveData;
    /**
     * Update-check endpoint for platform 0, handed to the update manager in updateDiy.
     */
    private String url=ApiConstant.BASE_URL + "app/update?platform=0";

    /**
     * 消息变动监听实例
     */
    EMMessageListener msgListener = new EMMessageListener() {

        // Refreshes the conversation list on every incoming batch. studentConsulting is set only
        // after selectFragment has run for the consulting tab, and that first happens when the
        // profile request succeeds; before then there is no list to refresh (it loads on creation).
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (studentConsulting != null) {
                studentConsulting.onRefresh();
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        // Posts one recall event for the whole batch so observers of "message_change" can refresh.
        // It then saves one local text notice per recalled message in the same conversation, so
        // the chat shows who withdrew it.
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            EaseEvent event = EaseEvent.create("message_recall", EaseEvent.TYPE.MESSAGE);
            messageChangeLiveData.with("message_change").postValue(event);
            for (EMMessage msg : messages) {
                // A recalled group message that mentioned this user would otherwise leave the
                // group marked as having an unread mention.
                if (msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg)) {
                    EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
                }
                EMMessage msgNotification = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                // The notice names the sender by the first local record for the sender id, or by
                // the raw id if there is none. For example, sender "u42" with no record gives a
                // notice built from "u42".
                String cid = msg.getFrom();
                String name=cid;
                List<GroupInfoBean> cidChatRecordBean = GroupInfoBeanOperate.getInstance().getCidChatRecordBean(cid);
                if (cidChatRecordBean.size()>0){
                    name = cidChatRecordBean.get(0).getName();
                }
                EMTextMessageBody txtBody = new EMTextMessageBody(String.format(getString(R.string.msg_recall_by_user), name));
                msgNotification.addBody(txtBody);
                msgNotification.setFrom(msg.getFrom());
                msgNotification.setTo(msg.getTo());
                // Marked read so the notice does not add to the unread count.
                msgNotification.setUnread(false);
                // Both timestamps copy the recalled message's send time, so the notice sorts where
                // the withdrawn message used to be.
                msgNotification.setMsgTime(msg.getMsgTime());
                msgNotification.setLocalTime(msg.getMsgTime());
                msgNotification.setChatType(msg.getChatType());
                // Flag that lets display code tell this notice apart from an ordinary text message
                // with the same body.
                msgNotification.setAttribute("message_recall", true);
                msgNotification.setStatus(EMMessage.Status.SUCCESS);
                // Only stored in the local chat database; the notice is never sent to anyone.
                EMClient.getInstance().chatManager().saveMessage(msgNotification);
            }
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {}
    };
    /**
     * Dispatches presenter results by their class, and only acts when the code equals SUCCEDCODE.
     * Results of any class other than these two pass through with no effect, including the
     * update-info response requested in setUserInfo.
     */
    @Override
    public void success(Object data) {
        if(data instanceof ConfigBean){
            ConfigBean bean= (ConfigBean) data;
            if(bean.getCode()==ApiConstant.SUCCEDCODE){
                //首页顶部时间提醒
                gkTime.setText(bean.getData().getUserCenterTip());

            }
        }else if(data instanceof InfoBean){
            InfoBean bean= (InfoBean) data;
            if(bean.getCode()==ApiConstant.SUCCEDCODE){
                //首页封装jion进  方便启动app使用
                InfoSava.getInstance().setUserInfo(bean.getData());
                // Must come after the store: setUserInfo reads the profile back from InfoSava
                // instead of from this bean.
                setUserInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addMessageListener in initData. Without it, the listener would keep this
        // destroyed activity and its fragment reachable.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        // Pairs with the register in onCreate, so onMessageEvent stops receiving events once the
        // activity is gone.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering requires this class to have at least one @Subscribe method, which
        // onMessageEvent provides.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMsg event) {
        if ("fss".equals(event.name)){
        }

    }
    @Override
    public void initView() {
        // Must run before any bound view is touched. setUserInfo and every click case rely on the
        // fields being set.
        ButterKnife.bind(this);
        // Closes CheckRegisterActivity by name, so going back from here does not return to it.
        ActivityManagerApplication.destoryActivity("CheckRegisterActivity");
        // Cached here because onMessageRecalled dereferences it without a null check.
        messageChangeLiveData = LiveDataBus.get();
    }

    /**
     * Fills the drawer from the stored profile. Identity 0 is a student and gets the student
     * header and ranking row. Identities 1 and 2 get the teacher header and the fss row. Any other
     * identity leaves visibility as the layout defines it, but still sets the shared name and
     * avatar.
     */
    private void setUserInfo(){
        userInfo = InfoSava.getInstance().getUserInfo().getProfile();
        int identity = userInfo.getIdentity();
        if (identity==0){
            studentDraw.setVisibility(View.VISIBLE);
            teacherDraw.setVisibility(View.GONE);
            studentPm.setVisibility(View.VISIBLE);
            teacherFss.setVisibility(View.GONE);
            studentNickname.setText(userInfo.getName());
            Glide.with(this).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(studentIcon);
            int minScore = userInfo.getMinScore();
            int maxScore = userInfo.getMaxScore();
            // A maxScore of 0 means a single score: min 520 and max 0 shows "520", while min 500
            // and max 560 shows "500~560".
            if (maxScore==0){
                score.setText(minScore+"");
            }else {
                score.setText(minScore+"~"+maxScore);
            }
            String inviteCode = userInfo.getInviteCode();
            yqm.setText("邀请码："+inviteCode);
            // 当前模式 by the ranking popup's mapping; re_dqms hands it on to ModelActivity.
            int examMode = userInfo.getExamMode();
            // Exam modes other than 1, 2 or 4 clear the label rather than keep older text.
            tvModel.setText(examMode == 1 ? "普招" : examMode == 2 ? "单招" : examMode == 4 ? "艺体生" : "");
            int teachClass = userInfo.getCurriculum();
            // Only 0 maps to the first label; every other curriculum value, for example 1 or 2,
            // shows the second.
            if (teachClass==0){
                subject.setText("文科");
            }else {
                subject.setText("理科");
            }
        }else if (identity==1){
            teacherDraw.setVisibility(View.VISIBLE);
            studentDraw.setVisibility(View.GONE);
            studentPm.setVisibility(View.GONE);
            teacherFss.setVisibility(View.VISIBLE);
            teacherNickname.setText(userInfo.getName());
            Glide.with(this).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(teacherIcon);
            schoolName.setText(userInfo.getCollegeName());
        }else if (identity==2){
            teacherDraw.setVisibility(View.VISIBLE);
            studentDraw.setVisibility(View.GONE);
            studentPm.setVisibility(View.GONE);
            teacherFss.setVisibility(View.VISIBLE);
            // Identity 2 swaps the two fields compared with identity 1: the big label gets the
            // college name and the smaller one gets the user's name.
            teacherNickname.setText(userInfo.getCollegeName());
            Glide.with(this).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(teacherIcon);
            schoolName.setText(userInfo.getName());
        }
        userName.setText(userInfo.getName());
        //子菜单头像设置
        Glide.with(this).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
        // Shows the first tab before the listener is attached, so this first selection does not
        // pass through onCheckedChanged. On later profile reloads it just shows the existing
        // fragment.
        selectFragment(R.id.consulting);
        rg.setOnCheckedChangeListener(this);

        // Handled in success, which fills the reminder text at the top of the screen.
        presenter.onGetStartRequest(ApiConstant.CONFIG_URL, ConfigBean.class);

        presenter.onGetStartRequest(String.format(ApiConstant.APP_UPDATE_URL,0), PlatformBean.class);
    }
    /**
     * Configures the update manager and runs a check against url. parseJson turns the server's
     * PlatformBean reply into the manager's bean, and the manager decides from that bean whether
     * to show its dialog.
     */
    public void updateDiy() {

        // Download target handed to the update manager: the app's own cache folder, which it may write.
        String targetPath = getCacheDir().getAbsolutePath();
        // Errors during the check are only printed. No update is offered then, and the screen
        // carries on as normal.
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                //更新地址
                .setUpdateUrl(url)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(false)
                .setTopPic(R.mipmap.top_8)
                .setThemeColor(0xffffac5d)
                .setTargetPath(targetPath)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {

                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Decides update and force from three version codes. With installed 10,
                        // latest 12 and minimum 11, the result is "Yes" and forced. With installed
                        // 11, it is "Yes" and optional. With installed 12, it is "No".
                        Log.e("=======",json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        PlatformBean data = new Gson().fromJson(json, PlatformBean.class);
                        int verCode = ToolUtils.getVerCode(MyApplication.getContext());
                        int versionCode = data.getData().getVersionCode();
                        int minVersionCode = data.getData().getMinVersionCode();
                        // Defaults mean no update. up stays empty unless a newer version exists,
                        // so isMust is false in that case.
                        String yes="No";
                        String up="";
                        if(verCode < versionCode){
                            yes="Yes";
                            if(verCode<minVersionCode){
                                up="1";
                            }else {
                                up="0";
                            }
                        }
                        boolean isMust = up.equals("1");
                        updateAppBean
                                .setUpdate(yes)
                                //（必须）是否有新版本，有为Yes 没有为No
                                .setNewVersion(data.getData().getVersion())
                                //（必须）新版本号，
                                .setApkFileUrl(data.getData().getUrl())
                                //（必须）下载地址
                                .setUpdateLog(data.getData().getLog())
                                .setConstraint(isMust);
                        return updateAppBean;
                    }

                    @Override
                    protected void noNewApp(String error) {
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManage) {
                        super.hasNewApp(updateApp, updateAppManage);
                    }

                    @Override
                    protected void onAfter() {
                        super.onAfter();
                    }

                    @Override
                    protected void onBefore() {
                        super.onBefore();
                    }
                });

    }

    /**
     * The order matters. The presenter must exist before the profile request, whose success path
     * calls setUserInfo and uses the presenter again. The listener and provider are set up without
     * waiting for the profile.
     */
    @Override
    public void initData() {

        updateDiy();
        //登录成功调用接口 获取用户信息
        presenter = new PresenterImpl(this);
        presenter.onGetStartRequest(ApiConstant.USER_PROFILE_URL, InfoBean.class);
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        //设置用户信息上下文参数
        EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                Log.e("username======",username);
                List<GroupInfoBean> cidChatRecordBean = GroupInfoBeanOperate.getInstance().getCidChatRecordBean(username);
                EaseUser easeUser = new EaseUser();
                if(cidChatRecordBean!=null && cidChatRecordBean.size()>0){
                    GroupInfoBean groupInfoBean = cidChatRecordBean.get(0);
                    easeUser.setAvatar(groupInfoBean.getAvatar());
                    easeUser.setNickname(groupInfoBean.getName());
                    easeUser.setUsername(groupInfoBean.getName());
                }else {
                    easeUser.setAvatar("https://static.example/image/logo.png");
                    easeUser.setNickname("示例应用助手");
                    easeUser.setUsername("示例应用助手");
                }
                return easeUser;
            }
        });
    }

    /**
     * Hides whichever tab fragments exist, so that after the following add or show only the
     * selected one is visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (studentConsulting != null) {
            transaction.hide(studentConsulting);
        }
        if (trendsFragment != null) {
            transaction.hide(trendsFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectFragment(checkedId);
    }

    /**
     * Creates a tab's fragment on first use and shows it on later use, all in one transaction. An
     * id other than the two tab buttons leaves both fragments hidden. Each switch also closes the
     * ranking popup.
     */
    private void selectFragment(int checkedId) {
        if (manager == null) {
            manager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        //通过隐藏Fragment能够保留数据
        hideFragments(transaction);
        switch (checkedId) {
            case R.id.consulting:
                paimingPop.setVisibility(View.GONE);
                if (studentConsulting == null) {
                    studentConsulting = new ConversationListFragment();
                    transaction.add(R.id.frame_layout, studentConsulting);
                } else {
                    transaction.show(studentConsulting);
                }
                break;
            case R.id.dynamic:
                paimingPop.setVisibility(View.GONE);
                if (trendsFragment == null) {
                    trendsFragment = new TrendsFragment();
                    transaction.add(R.id.frame_layout, trendsFragment);
                } else {
                    transaction.show(trendsFragment);
                }
                break;
        }
        // Committing the hide and the add or show together avoids a frame where both tabs, or
        // neither, are visible.
        transaction.commit();
    }

    @OnClick(value = {R.id.yhfk, R.id.icon, R.id.iv_close, R.id.zbzl, R.id.re_dqms, R.id.re_lxkf, R.id.teacher_lxkf, R.id.paimning_pop, R.id.re_gkcj, R.id.re_zhbd, R.id.re_updata_password, R.id.re_updataPassword, R.id.re_share, R.id.re_fxltq, R.id.fss, R.id.ll_wddt, R.id.ll_yxbq, R.id.ll_wdbq, R.id.ll_wddd, R.id.ll_wdsc, R.id.logout_tv, R.id.teacher_log_out, R.id.re_yqm, R.id.rl_wdsf, R.id.paiming, R.id.paiming_pop, R.id.re_kttq,R.id.re_yhfk,R.id.ll_dqqy,R.id.re_zbzl})
    public void onViewClicked(View view) {
        if (manager == null) {
            manager = getSupportFragmentManager();
        }

        switch (view.getId()) {
            case R.id.icon:
                slidingMenu.openMenu();
                break;
            case R.id.iv_close:
                slidingMenu.closeMenu();
                break;
            case R.id.yhfk:
                startActivity(new Intent(this,FeedbackActivity.class));
                break;
            case R.id.re_yhfk:
                startActivity(new Intent(this,FeedbackActivity.class));
                break;
            case R.id.zbzl:
                zbzl();
                break;
            case R.id.re_zbzl:
                zbzl();
                break;
            case R.id.re_dqms:
                // Passes the mode label as currently displayed, set by setUserInfo, rather than
                // the numeric exam mode.
                String model = tvModel.getText().toString();
                Intent intent = new Intent(this, ModelActivity.class);
                intent.putExtra("model",model);
                startActivity(intent);
                break;
            case R.id.re_lxkf:
                toPhone();
                break;
            case R.id.teacher_lxkf:
                toPhone();
                break;
            case R.id.re_gkcj:
                startActivity(new Intent(this,GkScoreActivity.class));
                break;
            case R.id.re_zhbd:
                startActivity(new Intent(this,AccountBindingActivity.class));
                break;
            case R.id.re_updata_password:
                upPassword();
                break;
            case R.id.re_updataPassword:
                upPassword();
                break;
            case R.id.re_share:
                share();
                break;
            case R.id.re_fxltq:
                share();
                break;
            case R.id.fss:
                startActivity(new Intent(this,FssActivity.class));
                break;
            case R.id.ll_wddt:

                // userInfo is filled only by setUserInfo, so this case and the paiming case do
                // nothing until the profile has loaded.
                if (userInfo == null) break;
                int id = userInfo.getId();
                intent = new Intent(this, TeacherTrendsActivity.class);
                intent.putExtra("uid",id);
                startActivity(intent);
                break;
            case R.id.ll_yxbq:
                startActivity(new Intent(this,TeacherLableActivity.class));
                break;
            case R.id.ll_wdbq:
                startActivity(new Intent(this, StudentLableActivity.class));
                break;
            case R.id.ll_wddd:
                startActivity(new Intent(this, OrderActivity.class));
                break;
            case R.id.ll_wdsc:
                startActivity(new Intent(this, MyLikeActivity.class));
                break;
            case R.id.logout_tv:
                clearUserInfo();
                break;
            case R.id.teacher_log_out:
                clearUserInfo();
                break;
            case R.id.re_yqm:
                startActivity(new Intent(this,RequestCodeActivity.class));
                break;
            case R.id.rl_wdsf:
                startActivity(new Intent(this, ExpertActivity.class));
                break;
            case R.id.paiming:
                // Copies score, labels and exam mode into the popup each time it opens, so it
                // reflects the latest profile.
                if (userInfo == null) break;
                paimingPop.setVisibility(View.VISIBLE);
                int minScore = userInfo.getMinScore();
                int maxScore = userInfo.getMaxScore();
                if (maxScore==0){
                    scoreTv.setText(minScore+"");
                }else {
                    scoreTv.setText(minScore+"~"+maxScore);
                }
                String labels = userInfo.getLabels();
                lablesTv.setText(labels);
                int examMode = userInfo.getExamMode();
                // Unlike tvModel in setUserInfo, a mode other than 1, 2 or 4 leaves whatever text
                // modelTv held before.
                if (examMode == 1) {
                    modelTv.setText("普招");
                } else if (examMode == 2) {
                    modelTv.setText("单招");
                }else if(examMode == 4){
                    modelTv.setText("艺体生");
                }
                break;
            case R.id.paiming_pop:
                paimingPop.setVisibility(View.GONE);
                break;
            case R.id.re_kttq:
                // Read from InfoSava rather than from userInfo, once the profile has loaded. A
                // class id of 0 opens EVPIActivity; any other value opens FwActivity.
                if (userInfo == null) break;
                int juniorHighSchoolClassId = InfoSava.getInstance().getUserInfo().getProfile().getJuniorHighSchoolClassId();
                if(juniorHighSchoolClassId==0){
                    startActivity(new Intent(this,EVPIActivity.class));
                }else {
                    startActivity(new Intent(this,FwActivity.class));
                }

                break;
            case R.id.ll_dqqy:
                startActivity(new Intent(this,RightseActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a full-width bottom dialog of share targets. Each platform button shares the same web
     * page to its platform and then closes the dialog, and cancel only closes it. The window
     * attributes are changed after show, and the button listeners reach the dialog through the
     * captured local.
     */
    private void share() {

        View view = getLayoutInflater().inflate(R.layout.share_pop, null);
        Dialog dialog = new Dialog(this, R.style.style_dialog);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // Bottom gravity, zero decor padding and a MATCH_PARENT width together make the dialog
        // span the screen edge to edge at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(MainActivity.this, "https://www.baidu.com", "示例应用", "示例应用", "", R.mipmap.zbzl_icon, SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(MainActivity.this, "https://www.baidu.com", "示例应用", "示例应用", "", R.mipmap.zbzl_icon, SHARE_MEDIA.WEIXIN_CIRCLE);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(MainActivity.this, "https://www.baidu.com", "示例应用", "示例应用", "",  R.mipmap.zbzl_icon, SHARE_MEDIA.QQ);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.qq_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(MainActivity.this, "https://www.baidu.com", "示例应用", "示例应用", "",  R.mipmap.zbzl_icon, SHARE_MEDIA.QZONE);
                dialog.dismiss();
            }
        });
    }

    private void zbzl(){
        startActivity(new Intent(this,ZbzlActivity.class));
    }
    private void upPassword() {
        startActivity(new Intent(this, UpPasswordActivity.class));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still has to place
     * the call, so no call permission is needed.
     */
    private void toPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:000-00000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Logs out. It removes the saved token, resets both profile stores to an empty DataBean, and
     * logs out of the chat service. It then opens the password login screen and finishes the
     * activities that ActivityCollectorUtil tracks.
     */
    private void clearUserInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("token");
        edit.apply();
        MySettingSava.getInstance().setUserInfo(new DataBean());
        // Empty beans, not null, are stored here, so code that reads these stores still gets an
        // object after logout.
        InfoSava.getInstance().setUserInfo(new DataBean());
        EMClient.getInstance().logout(true);
        Intent intent = new Intent();
        intent.setClass(this, PasswordLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityCollectorUtil.finishAllActivity();
    }

    /**
     * Failures are ignored. If the profile request fails, the drawer stays unfilled and userInfo
     * stays null, which is why the guarded click cases do nothing.
     */
    @Override
    public void error(Object data) {

    }


    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }
}

/*
 * Runs a chat screen on top of the EaseUI chat layout: it reads the conversation id and chat type
 * from its arguments, builds and styles the chat view in onViewCreated, and loads messages in
 * onActivityCreated. For group chats it fetches the group from the IM server on a background
 * thread to get the title and the all-member mute state, and asks the app backend through the
 * presenter for member names and avatars and for the group's type. For single chats it asks the
 * backend for the peer's name. Backend replies return through success(), which branches on the
 * reply class. For a viewer whose identity is 0, the mute state decides whether the input menu or
 * inputLin is shown; that state comes from the server group, group change callbacks and EventBus
 * "mute" events. The extend menu offers picture and file picking, and the picked items come back
 * through onActivityResult and are sent as image, video or file messages.
 */
package com.pelretec.ui.consulting.hx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.OnAddMsgAttrsBeforeSendEvent;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnMenuChangeListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.UriUtils;
import com.hyphenate.util.VersionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.R;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CActionBar;
import com.pelretec.helper.GroupInfoBeanOperate;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.CharGroupBean;
import com.pelretec.ui.bean.ChatUserBean;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.EventBusMsg;
import com.pelretec.ui.bean.GroupInfoBean;
import com.pelretec.ui.bean.ImgNameBean;
import com.pelretec.ui.bean.NameBean;
import com.pelretec.ui.consulting.GroupMembers;
import com.pelretec.ui.listener.MyChatLayoutListener;
import com.pelretec.ui.listener.MyEMGroupChangeListener;
import com.pelretec.ui.space.student.StudentInfoActivity;
import com.pelretec.ui.space.teacher.TeacherInfoActivity;
import com.pelretec.ui.stu.AdDataActivity;
import com.pelretec.ui.stu.AdPlaneActivity;
import com.pelretec.ui.stu.CUMActivity;
import com.pelretec.ui.stu.MajorProbActivity;
import com.pelretec.utils.GlideEngine;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.MySettingSava;
import com.pelretec.view.ViewI;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * chat message list fragment
 */
public class ChatFragment extends EaseBaseFragment implements OnMenuChangeListener, OnAddMsgAttrsBeforeSendEvent, ViewI {
    private static final String TAG = EaseChatFragment.class.getSimpleName();

    /**
     * Title bar: its center text becomes the group or peer name once a reply arrives, its right
     * image opens GroupMembers for groups, and its left image finishes the hosting activity.
     */
    private CActionBar myActionBar;

    private GestureDetector mGestureDetector;

    protected File cameraFile;
    protected static final int REQUEST_CODE_CAMERA = 2;
    /**
     * onActivityResult branches on these codes: REQUEST_CODE_LOCAL for the picture selector and
     * REQUEST_CODE_SELECT_FILE for the document picker.
     */
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_SELECT_FILE = 12;
    /**
     * The EaseUI layout that holds the message list and the input menu; every message send, recall
     * and refresh goes through it.
     */
    public EaseChatLayout chatLayout;

    /**
     * Set to true only at the end of initData; until then onResume neither refreshes the list nor
     * switches the input area.
     */
    public boolean isMessageInit;
    /**
     * Hidden for any viewer whose identity is not 0; for identity 0 it is hidden for groups of
     * type highSchoolGroup or classGroup and shown for other group types.
     */
    private LinearLayout studentLin;
    String path = "";

    private OnChatLayoutListener listener;
    /**
     * Filled from the fragment arguments in initArguments; chatType defaults to 1 and isRoam
     * defaults to true when the bundle lacks them.
     */
    public String conversationId;
    public int chatType;
    public String historyMsgId;
    public boolean isRoam;
    /**
     * Posts backend requests; each reply is delivered back to success or error on this fragment,
     * because the fragment itself is the ViewI.
     */
    private PresenterImpl presenter;
    /**
     * Profile of the signed-in user, read in initView; its identity value chooses the mute
     * handling and the studentLin visibility.
     */
    private DataBean.ProfileBean profile;
    /**
     * Request bodies, one per request kind: map for group members (ImgNameBean), qmap for the
     * group type (CharGroupBean), umap for an avatar click (NameBean), uumap for the single-chat
     * peer (ChatUserBean). Each is created lazily and its keys are overwritten on every request.
     */
    private HashMap<String, Object> map;
    private HashMap<String, Object> qmap;
    private HashMap<String, Object> umap;
    private HashMap<String, Object> uumap;

    /**
     * Layout shown in place of the input menu while all members are muted.
     */
    private RelativeLayout inputLin;
    EMGroup group = null;
    /**
     * Written from the background group fetch, the group change callback and EventBus events; read
     * by onResume and when GroupMembers is opened.
     */
    private boolean allMemberMuted;

    /**
     * Reference id from the first group-type reply; the four buttons pass it as collegeId, so it
     * is 0 until that reply arrives.
     */
    private int refId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before anything else so conversationId and chatType are set by the
        // time initView runs.
        initArguments();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Inflated with the container's context and no parent, so the parent's layout params are
        // not applied to the root view.
        return LayoutInflater.from(container.getContext()).inflate(getLayoutId(), null);
    }

    @SuppressLint("NewApi")
    private int getLayoutId() {
        // EventBus registration happens while the layout id is fetched, so it happens once per
        // onCreateView. onDestroyView undoes it.
        EventBus.getDefault().register(this);

        return R.layout.ease_fragment_chat_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener, since the listeners are attached to the
        // chatLayout that initView looks up.
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Messages load only after the view exists, because chatLayout.init and the load calls act
        // on the inflated layout.
        initData();
    }

    public void initArguments() {
        Bundle bundle = getArguments();
        // Without a bundle chatType stays 0, so initView sends no backend request and leaves the
        // title unchanged.
        if (bundle != null) {
            conversationId = bundle.getString("conversationId");
            chatType = bundle.getInt("chatType", 1);
            historyMsgId = bundle.getString("history_msg_id");
            isRoam = bundle.getBoolean("isRoaming", true);
        }
    }

    @Override
    public void success(Object data) {
        if (data instanceof ImgNameBean) {
            ImgNameBean imgNameBean = (ImgNameBean) data;
            if (imgNameBean.getCode() == ApiConstant.SUCCEDCODE) {
                List<GroupInfoBean> list = imgNameBean.getData();
                // Stores the member name and avatar records locally, then calls onResume directly
                // to refresh the message list and reapply the input visibility.
                GroupInfoBeanOperate.getInstance().insertListChatRecord(list);
                onResume();
            }
        } else if (data instanceof NameBean) {
            NameBean nameBean = (NameBean) data;
            if (nameBean.getCode() == ApiConstant.SUCCEDCODE) {
                List<NameBean.DataBean> list = nameBean.getData();
                // Opens a profile screen for the clicked user. Viewer identity 0 and clicked
                // identity 0 opens nothing; viewer 0 and clicked non-zero opens
                // TeacherInfoActivity; viewer non-zero and clicked 0 opens StudentInfoActivity;
                // both non-zero opens TeacherInfoActivity. The viewer identity here comes from
                // MySettingSava, not from the profile field.
                Integer identity = list.get(0).getIdentity();
                DataBean dataBean = MySettingSava.getInstance().getUserInfo();
                Integer stuIdentity = dataBean.getProfile().getIdentity();
                if (stuIdentity == 0) {
                    if (identity != 0) {
                        Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                        intent.putExtra("tid", list.get(0).getUserId());
                        startActivity(intent);
                    }
                } else {
                    if (identity == 0) {
                        Intent intent = new Intent(mContext, StudentInfoActivity.class);
                        intent.putExtra("sid", list.get(0).getUserId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                        intent.putExtra("tid", list.get(0).getUserId());
                        startActivity(intent);
                    }
                }
            }

        } else if (data instanceof CharGroupBean) {
            CharGroupBean charGroupBean = (CharGroupBean) data;
            if (charGroupBean.getCode() == ApiConstant.SUCCEDCODE) {
                List<CharGroupBean.DataBean> list = charGroupBean.getData();
                String type = list.get(0).getType();
                // Stored for the four buttons, which read it when clicked.
                refId = list.get(0).getRefId();
                // Example: viewer identity 0 with group type "classGroup" hides studentLin; the
                // same viewer in a group of any other type sees it.
                if (profile.getIdentity() != 0) {
                    studentLin.setVisibility(View.GONE);
                } else {
                    if (type.equals("highSchoolGroup") || type.equals("classGroup")) {
                        studentLin.setVisibility(View.GONE);
                    } else {
                        studentLin.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (data instanceof ChatUserBean) {
            ChatUserBean chatUserBean = (ChatUserBean) data;
            if (chatUserBean.getCode() == ApiConstant.SUCCEDCODE) {
                List<ChatUserBean.DataBean> list = chatUserBean.getData();
                // Single chat title: the peer's name from the first returned user.
                myActionBar.setBarCenter(list.get(0).getName(), 0, null);
            }
        }
    }

    @Override
    public void error(Object data) {
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        myActionBar = findViewById(R.id.myActionBar);
        studentLin = findViewById(R.id.student_lin);
        // Four buttons, each opening its own screen with refId passed as the "collegeId" extra.
        LinearLayout zygl = findViewById(R.id.zygl);
        LinearLayout lqsj = findViewById(R.id.lqsj);
        LinearLayout zsjh = findViewById(R.id.zsjh);
        LinearLayout zsjz = findViewById(R.id.zsjz);
        inputLin = findViewById(R.id.input_lin);
        chatLayout = findViewById(R.id.layout_chat);
        profile = InfoSava.getInstance().getUserInfo().getProfile();
        presenter = new PresenterImpl(this);
        // 2: group chat, 1: single chat
        if (chatType == 2) {
            // The server fetch runs on a worker thread; only the title update is posted back to
            // the UI thread with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        group = EMClient.getInstance().groupManager().getGroupFromServer(conversationId, true);
                        String groupName = group.getGroupName();
                        runOnUiThread(() -> myActionBar.setBarCenter(groupName, 0, null));

                        // Read on the worker thread and used later by onResume and by the
                        // GroupMembers button, so the input area reflects it only after the next
                        // onResume or mute event.
                        allMemberMuted = group.isAllMemberMuted();
                        List<String> adminList = group.getAdminList();
                        List<String> memberList = group.getMembers();
                        if (map == null) {
                            map = new HashMap<>();
                        }
                        // Admins and members are merged into one id list, admins first; for
                        // example admins [a] and members [b, c] give ids [a, b, c].
                        adminList.addAll(memberList);
                        String[] strings = adminList.toArray(new String[adminList.size()]);
                        map.put("ids", strings);
                        map.put("type", "user");
                        // The ImgNameBean reply is stored locally in success and triggers a
                        // refresh.
                        presenter.postbody(ApiConstant.IMG_NAME_URL, map, ImgNameBean.class);
                    } catch (HyphenateException e) {
                        // On a server error the title stays unchanged and no member request is
                        // sent.
                        e.printStackTrace();
                    }
                }
            }).start();

            // GroupMembers gets the group id and the mute state as it stands at the moment of the
            // click.
            myActionBar.setBarRightImage("three", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GroupMembers.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", conversationId);
                    bundle.putBoolean("mute", allMemberMuted);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Asks for the group's type and reference id; the CharGroupBean reply sets refId and
            // studentLin.
            if (qmap == null) {
                qmap = new HashMap<>();
            }
            String[] strings = new String[1];
            strings[0] = conversationId;
            qmap.put("ids", strings);
            qmap.put("type", "group");
            presenter.postbody(ApiConstant.IMG_NAME_URL, qmap, CharGroupBean.class);
        } else if (chatType == 1) {
            if (uumap == null) {
                uumap = new HashMap<>();
            }
            // Asks for the peer's user record; the ChatUserBean reply sets the title.
            String[] strings = new String[1];
            strings[0] = conversationId;
            uumap.put("ids", strings);
            uumap.put("type", "user");
            presenter.postbody(ApiConstant.IMG_NAME_URL, uumap, ChatUserBean.class);
        }

        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        zygl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MajorProbActivity.class);
                intent.putExtra("collegeId", refId);
                startActivity(intent);
            }
        });

        zsjh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AdPlaneActivity.class);
                intent.putExtra("collegeId", refId);
                startActivity(intent);
            }
        });

        lqsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AdDataActivity.class);
                intent.putExtra("collegeId", refId);
                startActivity(intent);
            }
        });

        zsjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CUMActivity.class);
                intent.putExtra("collegeId", refId);
                startActivity(intent);
            }
        });

        // Message list styling: default avatar image, avatar shape type 1, and item text of 18sp
        // converted to pixels.
        chatLayout.getChatMessageListLayout().setAvatarDefaultSrc(ContextCompat.getDrawable(mContext, R.drawable.ease_default_avatar));
        chatLayout.getChatMessageListLayout().setAvatarShapeType(1);
        chatLayout.getChatMessageListLayout().setItemTextSize((int) EaseCommonUtils.sp2px(mContext, 18));

        chatLayout.getChatMessageListLayout().setBackground(new ColorDrawable(Color.parseColor("#F5F5F5")));
        chatLayout.getChatInputMenu().setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
        // Removes the voice and emoji options from the primary input menu.
        chatLayout.getChatInputMenu().getPrimaryMenu().setMenuShowType(EaseInputMenuStyle.DISABLE_VOICE_EMOJICON);
        resetChatExtendMenu();
    }

    /**
     * Replaces whatever the extend menu already holds with exactly two items, picture and file,
     * whose ids onChatExtendMenuItemClick handles; with no extend menu it does nothing.
     */
    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        if (chatExtendMenu == null) {
            return;
        }
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture,
                R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_file,
                R.drawable.em_chat_file_selector, R.id.extend_item_file);
    }

    public void initListener() {
        // myChatLayoutListener is a field initialized at construction, so it is set by the time
        // this runs.
        chatLayout.setOnChatLayoutListener(myChatLayoutListener);
        chatLayout.setOnPopupWindowItemClickListener(this);
        chatLayout.setOnAddMsgAttrsBeforeSendEvent(this);
        // Registered here and removed in onDestroyView, so mute changes for this group reach the
        // screen only while its view exists.
        EMClient.getInstance().groupManager().addGroupChangeListener(myEMGroupChangeListener);
    }

    public void initData() {
        // Three load modes: a history message id loads the conversation at that message; otherwise
        // the layout starts in roaming mode when isRoam is true, or in plain mode when it is
        // false.
        if (!TextUtils.isEmpty(historyMsgId)) {
            chatLayout.init(EaseChatMessageListLayout.LoadDataType.HISTORY, conversationId, chatType);
            chatLayout.loadData(historyMsgId);
        } else {
            if (isRoam) {
                chatLayout.init(EaseChatMessageListLayout.LoadDataType.ROAM, conversationId, chatType);
            } else {
                chatLayout.init(conversationId, chatType);
            }
            // load default chat message from local db
            chatLayout.loadDefaultData();
        }
        isMessageInit = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // profile is set in initView; while it is null nothing is refreshed or switched.
        if (profile == null) {
            return;
        }
        if (isMessageInit) {
            // refresh if current conversation is opened
            chatLayout.getChatMessageListLayout().refreshMessages();
        }
        // Only viewers with identity 0 get the switch. Example: with allMemberMuted true the input
        // menu is hidden and inputLin shown; in a single chat the flag stays false, so the input
        // menu is shown.
        if (profile.getIdentity() == 0 && isMessageInit) {
            EaseChatInputMenu chatInputMenu = chatLayout.getChatInputMenu();
            if (allMemberMuted) {
                chatInputMenu.setVisibility(View.GONE);
                inputLin.setVisibility(View.VISIBLE);
            } else {
                chatInputMenu.setVisibility(View.VISIBLE);
                inputLin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK sends nothing; an OK result first collapses the extend
        // container.
        if (resultCode == Activity.RESULT_OK) {
            chatLayout.getChatInputMenu().hideExtendContainer();
        } else {
            return;
        }
        if (requestCode == REQUEST_CODE_LOCAL) {
            if(REQUEST_CODE_LOCAL == requestCode) {
                // Reads the list of selected media out of the result intent.
                onActivityResultForLocalPhotos(PictureSelector.obtainMultipleResult(data));
            }
        } else if (requestCode == REQUEST_CODE_SELECT_FILE) {
            onActivityResultForLocalFiles(data);
        }
    }

    protected void selectPicFromLocal() {
        // Gallery of images and videos: 1 to 6 items, at most one video, no camera entry,
        // compression on, and video limits of 3 and 10 seconds; the result returns with
        // REQUEST_CODE_LOCAL.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isMultipleSkipCrop(true)
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxVideoSelectNum(1)
                .isCamera(false)
                .recordVideoSecond(10)
                .videoMaxSecond(10)
                .videoMinSecond(3)
                .compress(true)
                .forResult(REQUEST_CODE_LOCAL);
    }

    protected void selectFileFromLocal() {
        Intent intent = new Intent();
        // Uses ACTION_OPEN_DOCUMENT when VersionUtils reports a Q target and ACTION_GET_CONTENT
        // otherwise; any openable type can be chosen.
        if (VersionUtils.isTargetQ(getActivity())) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /**
     * Each selected item becomes its own image message, or video message for a video. Items with a
     * null path are skipped, and a null list sends nothing.
     */
    protected void onActivityResultForLocalPhotos(List<LocalMedia> selectList) {
        if (selectList != null) {
            for (int i = 0; i < selectList.size(); i++) {
                // Duration is in milliseconds and integer division truncates it, so a 9800 ms
                // video is sent as 9 seconds.
                if (PictureMimeType.isHasVideo(selectList.get(i).getMimeType()) && selectList.get(i).getRealPath() != null) {
                    // A video (never compressed) goes from its own file, with its length in seconds.
                    chatLayout.sendVideoMessage(Uri.parse(selectList.get(i).getRealPath()), (int) (selectList.get(i).getDuration() / 1000));
                    continue;
                }
                if (selectList.get(i).isCompressed()) {
                    // path is a field, so after the loop it holds the last image's path.
                    path = selectList.get(i).getCompressPath();
                    if (path == null) {
                        continue;
                    }
                    // you can use compress path.
                    String filePath = UriUtils.getFilePath(mContext, path);
                    // When the path resolves to an existing file, that file path is sent;
                    // otherwise the unresolved path itself is parsed as the Uri.
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            chatLayout.sendImageMessage(Uri.parse(filePath));
                        } else {
                            chatLayout.sendImageMessage(Uri.parse(path));
                        }
                    } else {
                        chatLayout.sendImageMessage(Uri.parse(path));
                    }
                } else {
                    // Uncompressed images go from their real path, with the same fallback from the
                    // resolved file path to the raw path.
                    path = selectList.get(i).getRealPath();
                    if (path == null) {
                        continue;
                    }
                    // you can use origin path.
                    String filePath = UriUtils.getFilePath(mContext, path);
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            chatLayout.sendImageMessage(Uri.parse(filePath));
                        } else {
                            chatLayout.sendImageMessage(Uri.parse(path));
                        }
                    } else {
                        chatLayout.sendImageMessage(Uri.parse(path));
                    }
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    protected void onActivityResultForLocalFiles(Intent data) {
        // A null result intent or a null data Uri sends nothing.
        if (data == null)
            return;
        Uri selectedFile = data.getData();
        if (selectedFile != null) {
            // Sends the resolved file path when it points to an existing file, and otherwise the
            // Uri the picker returned.
            String filePath = UriUtils.getFilePath(mContext, selectedFile);
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    chatLayout.sendFileMessage(Uri.parse(filePath));
                } else {
                    chatLayout.sendFileMessage(selectedFile);
                }
            } else {
                chatLayout.sendFileMessage(selectedFile);
            }
        }
    }

    /**
     * Handles chat layout events: avatar clicks ask the backend for that user so success can open
     * a profile screen, and extend menu clicks start the matching picker.
     */
    MyChatLayoutListener myChatLayoutListener = new MyChatLayoutListener() {
        @Override
        public void onUserAvatarClick(String username) {
            // Forwarded first to an outside listener when one is set, then the lookup request is
            // sent as well.
            if (listener != null) {
                listener.onUserAvatarClick(username);
            }

            if (umap == null) {
                umap = new HashMap<>();
            }
            String[] strings = new String[1];
            strings[0] = username;

            // umap is reused, so each click replaces the previous id and the NameBean reply is
            // routed in success.
            umap.put("ids", strings);
            umap.put("type", "user");
            presenter.postbody(ApiConstant.IMG_NAME_URL, umap, NameBean.class);
        }

        @Override
        public void onUserAvatarLongClick(String username) {
            if (listener != null) {
                listener.onUserAvatarLongClick(username);
            }
        }

        @Override
        public void onChatExtendMenuItemClick(View view, int itemId) {
            // Matches the two ids registered in resetChatExtendMenu; any other id does nothing.
            if (itemId == R.id.extend_item_picture) {
                selectPicFromLocal();
            } else if (itemId == R.id.extend_item_file) {
                selectFileFromLocal();
            }
        }
    };

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message) {
        // Recall is hidden once a message is older than 2 minutes, 120000 ms; for example a
        // message sent 150 s ago gives 150000 > 120000, so recall is hidden.
        if (System.currentTimeMillis() - message.getMsgTime() > 2 * 60 * 1000) {
            helper.findItemVisible(R.id.action_chat_recall, false);
        }

        EMMessage.Type type = message.getType();
        // Forward starts hidden and is shown again only for images and for text messages that
        // carry neither call flag.
        helper.findItemVisible(R.id.action_chat_forward, false);
        switch (type) {
            case TXT:
                if (!message.getBooleanAttribute("is_video_call", false)
                        && !message.getBooleanAttribute("is_voice_call", false)) {
                    helper.findItemVisible(R.id.action_chat_forward, true);
                }
                break;
            case IMAGE:
                helper.findItemVisible(R.id.action_chat_forward, true);
                break;
            default:
                break;

        }

        // chat room
        if (chatType == 3) {
            // Chat type 3 shows forward for every message type, overriding the rule above.
            helper.findItemVisible(R.id.action_chat_forward, true);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
        if (item.getItemId() == R.id.action_chat_recall) {
            chatLayout.recallMessage(message);
            return true;
        }
        return false;
    }

    /**
     * Applies mute changes only for a viewer with identity 0 and only for this conversation's
     * group; the view changes are posted with runOnUiThread.
     */
    MyEMGroupChangeListener myEMGroupChangeListener = new MyEMGroupChangeListener() {
        @Override
        public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {
            if (profile.getIdentity() == 0) {
                if (groupId.equals(conversationId)) {
                    allMemberMuted = isMuted;
                    EaseChatInputMenu chatInputMenu = chatLayout.getChatInputMenu();
                    if (isMuted) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                inputLin.setVisibility(View.VISIBLE);
                                chatInputMenu.setVisibility(View.GONE);
                                EditText editText = chatInputMenu.getPrimaryMenu().getEditText();
                                InputMethodManager imm = (InputMethodManager) editText.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                // When muted, the soft keyboard is also closed, since the edit
                                // text it belongs to is now hidden.
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                inputLin.setVisibility(View.GONE);
                                chatInputMenu.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Delivered on the main thread, so the views change directly; only events named "mute" count,
     * with val2 as the new mute state, for a viewer with identity 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        if (profile.getIdentity() == 0) {
            if (msg.name.equals("mute")) {
                allMemberMuted = msg.val2;
                if (msg.val2) {
                    chatLayout.getChatInputMenu().setVisibility(View.GONE);
                    inputLin.setVisibility(View.VISIBLE);
                } else {
                    chatLayout.getChatInputMenu().setVisibility(View.VISIBLE);
                    inputLin.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration made in getLayoutId and the group listener added in
        // initListener, so neither outlives the view.
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().groupManager().removeGroupChangeListener(myEMGroupChangeListener);
    }

    @Override
    public boolean addMsgAttrsBeforeSend(EMMessage message) {
        return false;
    }
}

/*
 * onRefresh fetches conversations and joined groups on a worker thread and caches group names in a
 * concurrent map. It then sorts conversations newest first and posts the list to the main thread.
 * There the adapter shows the list, and fetchNames requests the one-to-one names missing from the
 * GroupInfoBeanOperate store. success stores that reply and redraws every row, so nameOf finds the
 * stored name on the next bind. Group rows show only the cached name, so a group shows its id
 * until a refresh has filled the map.
 */
package com.pelretec.ui.consulting.hx;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.pelretec.LiveDataBus;
import com.pelretec.R;
import com.pelretec.base.BaseFragment;
import com.pelretec.constant.ApiConstant;
import com.pelretec.helper.GroupInfoBeanOperate;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.GroupInfoBean;
import com.pelretec.ui.bean.ImgNameBean;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 咨询 tab: the chat manager's conversations with name, last message and unread count; a tap opens
 * ChatActivity. Reloads on resume, on onRefresh() (called from the SDK's message thread) and on the
 * LiveDataBus "message_change" event. One-to-one names not stored yet are fetched as ChatFragment
 * fetches a group's members.
 */
public class ConversationListFragment extends BaseFragment implements ViewI {

    /**
     * Bound to the main looper so the worker thread can hand adapter updates to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 群 id -> 群名
    private final Map<String, String> groupNames = new ConcurrentHashMap<>();
    /**
     * Null until init runs; the posted update checks it before use.
     */
    private BaseQuickAdapter<EMConversation, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void init(View view) {
        RecyclerView rv = view.findViewById(R.id.conversation_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<EMConversation, BaseViewHolder>(R.layout.conversation_item) {
            @Override
            protected void convert(BaseViewHolder helper, EMConversation item) {
                // The unread count drives both the badge text and its visibility. With 0 the badge
                // is GONE, so a "0" never shows.
                int unread = item.getUnreadMsgCount();
                helper.setText(R.id.conversation_name, nameOf(item))
                        .setText(R.id.conversation_message, textOf(item.getLastMessage()))
                        .setText(R.id.conversation_unread, unread + "");
                helper.getView(R.id.conversation_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            }
        };
        // position indexes the adapter's current list, which setNewData replaces on each refresh.
        adapter.setOnItemClickListener((a, v, position) -> {
            EMConversation conversation = adapter.getItem(position);
            Intent intent = new Intent(getContext(), ChatActivity.class);
            // ChatActivity hands its extras as-is to ChatFragment as arguments, so these keys are
            // what the fragment reads.
            intent.putExtra("conversationId", conversation.conversationId());
            // 1 单聊, 2 群聊
            intent.putExtra("chatType", conversation.getType() == EMConversation.EMConversationType.GroupChat ? 2 : 1);
            startActivity(intent);
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The observer is tied to this fragment's lifecycle. Each event runs a full refresh.
        LiveDataBus.get().with("message_change").observe(this, event -> onRefresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume brings unread counts up to date after returning from a chat.
        onRefresh();
    }

    // 从服务器取会话和群, 再在主线程显示
    public void onRefresh() {
        // The server calls block, so they run off the main thread. Each call starts a new thread,
        // so overlapping refreshes can finish in any order, and the last one to post sets the
        // list.
        new Thread(() -> {
            try {
                EMClient.getInstance().chatManager().fetchConversationsFromServer();
                // Names are added or overwritten, never removed, so a group no longer joined keeps
                // its entry.
                for (EMGroup group : EMClient.getInstance().groupManager().getJoinedGroupsFromServer()) {
                    groupNames.put(group.getGroupId(), group.getGroupName());
                }
            } catch (HyphenateException e) {
                // A failed fetch is only printed. The code still goes on to show whatever
                // conversations the chat manager already holds.
                e.printStackTrace();
            }
            // Copied into a new list so the sort does not touch the manager's own values. Example:
            // last messages at times 300 and 100 sort as 300 then 100, and a conversation with no
            // message gets 0 and goes last.
            List<EMConversation> list = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
            // 最新的在前
            Collections.sort(list, (a, b) -> Long.compare(timeOf(b), timeOf(a)));
            // The adapter is touched only here on the main thread. fetchNames runs after the list
            // is shown, so missing names fill in on a second pass.
            handler.post(() -> {
                if (adapter != null) {
                    adapter.setNewData(list);
                    fetchNames(list);
                }
            });
        }).start();
    }

    // 单聊对方的名字未存时取来存下, 回来后重画
    private void fetchNames(List<EMConversation> list) {
        List<String> ids = new ArrayList<>();
        for (EMConversation conversation : list) {
            // Group chats are skipped because their names come from groupNames. A one-to-one id is
            // requested only when the store has no row for it.
            if (conversation.getType() != EMConversation.EMConversationType.GroupChat
                    && GroupInfoBeanOperate.getInstance().getCidChatRecordBean(conversation.conversationId()).isEmpty()) {
                ids.add(conversation.conversationId());
            }
        }
        // One request covers all missing ids, and nothing is sent when every name is already
        // stored.
        if (!ids.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            // ids is sent as a String array, with type set to user.
            map.put("ids", ids.toArray(new String[0]));
            map.put("type", "user");
            // ImgNameBean.class names the reply type that success checks for.
            new PresenterImpl(this).postbody(ApiConstant.IMG_NAME_URL, map, ImgNameBean.class);
        }
    }

    @Override
    public void success(Object data) {
        // Only an ImgNameBean with the success code is handled. Other data is dropped, as is
        // everything passed to error.
        if (data instanceof ImgNameBean && ((ImgNameBean) data).getCode() == ApiConstant.SUCCEDCODE) {
            GroupInfoBeanOperate.getInstance().insertListChatRecord(((ImgNameBean) data).getData());
            // Redraws every row so nameOf re-reads the store; the conversation list itself is not
            // fetched again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(Object data) {
    }

    /**
     * A conversation with no last message counts as time 0, so the newest-first sort puts it last.
     */
    private static long timeOf(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    /**
     * Lookup order: a group uses its cached name, else its id. A one-to-one chat uses the first
     * stored row, then the EaseIM user provider's nickname, then the raw id.
     */
    private String nameOf(EMConversation conversation) {
        String id = conversation.conversationId();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            String name = groupNames.get(id);
            return name == null ? id : name;
        }
        List<GroupInfoBean> rows = GroupInfoBeanOperate.getInstance().getCidChatRecordBean(id);
        if (rows.size() > 0) {
            return rows.get(0).getName();
        }
        EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
        // Falls back to the raw id only when no provider is registered.
        return provider != null ? provider.getUser(id).getNickname() : id;
    }

    /**
     * Builds the preview text. Text messages show their body, images a fixed picture tag, and
     * every other type the same file tag. A null message gives an empty string.
     */
    private static String textOf(EMMessage message) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                // The cast holds because a TXT message carries an EMTextMessageBody.
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            default:
                return "[文件]";
        }
    }
}

/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation's messages: a row each with avatar, name and the text, image or file name.
 * Messages are fetched from the chat service whenever the list loads (no push, no local database).
 */
public class EaseChatMessageListLayout extends RecyclerView {
    /** Every type fetches from the chat service; HISTORY then scrolls to the message asked for. */
    public enum LoadDataType { LOCAL, ROAM, HISTORY }

    private final EaseChatLayout chatLayout;
    private final List<EMMessage> messages = new ArrayList<>();
    EMConversation conversation;
    private Drawable avatarDefault;
    private int avatarShape;
    private int textSize;

    EaseChatMessageListLayout(Context context, EaseChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Row>() {
            @NonNull
            @Override
            public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Row(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull Row row, int position) {
                row.bind(messages.get(position));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setAvatarDefaultSrc(Drawable src) {
        avatarDefault = src;
    }

    /** 1: round avatars. */
    public void setAvatarShapeType(int shapeType) {
        avatarShape = shapeType;
    }

    /** In pixels. */
    public void setItemTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Fetches the messages again and shows them. */
    public void refreshMessages() {
        load(null);
    }

    /** Fetches the messages on a worker thread, then shows them scrolled to scrollTo (a msgId) or the last one. */
    void load(String scrollTo) {
        new Thread(() -> {
            try {
                EMClient.getInstance().chatManager().fetchHistoryMessages(conversation.conversationId(), conversation.getType());
            } catch (HyphenateException e) {
                post(() -> chatLayout.chatError(e));
            }
            post(() -> show(scrollTo));
        }).start();
    }

    /** Shows the messages held for the conversation. */
    void show(String scrollTo) {
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        getAdapter().notifyDataSetChanged();
        int position = messages.size() - 1;
        for (int i = 0; i < messages.size(); i++) {
            if (scrollTo != null && scrollTo.equals(messages.get(i).getMsgId())) {
                position = i;
            }
        }
        if (position >= 0) {
            scrollToPosition(position);
        }
    }

    private class Row extends ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView text;
        final ImageView image;
        final LinearLayout bubble;

        Row(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setPadding(16, 16, 16, 16);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(16, 0, 16, 0);
            row.addView(bubble);
            name = new TextView(context);
            bubble.addView(name);
            text = new TextView(context);
            bubble.addView(text);
            image = new ImageView(context);
            bubble.addView(image, new LinearLayout.LayoutParams(size * 3, size * 3));
        }

        void bind(EMMessage message) {
            // A row here shows no send progress, failure mark or time, unlike EaseIMKit's rows.
            String from = message.getFrom();
            // this user's messages on the right
            itemView.setLayoutDirection(from != null && from.equals(EMClient.getInstance().getCurrentUser())
                    ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            EaseUser user = EaseIM.getInstance().getUserProvider() == null ? null
                    : EaseIM.getInstance().getUserProvider().getUser(from);
            name.setText(user != null && user.getNickname() != null ? user.getNickname() : from);
            RequestOptions options = (avatarShape == 1 ? RequestOptions.circleCropTransform() : new RequestOptions())
                    .placeholder(avatarDefault).error(avatarDefault);
            Glide.with(avatar).load(user == null ? null : user.getAvatar()).apply(options).into(avatar);
            EMMessageBody body = message.getBody();
            boolean isImage = message.getType() == EMMessage.Type.IMAGE;
            text.setVisibility(isImage ? GONE : VISIBLE);
            image.setVisibility(isImage ? VISIBLE : GONE);
            if (isImage) {
                EMFileMessageBody file = (EMFileMessageBody) body;
                Glide.with(image).load(file.getRemoteUrl() != null ? file.getRemoteUrl() : file.getLocalUri()).into(image);
            } else {
                // Videos and files both show as "[文件]" and the file name here, while EaseIMKit
                // gives video messages rows of their own with a thumbnail.
                text.setText(body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage()
                        : "[文件] " + ((EMFileMessageBody) body).getFileName());
            }
            if (textSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            avatar.setOnClickListener(v -> {
                if (chatLayout.listener != null) {
                    chatLayout.listener.onUserAvatarClick(from);
                }
            });
            avatar.setOnLongClickListener(v -> {
                if (chatLayout.listener != null) {
                    chatLayout.listener.onUserAvatarLongClick(from);
                }
                return true;
            });
            // The returned value is ignored, so nothing else happens on a tap here, while
            // EaseIMKit handles the tap itself, such as showing a large image, when the listener
            // returns false.
            bubble.setOnClickListener(v -> {
                if (chatLayout.listener != null) {
                    chatLayout.listener.onBubbleClick(message);
                }
            });
            bubble.setOnLongClickListener(v -> {
                if (chatLayout.listener == null || !chatLayout.listener.onBubbleLongClick(v, message)) {
                    chatLayout.showMenu(v, message);
                }
                return true;
            });
        }
    }
}

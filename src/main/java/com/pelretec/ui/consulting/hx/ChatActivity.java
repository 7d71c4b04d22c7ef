package com.pelretec.ui.consulting.hx;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;

/**
 * Hosts ChatFragment; the Intent extras (conversationId, chatType, ...) become its arguments. The
 * fragment brings its own action bar.
 */
public class ChatActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, fragment).commit();
    }

    @Override
    public void initData() {
    }
}

/*
 * Forces a single-line field with the search key, and routes both that key and a hardware Enter
 * press to one listener, consuming either.
 */
package com.pelretec.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框: one line whose keyboard shows a search key; pressing it (or Enter) calls the
 * OnSearchClickListener.
 */
public class SearchEditText extends AppCompatEditText {

    private OnSearchClickListener listener;

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Passes the standard EditText style attribute so the field keeps the normal EditText look
        // when inflated without a style.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Single line is needed so Enter is not taken as a newline and the keyboard shows the
        // action key.
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((v, actionId, event) -> {
            // Keyboard actions may come with a null event; for Enter only the key-down counts, so
            // one press fires once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (listener != null) {
                    listener.onSearchClick(v);
                }
                // Consumed even when no listener is set.
                return true;
            }
            return false;
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }
}

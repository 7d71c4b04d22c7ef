/*
 * Sets up the comment box entirely in its constructor: layout, send button, keyboard send action
 * and window placement; the listener and hint can be set afterwards.
 */
package com.pelretec.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.pelretec.R;

/**
 * 评论输入框: a text box with a send button at the bottom of the screen. Send (or the keyboard's
 * send key) hands the trimmed text to the OnTextSendListener; a non-empty text is then cleared and
 * the dialog closes.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private final EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = findViewById(R.id.et_input_message);
        findViewById(R.id.confirm_btn).setOnClickListener(v -> send());
        messageTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                // Returning true consumes the send action; any other action returns false and gets
                // the keyboard's default handling.
                return true;
            }
            return false;
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom, full width and wrap-content height, with the soft keyboard asked to show when
        // the dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void send() {
        String msg = messageTextView.getText().toString().trim();
        // The listener hears empty text too, but then the dialog stays open; with no listener set,
        // non-empty text is still cleared and the dialog closed.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        if (!msg.isEmpty()) {
            messageTextView.setText("");
            dismiss();
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }
}

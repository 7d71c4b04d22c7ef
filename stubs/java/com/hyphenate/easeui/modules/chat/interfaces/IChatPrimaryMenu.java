/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.widget.EditText;

import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle;

public interface IChatPrimaryMenu {
    void setMenuShowType(EaseInputMenuStyle style);

    EditText getEditText();
}

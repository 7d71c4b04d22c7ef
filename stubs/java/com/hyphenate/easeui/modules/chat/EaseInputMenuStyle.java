/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat;

/** Which buttons the primary menu shows; this stand-in's menu has no voice or emoji button anyway. */
public enum EaseInputMenuStyle {
    DISABLE_VOICE_EMOJICON
}

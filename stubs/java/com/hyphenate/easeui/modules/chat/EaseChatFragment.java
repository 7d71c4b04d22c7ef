/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat;

import com.hyphenate.easeui.ui.base.EaseBaseFragment;

/** The kit's chat screen; the app writes its own (ChatFragment) on EaseChatLayout and names only this class. */
public class EaseChatFragment extends EaseBaseFragment {
}

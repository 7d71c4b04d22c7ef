/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}

/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

/** A group's shared file; the chat service has none, so this carries nothing. */
public class EMMucSharedFile {
}

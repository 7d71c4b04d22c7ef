/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

public class EMOptions {
    String restServer;

    /** The base URL of the chat service; its paths are under im-service/. */
    public void setRestServer(String restServer) {
        this.restServer = restServer;
    }
}

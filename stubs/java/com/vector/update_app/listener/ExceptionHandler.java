/* Stand-in for update_app 3.x (com.vector.update_app.listener.ExceptionHandler): hears what went wrong during an update check. */
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}

/* Stand-in for update_app 3.x (com.vector.update_app.listener.IUpdateDialogFragmentListener): hears the update dialog cancelled. */
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}

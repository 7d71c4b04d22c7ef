/* Stand-in for update_app 3.x (com.vector.update_app.HttpManager): the app's HTTP client that fetches the update JSON. */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}

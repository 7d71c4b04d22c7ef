/*
 * Request entry points for the view layer: each takes a URL and a result class but no callback, so
 * the implementation must deliver results by some other route.
 */
package com.pelretec.presenter;

import java.util.List;
import java.util.Map;

public interface Presenter {

    //用于启动请求的方法
    void onGetStartRequest(String url, Class class1);

    void onDeleteStartRequest(String url, Class class1);

    void onPutStartRequest(String url, Map<String, String> map, Class class1);

    void putbody(String url, Map<String, Object> map, Class class1);

    void onPostStartRequestBody(String url, Map<String, Object> map, Class class1);

    void imgList(String url, List<Object> list, Class class1);

    void imgPath(String url, String path, Class class1);

    void postbody(String url, Map<String, Object> map, Class class1);

}

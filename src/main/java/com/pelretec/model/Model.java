/*
 * Contract for asynchronous network requests that each take a URL and a target class and report
 * their outcome through a CallBack instead of a return value, so results arrive later, outside the
 * call.
 */
package com.pelretec.model;

import com.pelretec.callback.CallBack;

import java.util.List;
import java.util.Map;

public interface Model<T> {

    void onGetSetData(String url, Class class1, CallBack callBack);

    void onDeleteSetData(String url, Class class1, CallBack callBack);

    void imgList(String url, List<Object> list, Class class1, CallBack callBack);

    void imgPath(String url, String path, Class class1, CallBack callBack);

    void postbody(String url, Map<String, Object> map, Class class1, CallBack callBack);

    /**
     * Unlike postbody, putbody and onPostSetDataBody, this takes a map with String values only.
     */
    void onPutSetData(String url, Map<String, String> map, Class cla1, CallBack callBack);

    void putbody(String url, Map<String, Object> map, Class cla1, CallBack callBack);

    void onPostSetDataBody(String url, Map<String, Object> map, Class cla1, CallBack callBack);

}

/*
 * Implements Model by forwarding each request to the shared RetrofitManager instance, which
 * reports the raw response text to an HttpListener. On success the text is parsed with Gson into
 * the class the caller passed and handed to CallBack.success. On failure the message string goes
 * unchanged to CallBack.error. No fields are kept, so the methods share no state and may be called
 * in any order.
 */
package com.pelretec.model;

import com.google.gson.Gson;
import com.pelretec.callback.CallBack;
import com.pelretec.utils.retrofit.RetrofitManager;

import java.util.List;
import java.util.Map;

/**
 * Implements the raw Model type, so the overrides use raw List and Map parameters.
 */
public class ModelImpl implements Model {

    @Override
    public void onGetSetData(final String url, final Class cla1, final CallBack callBack) {
        RetrofitManager.getInstence().get(url, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                // Parsing runs inside the listener, so if the body is not valid JSON for cla1,
                // Gson throws here and neither callBack.success nor callBack.error is called.
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }


    /**
     * Same parse-and-forward path as onGetSetData, sent through RetrofitManager.delete.
     */
    @Override
    public void onDeleteSetData(String url, final Class cla1, final CallBack callBack) {
        RetrofitManager.getInstence().delete(url, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }

    @Override
    public void imgList(String url, List list, final Class cla1, final CallBack callBack) {
        // The list goes to RetrofitManager.imageList unchanged; only the response text comes back
        // for parsing.
        RetrofitManager.getInstence().imageList(url, list, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }

    @Override
    public void imgPath(String url, String path, final Class cla1, final CallBack callBack) {
        // A single path string is passed on to RetrofitManager.imagePath; parsing and error
        // handling match the other methods.
        RetrofitManager.getInstence().imagePath(url, path, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }

    @Override
    public void postbody(String url, Map map, final Class cla1, final CallBack callBack) {
        // Routes to RetrofitManager.postbody, a different manager method from the post used by
        // onPostSetDataBody.
        RetrofitManager.getInstence().postbody(url, map, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }


    @Override
    public void onPutSetData(String url, Map map, final Class cla1, final CallBack callBack) {
        // Uses RetrofitManager.put with the string-valued map; putbody below uses
        // RetrofitManager.putbody with Object values instead.
        RetrofitManager.getInstence().put(url, map, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }

    @Override
    public void putbody(String url, Map map, final Class cla1, final CallBack callBack) {
        RetrofitManager.getInstence().putbody(url, map, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }

    @Override
    public void onPostSetDataBody(String url, Map map, final Class cla1, final CallBack callBack) {
        // Calls RetrofitManager.post, while postbody above calls RetrofitManager.postbody, so the
        // two post entry points reach different manager methods.
        RetrofitManager.getInstence().post(url, map, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String string) {
                Object aClass = new Gson().fromJson(string, cla1);
                callBack.success(aClass);
            }

            @Override
            public void onFail(String string) {
                callBack.error(string);
            }
        });
    }
}

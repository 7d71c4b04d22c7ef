/*
 * Sits between a ViewI and a ModelImpl: each request method hands its arguments to the matching
 * model method, and the CallBack it supplies relays the model's success or error value to the
 * view. The constructor creates a new ModelImpl, so each presenter has its own model. Every relay
 * reads viewI when the reply arrives, and setDestory clears both fields. Requests must therefore
 * be started before setDestory, and any reply arriving after it is silently dropped.
 */
package com.pelretec.presenter;

import com.pelretec.callback.CallBack;
import com.pelretec.model.ModelImpl;
import com.pelretec.view.ViewI;

import java.util.List;
import java.util.Map;

public class PresenterImpl implements Presenter {

    /**
     * Receives every success and error value; set to null by setDestory.
     */
    private ViewI viewI;
    /**
     * Created in the constructor and nulled only by setDestory.
     */
    private ModelImpl model;

    /**
     * The view is stored as given; the null checks in the relays also cover a view that was null
     * from the start.
     */
    public PresenterImpl(ViewI viewI) {
        this.viewI = viewI;
        model = new ModelImpl();
    }


    @Override
    public void onGetStartRequest(String url, Class cla1) {
        model.onGetSetData(url, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                // viewI is read when the response arrives, not when the request starts, so a
                // reply after setDestory is dropped.
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }


    @Override
    public void onPostStartRequestBody(String url, Map<String, Object> map, Class cla1) {
        // Routes to the model's onPostSetDataBody, which posts through RetrofitManager.post.
        model.onPostSetDataBody(url, map, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }

    @Override
    public void onDeleteStartRequest(String url, Class cla1) {
        model.onDeleteSetData(url, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }

    @Override
    public void onPutStartRequest(String url, Map<String, String> map, Class cla1) {
        // The map keeps String values here, matching Model.onPutSetData; putbody below accepts
        // Object values.
        model.onPutSetData(url, map, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }

    @Override
    public void putbody(String url, Map<String, Object> map, Class cla1) {
        model.putbody(url, map, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }


    @Override
    public void imgList(String url, List<Object> list, Class cla1) {
        model.imgList(url, list, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }

    @Override
    public void imgPath(String url, String path, Class cla1) {
        model.imgPath(url, path, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }

    @Override
    public void postbody(String url, Map<String, Object> map, Class cla1) {
        // Reaches RetrofitManager.postbody through the model, unlike onPostStartRequestBody.
        model.postbody(url, map, cla1, new CallBack() {
            @Override
            public void success(Object object) {
                if (viewI != null) viewI.success(object);
            }

            @Override
            public void error(Object object) {
                if (viewI != null) viewI.error(object);
            }
        });
    }



    /**
     * Drops both references so the view is no longer held; replies still pending are dropped.
     * Request methods must not be called after this, because model is then null.
     */
    public void setDestory() {
        // The checks only skip writes that would change nothing; calling setDestory twice leaves
        // both fields null.
        if (model != null) {
            model = null;
        }
        if (viewI != null) {
            viewI = null;
        }
    }

}

/*
 * Builds an OkHttp client and a Retrofit ApiService, and offers methods that send GET, DELETE,
 * POST, PUT and multipart upload requests by URL. Each request is subscribed on the IO scheduler
 * and delivered on the Android main thread. Every request passes the logging interceptor and then
 * one that adds a Bearer token, read from the "data" preferences, and a JSON Content-Type header.
 * All methods share getObserver, which hands the body text to HttpListener.onSuccess and errors to
 * onFail, toasting a server message for HTTP errors. The shared instance comes from getInstence
 * through a lazily loaded holder, but the public constructor also lets callers build separate
 * clients.
 */
package com.pelretec.utils.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelretec.api.ApiService;
import com.pelretec.app.MyApplication;
import com.pelretec.constant.ApiConstant;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.login.PasswordLoginActivity;
import com.pelretec.utils.ToastUtils;
import com.pelretec.utils.activitymanger.ActivityCollectorUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求工具类
 */

public class RetrofitManager<T> {

    /**
     * Both callbacks run on the main thread because of observeOn. onSuccess gets the raw body text
     * and onFail gets an exception message, which may be null.
     */
    public interface HttpListener {
        /**
         * 调用失败
         *
         * @param s
         */
        void onFail(String s);

        /**
         * 调用成功
         *
         * @param s
         */
        void onSuccess(String s);
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the manager, only on the
     * first getInstence call. Class initialization makes that one-time build thread-safe.
     */
    private static class RetrofitHodler {
        static RetrofitManager retrofitManager = new RetrofitManager();
    }

    /**
     * 网络请求服务
     */
    private final ApiService apiService;


    /**
     * Each construction builds a new client and service; getInstence avoids this by reusing the
     * holder's instance.
     */
    public RetrofitManager() {

        // BODY level logs request and response lines, headers and full bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order they are added, so the logger sees each request before the
        // next interceptor adds its headers. Connect, read and write each time out after 20
        // seconds, and a timeout reaches onFail through onError.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)

                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                //链接失败时尝试重连
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor() {

                    // Runs for every request on the thread making the call, which is the IO
                    // scheduler here.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 为请求添加认证头和内容类型
                        Request request = chain.request();
                        Request.Builder requestBuilder = request.newBuilder();
                        SharedPreferences sharedPreferences = MyApplication
                                .getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
                        // The token is read on every request, so one saved after login applies to
                        // the next call without rebuilding the client. With none saved, the
                        // default is empty and the header value is just "Bearer ".
                        String token = sharedPreferences.getString("token", "");
                        // Rebuilding with the same method and body keeps them as they were; only
                        // the headers change.
                        requestBuilder.method(request.method(), request.body());
                        if (token != null) {
                            requestBuilder.addHeader("Authorization", "Bearer " + token);}
                        // addHeader appends rather than replaces any header of the same name
                        // already on the request.
                        requestBuilder.addHeader("Content-Type", "application/json");

                        Request finalRequest = requestBuilder.build();
                        return chain.proceed(finalRequest);
                    }
                })


                .build();
        // The RxJava2 adapter lets ApiService methods return Observable, and Gson is the
        // converter. Retrofit resolves request paths against ApiConstant.BASE_URL.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConstant.BASE_URL)
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(ApiService.class);

    }

    private static ConnectionSpec getConnectionSpec() {


        return new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_0)
                .cipherSuites(
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,

                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA)

                .build();
    }

    /**
     * Returns the raw type; every caller gets the same holder instance.
     */
    public static RetrofitManager getInstence() {
        return RetrofitHodler.retrofitManager;
    }

    /**
     * 通过url访问网络
     *
     * @param url
     */

    @SuppressLint("CheckResult")
    public void postbody(String url, @Nullable Map<String, Object> body, final HttpListener httpListener) {
        // A null body becomes an empty map, so the service call receives a map either way.
        Map<String, Object> mMap = body == null ? new HashMap<>() : body;
        Observable<ResponseBody> observable = apiService.postbody(url, mMap);
        observable
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener));  //请求网络的时候尽量不要传null
    }

    /**
     * 通过url访问网络
     *
     * @param url 无参的get请求
     */
    @SuppressLint("CheckResult")
    public void get(String url, final HttpListener httpListener) {
        // No body is sent. The response goes through the same observer as every other method.
        Observable<ResponseBody> observable = apiService.get(url);
        observable
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener));  //请求网络的时候尽量不要传null
    }
    /**
     * 通过url访问网络
     *
     * @param url 无参的delete请求
     */
    @SuppressLint("CheckResult")
    public void delete(String url, final HttpListener httpListener) {
        // Same flow as get, through apiService.delete.
        Observable<ResponseBody> observable = apiService.delete(url);
        observable
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener));  //请求网络的时候尽量不要传null
    }
    /**
     * 通过url访问网络
     *
     * @param url    地址
     * @param HashMap 相关键值对
     */
    @SuppressLint("CheckResult")
    public void post(String url, @Nullable Map<String, Object> HashMap, final HttpListener httpListener) {
        // Same null handling as postbody, but the map goes to apiService.post instead.
        Map<String, Object> mMap = HashMap == null ? new HashMap<>() : HashMap;
        Observable<ResponseBody> observable = apiService.post(url, mMap);
        observable
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener));  //请求网络的时候尽量不要传null
    }



    /**
     * 通过url访问网络
     *
     * @param url    地址
     * @param HashMap 相关键值对
     */
    @SuppressLint("CheckResult")
    public void put(String url, @Nullable Map<String, String> HashMap, final HttpListener httpListener) {
        // put and putbody take String values, unlike the Object values of post and postbody.
        Map<String, String> mMap = HashMap == null ? new HashMap<>() : HashMap;
        Observable<ResponseBody> observable = apiService.put(url, mMap);
        observable
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener)); //请求网络的时候尽量不要传null
    }
    /**
     * 通过url访问网络
     *
     * @param url    地址
     * @param HashMap 相关键值对
     */
    @SuppressLint("CheckResult")
    public void putbody(String url, @Nullable Map<String, String> HashMap, final HttpListener httpListener) {
        Map<String, String> mMap = HashMap == null ? new HashMap<>() : HashMap;
        // Only the service method differs from put.
        Observable<ResponseBody> observable = apiService.putbody(url, mMap);
        observable
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener)); //请求网络的时候尽量不要传null
    }

    /**
     * 通过url访问网络
     *
     * @param url    地址
     * @param files 文件列表
     */
    @SuppressLint("CheckResult")
    public void imageList(String url, List<Object> files, final HttpListener httpListener) {

        // FORM sends multipart/form-data. fileType is added once, then each file is added under
        // the same part name "file".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("fileType", "images");
        // With an empty list the body holds only the fileType part.
        if (files.size() >= 1) {

            for (int i = 0; i < files.size(); i++) {
                // Each element must be a String path. Any other type throws ClassCastException
                // here, on the calling thread, before any request is sent.
                File file = new File((String) files.get(i));

                // The file is read when the body is written on the IO thread, so a missing file
                // fails there and reaches onFail instead of throwing here.
                RequestBody requestFile = RequestBody.create(MediaType.parse("images/jpg"), file);
                builder.addFormDataPart("file", file.getName(), requestFile);
            }
        }

        Observable<ResponseBody> call = apiService.Image(url, builder.build());
        call
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener));  //请求网络的时候尽量不要传null
    }

    /**
     * 通过url访问网络
     *
     * @param url    地址
     * @param path 文件地址
     */
    @SuppressLint("CheckResult")
    public void imagePath(String url, String path, final HttpListener httpListener) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody requestFile;
        File file = new File(path);
        // Any path with "mp4" anywhere in it goes as a video, so "/sdcard/a.mp4" matches and so
        // does "/mp4dir/b.jpg". Everything else goes as an image.
        if (path.contains("mp4")) {
            builder.addFormDataPart("fileType", "videos");

            requestFile = RequestBody.create(MediaType.parse("video/*"), file);
            builder.addFormDataPart("file", file.getName(), requestFile);
        } else {
            builder.addFormDataPart("fileType", "images");
            requestFile = RequestBody.create(MediaType.parse("images/*"), file);
            builder.addFormDataPart("file", file.getName(), requestFile);
        }

        // Both upload methods use the same apiService.Image call; only the parts differ.
        Observable<ResponseBody> call = apiService.Image(url, builder.build());
        call
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程处理请求结果
                .subscribe(getObserver(httpListener));  //请求网络的时候尽量不要传null
    }


    /**
     * 封装一个Observer的通用方法
     *
     * @param httpListener 请求成功与失败回调
     * @return
     */
    private Observer<ResponseBody> getObserver(final HttpListener httpListener) {
        // A new observer is made for each request and closes over its listener. The listener may
        // be null, in which case results are dropped.
        return new Observer<ResponseBody>() {

            // The Disposable is ignored, so nothing holds a handle to cancel the request once it
            // starts.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                try {


                    // string() reads the whole body into memory. A stream that breaks mid-read
                    // throws IOException, which goes to onFail below.
                    String body = responseBody.string();

                    if (httpListener != null)
                        httpListener.onSuccess(body);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (httpListener != null)
                        httpListener.onFail(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // An HttpException, meaning a non-2xx status, toasts the server's message. Every
                // error, timeouts and no network too, then reaches onFail.
                if (httpListener != null && e instanceof HttpException) {
                    // Only HTTP errors carry a response body; errorBody holds what the server sent
                    // with the non-2xx status.
                    HttpException exception = (HttpException) e;
                    ResponseBody body = exception.response().errorBody();
                    GmBean gmBean;
                    try {
                        // Body text that is not valid JSON throws JsonParseException, which is
                        // caught below, so there is no toast.
                        gmBean = new Gson().fromJson(body.string(), GmBean.class);
                        // An empty body, or JSON without a message, has nothing to toast.
                        String message = gmBean == null ? null : gmBean.getMessage();
                        if (message != null) ToastUtils.show(message);
                        // The server message must match this exact text. The login screen is then
                        // started in a new task before ActivityCollectorUtil.finishAllActivity is
                        // called.
                        if ("身份认证信息过期,请重新登录".equals(message)) {
                            Intent intent = new Intent();
                            intent.setClass(MyApplication.getContext(), PasswordLoginActivity.class);
                            // NEW_TASK is needed because an application context, not an activity,
                            // starts this activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent);
                            ActivityCollectorUtil.finishAllActivity();


                        }
                    } catch (IOException | JsonParseException e1) {
                        // A failed read or parse skips the toast and the re-login, but onFail
                        // below still runs.
                        e1.printStackTrace();
                    }
                }

                // Still called after the toast and any re-login. It receives the exception's
                // message, such as "HTTP 401 Unauthorized", not the server's message.
                if (httpListener != null)
                    httpListener.onFail(e.getMessage());
            }

            // Nothing to do here; onNext has already delivered the body.
            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Returns a new mutable map on each call, holding only channel=android, which callers can add
     * to before passing it to post.
     */
    public static Map<String, Object> getFileMap() {
        Map<String, Object> request_data = new HashMap<>();
        request_data.put("channel", "android");
        return request_data;

    }
}

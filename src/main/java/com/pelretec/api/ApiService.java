/*
 * Declares Retrofit calls that each take the request address through @Url and return an RxJava
 * Observable of the raw ResponseBody, leaving parsing of the reply to the caller. An absolute
 * address replaces the base URL; a relative one is resolved against it.
 */
package com.pelretec.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

// 网络请求接口: 路径相对于 BASE_URL, 请求体一律为 JSON
public interface ApiService {
    @GET
    Observable<ResponseBody> get(@Url String url);

    @DELETE
    Observable<ResponseBody> delete(@Url String url);

    @POST
    Observable<ResponseBody> post(@Url String url, @Body Map<String, Object> map);

    /**
     * Declared exactly like post; the two differ only by name, as do put and putbody.
     */
    @POST
    Observable<ResponseBody> postbody(@Url String url, @Body Map<String, Object> map);

    @PUT
    Observable<ResponseBody> put(@Url String url, @Body Map<String, String> map);

    @PUT
    Observable<ResponseBody> putbody(@Url String url, @Body Map<String, String> map);

    // 文件上传 (multipart/form-data)
    @POST
    Observable<ResponseBody> Image(@Url String url, @Body MultipartBody body);
}

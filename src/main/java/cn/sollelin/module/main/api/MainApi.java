/*
 * Declares the main module's HTTP endpoints as Retrofit methods that return RxJava Observables,
 * each wrapping its payload in BaseResponse; no request is sent until an Observable is subscribed.
 * The caller's Retrofit instance supplies the base URL and the converter. Every path starts with
 * the shared version prefix. Paged calls put the page number and page size into the URL path, and
 * search calls send the user's text as the "query" parameter. The account, SMS code, VIP product
 * and order calls come first, then the Earth, live, VR and search lists.
 */
package cn.sollelin.module.main.api;

import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.library.base.entity.BaseResponse;
import cn.sollelin.module.main.entity.EarthListData;
import cn.sollelin.module.main.entity.HomeItemData;
import cn.sollelin.module.main.entity.LiveItemData;
import cn.sollelin.module.main.entity.PageListResp;
import cn.sollelin.module.main.entity.SearchAddress;
import cn.sollelin.module.main.entity.SearchVRData;
import cn.sollelin.module.main.entity.VipProduct;
import cn.sollelin.module.main.entity.WorldListData;
import cn.sollelin.module.main.entity.WorldMenu;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApi {

    /**
     * Interface fields are implicitly public static final, so this compile-time constant can be
     * joined into the annotation values below; changing it moves every endpoint at once.
     */
    String version = "/v1";

    /**
     * The code travels as a URL query parameter even though the method is POST, so this request
     * carries no body.
     */
    @POST(version + "/user/wxlogin")
    Observable<BaseResponse<String>> getLoginByWx(@Query("code") String code);

    /**
     * The converter serializes the map as the request body, and each key becomes a field name.
     */
    @POST(version + "/user/quick-login")
    Observable<BaseResponse<String>> getQuickLogin(@Body Map<String, Object> params);

    /**
     * The phone number replaces the path segment and is URL-encoded by Retrofit; the response has
     * no typed payload.
     */
    @POST(version + "/sms/code/quick-login/{phone}")
    Observable<BaseResponse> getAuthCode(@Path("phone") String phone);

    @GET(version + "/user/")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    @GET(version + "/vip-products")
    Observable<BaseResponse<List<VipProduct>>> getVipLists();

    @POST(version + "/vip-order/{productId}")
    Observable<BaseResponse<String>> createOrder(@Path("productId") int productId);

    @POST(version + "/vip-order/commit")
    Observable<BaseResponse<String>> commitOrder(@Body Map<String, Object> params);

    /**
     * Both paging values are path segments, so pageNo 2 with pageSize 20 requests
     * /v1/earth/sv/per/list/2/20.
     */
    @GET(version + "/earth/sv/per/list/{pageNo}/{pageSize}")
    Observable<BaseResponse<PageListResp<HomeItemData>>> getHomeList(@Path("pageNo") int pageNo,
                                                                     @Path("pageSize") int pageSize);

    @GET(version + "/earth/sv/sys/list")
    Observable<BaseResponse<List<EarthListData>>> getEarthList();

    @GET(version + "/earth/live/list/{pageNo}/{pageSize}")
    Observable<BaseResponse<PageListResp<LiveItemData>>> getLiveList(@Path("pageNo") int pageNo,
                                                                     @Path("pageSize") int pageSize);

    /**
     * These three methods share one path template. getWorldMenu parses the list elements as
     * WorldMenu, while the other two parse them as WorldListData, and getWorldList also sends pid
     * as a query parameter.
     */
    @GET(version + "/earth/vr/list/{type1}/{type2}")
    Observable<BaseResponse<List<WorldMenu>>> getWorldMenu(@Path("type1") int type1, @Path("type2") int type2);

    @GET(version + "/earth/vr/list/{type1}/{type2}")
    Observable<BaseResponse<List<WorldListData>>> getWorldList(@Path("type1") int type1,
                                                               @Path("type2") int type2, @Query("pid") int pid);

    @GET(version + "/earth/vr/list/{type1}/{type2}")
    Observable<BaseResponse<List<WorldListData>>> getCountryList(@Path("type1") int type1,
                                                                 @Path("type2") int type2);

    /**
     * Retrofit leaves a null query out of the URL, unlike the int paging values, which are always
     * present.
     */
    @GET(version + "/earth/search/live/{pageNo}/{pageSize}")
    Observable<BaseResponse<PageListResp<LiveItemData>>> getSearchLiveList(@Path("pageNo") int pageNo,
                                                                     @Path("pageSize") int pageSize,
                                                                           @Query("query") String query);

    /**
     * Unlike the other paged searches, this one returns a single SearchVRData object rather than a
     * PageListResp.
     */
    @GET(version + "/earth/search/vr/{pageNo}/{pageSize}")
    Observable<BaseResponse<SearchVRData>> getWorldSearchList(@Path("pageNo") int pageNo,
                                                                 @Path("pageSize") int pageSize,
                                                              @Query("query") String query);

    @GET(version + "/earth/search/place/{pageNo}/{pageSize}")
    Observable<BaseResponse<PageListResp<SearchAddress>>> getSearchPlaceList(@Path("pageNo") int pageNo,
                                                                              @Path("pageSize") int pageSize,
                                                                              @Query("query") String query);

    @GET(version + "/earth/search/place/{pageNo}/{pageSize}")
    Observable<BaseResponse<PageListResp<HomeItemData>>> getSearchHomeList(@Path("pageNo") int pageNo,
                                                                              @Path("pageSize") int pageSize,
                                                                              @Query("query") String query);
}

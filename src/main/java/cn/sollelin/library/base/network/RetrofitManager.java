/*
 * Builds one shared Retrofit instance on first use and creates service interfaces from it. Its
 * OkHttp client fails each request early when there is no network, then adds the stored token as
 * the Authorization header. Responses are parsed with Gson and returned as RxJava 2 types, so
 * services are meant to be used with RxUtils and ResponseObserver.
 */
package cn.sollelin.library.base.network;

import cn.sollelin.library.base.R;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.exception.NoNetworkException;
import cn.sollelin.library.base.utils.AppContext;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the server at the base_url resource; every request carries the stored token in
 * the Authorization header.
 */
public class RetrofitManager {

    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * synchronized so concurrent first calls build only one client; later calls just return the
     * stored instance.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Checked before any request goes out, so with no connection the call
                        // fails with NoNetworkException.
                        if (!Utils.checkNetWork(AppContext.getAppContext())) {
                            throw new NoNetworkException();
                        }
                        Request.Builder builder = chain.request().newBuilder();
                        // Read for every request, so a token saved or cleared later takes effect
                        // without rebuilding Retrofit.
                        String token = AccountManager.getToken();
                        if (!StringUtils.isEmpty(token)) {
                            // header replaces any Authorization value the service set; the token
                            // is sent as stored, with no scheme prefix.
                            builder.header("Authorization", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Retrofit requires the base_url string to end with "/".
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppContext.getAppContext().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

/*
 * Exercises MainApi against the API server through RetrofitManager, the Rx transformers and
 * ResponseObserver the view models use, and AccountManager's stored account. call() subscribes and
 * polls the main looper until one more entry lands in results, then returns that entry. Each
 * request's outcome is therefore either its payload or an error string "code msg". The tests rely
 * on the server answering particular phone numbers and login codes in fixed ways.
 */
package cn.sollelin.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.library.base.entity.BaseResponse;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.module.main.AppTest;
import cn.sollelin.module.main.api.MainApi;

import com.google.gson.Gson;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class NetworkTest extends AppTest {

    private final List<Object> results = new ArrayList<>();
    private MainApi api;

    @Before
    public void createApi() {
        api = RetrofitManager.create(MainApi.class);
    }

    /** Runs a call the way the view models do; errors are recorded as "code msg" and toasted. */
    private Object call(Observable<?> request) {
        // n is the count the list will reach once this call answers, for example 3 when two
        // entries exist, so waitFor stops on this call's own entry and get(n - 1) returns it.
        int n = results.size() + 1;
        request.compose(RxUtils.schedulersTransformer()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                results.add(data);
            }

            @Override
            public void onError(String code, String msg) {
                results.add(code + " " + msg);
                // Calling super keeps ResponseObserver's own error handling; the toast assertion
                // after the 400 answer relies on it.
                super.onError(code, msg);
            }
        });
        waitFor(() -> results.size() == n);
        return results.get(n - 1);
    }

    @Test
    public void storedTokenIsSentAndProfileStored() {
        // Before login the profile call fails with code 401 and its message.
        assertEquals("401 请先登录", call(api.getUserInfo().compose(RxUtils.responseTransformer())));
        login("net");
        // The token stored by login is sent with the request, so the same call now succeeds; the
        // username is "wx_" plus the login code, "net" giving "wx_net".
        UserInfo profile = (UserInfo) call(api.getUserInfo().compose(RxUtils.responseTransformer()));
        assertEquals("wx_net", profile.getUsername());
        AccountManager.saveUserInfo(profile);
        assertEquals("微信用户", AccountManager.getUserInfo().getNickname());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void responsesMapToSuccessServerErrorNoDataAndNoNetwork() {
        // The double cast gives getAuthCode's observable the BaseResponse<Object> type that
        // responseTransformer accepts.
        Observable<BaseResponse<Object>> sms = (Observable<BaseResponse<Object>>) (Observable<?>) api.getAuthCode("13800000000");
        // This number succeeds with no data, which responseTransformer turns into error -1; the
        // next number, without the transformer, arrives as the whole BaseResponse with code 200.
        assertEquals("-1 no data", call(sms.compose(RxUtils.responseTransformer())));
        assertEquals(200, ((BaseResponse<?>) call(api.getAuthCode("13800000001"))).getCode());
        // No transformer is applied here, yet code 400 still reaches onError, so the failure
        // mapping happens without responseTransformer.
        assertEquals("400 手机号格式错误", call(api.getAuthCode("123")));
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the call reports -1 and the network message.
        assertEquals("-1 网络不可用，请检查网络设置", call(api.getVipLists()));
    }

    @Test
    public void clearForgetsTokenPhoneAndProfile() {
        login("clear");
        AccountManager.savePhone("13800000000");
        // isVip 1 in the saved profile is what getVip returns.
        AccountManager.saveUserInfo(new Gson().fromJson("{\"nickname\":\"n\",\"isVip\":1}", UserInfo.class));
        assertEquals(1, AccountManager.getVip());
        AccountManager.clear();
        assertNull(AccountManager.getToken());
        assertNull(AccountManager.getPhone());
        assertNull(AccountManager.getUserInfo().getNickname());
        // After clear, getUserInfo still returns an object, with a null nickname and vip 0.
        assertEquals(0, AccountManager.getVip());
    }
}

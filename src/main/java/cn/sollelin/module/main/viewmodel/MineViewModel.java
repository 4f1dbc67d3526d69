/*
 * Backs the profile screen. It sends clicks to the login or VIP pages depending on whether
 * AccountManager holds a token, and formats the VIP expiry text. It also fetches the user's info
 * through MainApi and reports a registration event to Umeng analytics. Each click reads the token
 * again, so a login made elsewhere takes effect on the next tap.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.AppContext;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.api.MainApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MineViewModel extends AndroidViewModel {

    public ObservableBoolean isLogin = new ObservableBoolean(false);

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * An empty token sends the user to the login route; only a non-empty token opens the VIP page.
     */
    public void onClickVip(){
        String token = AccountManager.getToken();
        if(StringUtils.isEmpty(token)){
            ARouter.getInstance().build("/mine/mineFrag/login").navigation();
        }else{
            ARouter.getInstance().build("/mine/mineFrag/vip").navigation();
        }
    }

    /**
     * info must be non-null. An empty expiry gives a purchase prompt; any other value is prefixed
     * with a label, so an expiry of X returns "过期时间:X".
     */
    public String getExpireDate(UserInfo info){
        String expireTime = info.getVipExpireTime();
        if(StringUtils.isEmpty(expireTime)){
            return "请购买vip";
        }else {
            return "过期时间:" + expireTime;
        }
    }

    /**
     * Does nothing when a token is present; only a logged-out user is sent to login.
     */
    public void onNickNameClick(){
        String token = AccountManager.getToken();
        if(StringUtils.isEmpty(token)){
            ARouter.getInstance().build("/mine/mineFrag/login").navigation();
        }
    }

    /**
     * Because of responseTransformer, onSuccess receives the UserInfo itself rather than a
     * response wrapper.
     */
    public void requestData(ResponseListener<UserInfo> responseListener){
        RetrofitManager.create(MainApi.class)
                .getUserInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.responseTransformer())
                .subscribe(new ResponseObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // A null body is dropped silently. responseListener is called only with
                        // real data and hears nothing of errors.
                        if(data != null){
                            responseListener.loadSuccess(data);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                    }
                });
    }

    /**
     * The userId argument is reported as the userid attribute of the __register analytics event.
     */
    public void onEventRegister(String userId){
        Map<String,String> maps = new HashMap<>();
        maps.put("userid",userId);
        MobclickAgent.onEvent(AppContext.getAppContext(), "__register", maps);
    }

    /**
     * Only level 1 shows the tag: 1 gives true, while 0 or 2 give false.
     */
    public boolean showVipTag(int vipLevel) {
        return vipLevel == 1;
    }
}

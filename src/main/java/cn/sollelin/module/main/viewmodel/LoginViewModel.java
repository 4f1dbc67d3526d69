/*
 * Backs a phone login form. onClickAuthCode validates the phone, starts a 60-second countdown on
 * authCodeText and requests an SMS code. onClickLogin checks the agreement box, the phone and the
 * code before calling getLogin. A successful login, by phone or through loginByWx, stores the
 * token, posts ACTIVITY_FINISH and REFRESH_VIEW_BY_LOGIN on the default EventBus and reports a
 * register event. canCountDown and countDownDisposable are shared by the countdown, the code
 * request and onCleared.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.entity.BaseResponse;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.library.base.utils.ValidationUtils;
import cn.sollelin.module.main.api.MainApi;

import com.bytedance.applog.GameReportHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginViewModel extends AndroidViewModel {

    public final static String SECOND = "\u79d2";
    /**
     * Start of the countdown in seconds. The timer shows count down to 0, so it emits count + 1
     * values.
     */
    private int count = 60;
    /**
     * False from subscription until the countdown completes or the code request fails. While it is
     * false, onClickAuthCode does nothing and startCountDown will not start a second timer.
     */
    private boolean canCountDown = true;
    /**
     * The running countdown, disposed when the code request fails or the screen goes.
     */
    private Disposable countDownDisposable;

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> authCode = new ObservableField<>();
    /**
     * Button label. The countdown overwrites it each second and restores this initial text when it
     * ends or the request fails.
     */
    public final ObservableField<String> authCodeText = new ObservableField<>("\u83b7\u53d6\u9a8c\u8bc1\u7801");
    /**
     * Must be true before onClickLogin sends anything.
     */
    public ObservableBoolean isChecked = new ObservableBoolean(false);

    public LoginViewModel(Application application) {
        super(application);

    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        if (canCountDown) {
            // interval emits 0, 1, 2 and so on, starting at once. take(61) and count - aLong turn
            // this into 60, 59 … 0 over 60 seconds, each shown as the number followed by SECOND.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(count + 1)
                    .map(aLong -> count - aLong)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            canCountDown = false;
                            countDownDisposable = disposable;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            authCodeText.set(aLong + SECOND);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            authCodeText.set("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                            canCountDown = true;
                        }
                    });
        }

    }

    public void onClickLogin() {
        //验证隐私协议
        if (!isChecked.get()) {
            ToastUtil.Short("\u8bf7\u540c\u610f\u670d\u52a1\u534f\u8bae");
            return;
        }

        //验证手机号
        if (!ValidationUtils.isMobile(phone.get())) {
            ToastUtil.Short("\u975e\u6cd5\u624b\u673a\u53f7");
            return;
        }
        // Only emptiness is checked; any format rule for the code is left to the server.
        if (StringUtils.isEmpty(authCode.get())) {
            ToastUtil.Short("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        getLogin(phone.get(), authCode.get());
    }

    public void onClickAuthCode() {
        if (!canCountDown) {
            return;
        }

        //验证手机号
        if (!ValidationUtils.isMobile(phone.get())) {
            ToastUtil.Short("\u975e\u6cd5\u624b\u673a\u53f7");
            return;
        }

        // The countdown starts before the request and stops if sending the code fails.
        startCountDown();
        getAuthCode(phone.get());

    }

    /**
     * 登录
     */
    public void getLogin(String phone, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        // No response transformer is applied here, so onSuccess gets the raw BaseResponse. It
        // treats empty data as a failure and shows the server's msg.
        RetrofitManager.create(MainApi.class)
                .getQuickLogin(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (StringUtils.isEmpty(response.getData())) {
                            ToastUtil.Short(response.getMsg());
                            return;
                        }
                        //保存手机号
                        AccountManager.savePhone(phone);
                        //保存登录Token
                        AccountManager.saveToken(response.getData());
                        // Both events are posted only after the phone and token are saved, so
                        // subscribers that refresh on login can already read the new token.
                        EventBus.getDefault().post(new BaseSimpleEvent<>("ACTIVITY_FINISH"));
                        EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW_BY_LOGIN"));
                        GameReportHelper.onEventRegister("wechat", true);
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.Short(message);

                    }
                });
    }

    /**
     * 微信登录
     */
    public void loginByWx(String authCode) {
        // Same flow as getLogin except that no phone is saved. authCode here is the value passed
        // in, not the form field.
        RetrofitManager.create(MainApi.class)
                .getLoginByWx(authCode)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (StringUtils.isEmpty(response.getData())) {
                            ToastUtil.Short(response.getMsg());
                            return;
                        }
                        //保存登录Token
                        AccountManager.saveToken(response.getData());
                        EventBus.getDefault().post(new BaseSimpleEvent<>("ACTIVITY_FINISH"));
                        EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW_BY_LOGIN"));
                        GameReportHelper.onEventRegister("wechat", true);
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.Short(message);

                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getAuthCode(String phone) {
        RetrofitManager.create(MainApi.class)
                .getAuthCode(phone)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success only shows a toast; the countdown keeps running to its end.
                        ToastUtil.Short("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.Short(message);
                        // Disposing stops the ticks without calling onComplete, so the label and
                        // canCountDown are reset here by hand. The next tap can then start a fresh
                        // 60-second countdown.
                        countDownDisposable.dispose();
                        authCodeText.set("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                        canCountDown = true;
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null when no countdown was ever started.
        if (countDownDisposable != null) countDownDisposable.dispose();
    }


}

/*
 * Runs WeChat login. The agreement checkbox held in the view model must be checked, and then an
 * auth request goes to the installed WeChat app. The returned code arrives as a
 * WEIXIN_LOGIN_NOTIFY event on EventBus and is passed to the view model's loginByWx. An
 * ACTIVITY_FINISH event closes the screen. Registration in initParam is paired with unregistration
 * in onDestroy, so events reach the activity only while it is alive.
 */
package cn.sollelin.module.main.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.LoginActivityBinding;
import cn.sollelin.module.main.viewmodel.LoginViewModel;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/mineFrag/login")
public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginViewModel> {
    private IWXAPI api;

    /**
     * StringUtils.matcherSearchText looks up the ACCOUNT_KEYWORD entries in this sentence.
     * LinkMovementMethod then lets spans in its result react to taps.
     */
    String ACCOUNT_PRIVATE = "已阅读并同意《日出世界街景用户隐私政策》和《日出世界街景用户用户服务协议》";
    String[] ACCOUNT_KEYWORD = new String[]{"《日出世界街景用户隐私政策》", "《日出世界街景用户用户服务协议》"};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The API is created and then registered under the same app id, so the WeChat app accepts
        // requests sent through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        initView();
    }

    private void initView() {
        mBinding.tvPrivate.setText(StringUtils.matcherSearchText(ACCOUNT_PRIVATE, ACCOUNT_KEYWORD));
        mBinding.tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.ivBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.weixinLogin.setOnClickListener(view -> {
            // Stops before contacting WeChat until the agreement is accepted.
            if(!mViewModel.isChecked.get()) {
                ToastUtil.Short("请同意服务协议");
                return;
            }

            if(!api.isWXAppInstalled()){
                Toast.makeText(this,"您的设备未安装微信客户端",Toast.LENGTH_SHORT).show();
            }else{
                final SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks for access to user info. The state value is
                // echoed back with the auth response.
                req.scope = "snsapi_userinfo" ;
                req.state = "wechat_sdk_demo_test" ;
                api.sendReq(req);
            }
        });
    }

    /**
     * Both subscribers take the same event type, so EventBus delivers every
     * BaseSimpleEvent<String> to each of them, and each one filters by event id.
     */
    @Subscribe
    public void finishNotify(BaseSimpleEvent<String> event) {
        if("ACTIVITY_FINISH".equals(event.getEventId())) {
            finish();
        }
    }

    @Subscribe
    public void wxLoginNotify(BaseSimpleEvent<String> event) {
        if("WEIXIN_LOGIN_NOTIFY".equals(event.getEventId())) {
            // The event data carries the auth code that the server exchanges for a login.
            requestWxLogin(event.getEventData());
        }
    }



    /**
     * 向服务端请求微信登陆
     */
    private void requestWxLogin(String code) {
        mViewModel.loginByWx(code);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Receives WeChat SDK callbacks through IWXAPI.handleIntent, both on creation and when the running
 * activity is reused with a new intent. Only a successful SendAuth result is forwarded, as an
 * EventBus event carrying its auth code. onReq ignores requests, and the activity finishes after
 * every response, successful or not.
 */
package cn.sollelin.module.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.sollelin.library.base.event.BaseSimpleEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after a login request; the auth code goes to LoginActivity as a
 * WEIXIN_LOGIN_NOTIFY event.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just delivered before the SDK parses
        // it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types, and auth responses whose errCode is anything but ERR_OK, post no
        // event but still finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            BaseSimpleEvent<String> event = new BaseSimpleEvent<>("WEIXIN_LOGIN_NOTIFY");
            event.setEventData(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(event);
        }
        finish();
    }
}

/*
 * Carries out the WeChat side of a payment for PaymentActivity. The constructor creates an API
 * client for the app id and registers it. requestWxPrepay copies the prepay entity into a PayReq
 * and sends it. handleIntent feeds a returned intent to the SDK, which calls onResp, and onResp
 * ends the activity through resultPrompt.
 */
package cn.sollelin.module.main.pay;

import android.content.Intent;

import cn.sollelin.module.main.activity.VipActivity;
import cn.sollelin.module.main.entity.PrepayEntity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntry implements PrepayListener, IWXAPIEventHandler {

    private IWXAPI iwxapi = null;
    private PaymentActivity mPaymentActivity;

    public WXPayEntry(PaymentActivity paymentActivity, String appId) {

        mPaymentActivity = paymentActivity;
        iwxapi = WXAPIFactory.createWXAPI(paymentActivity.getApplicationContext(), appId);
        iwxapi.registerApp(appId);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled. errCode -1 is fail, -2 is cancel, and any other code,
        // including 0, is success.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            VipActivity.wxPayFlag = 3; //回调微信支付
            if (resp.errCode == -1) {
                mPaymentActivity.resultPrompt("fail", "channel_returns_fail", "");
            } else if (resp.errCode == -2) {
                mPaymentActivity.resultPrompt("cancel", "user_cancelled", ""); //用户取消支付
            } else {
                mPaymentActivity.resultPrompt("success", "", "");
            }

        }
    }

    @Override
    public boolean checkWxInstalled() {
        return iwxapi.isWXAppInstalled();
    }

    @Override
    public void handleIntent(Intent intent) {
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public int getWXSupportApi() {
        return iwxapi.getWXAppSupportAPI();
    }

    @Override
    public void requestWxPrepay(PrepayEntity payEntity) {
        // Field names differ between the entity and PayReq; for example, getPackageX supplies
        // packageValue.
        PayReq req = new PayReq();
        req.appId = payEntity.getAppid();
        req.partnerId = payEntity.getPartnerid();
        req.prepayId = payEntity.getPrepayid();
        req.timeStamp = payEntity.getTimestamp();
        req.packageValue = payEntity.getPackageX();
        req.nonceStr = payEntity.getNoncestr();
        req.sign = payEntity.getSign();
        // A false return ends the attempt at once; otherwise the outcome arrives later through
        // onResp.
        boolean isSuccess = iwxapi.sendReq(req);
        if (!isSuccess) { //启动微信失败，可能是sign错误
            mPaymentActivity.resultPrompt("fail", "sign fail", "");
        }
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

}

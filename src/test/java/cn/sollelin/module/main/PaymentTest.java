/*
 * Checks how PaymentActivity turns WeChat and Alipay answers into the result intent it sets, whose
 * pay_result, error_msg and extra_msg result() joins with bars. A payment is started from a plain
 * host activity through PayManager, and the payment activity is built from the intent started for
 * result. WeChat responses go through a WXPayEntry bound to that payment; Alipay results are sent
 * straight to the activity's private handler, read by reflection.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sollelin.module.main.entity.PrepayEntity;
import cn.sollelin.module.main.pay.PayManager;
import cn.sollelin.module.main.pay.PaymentActivity;
import cn.sollelin.module.main.pay.WXPayEntry;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PaymentTest extends AppTest {

    private static String result(Activity payment) {
        Intent data = shadowOf(payment).getResultIntent();
        return data.getStringExtra("pay_result") + "|" + data.getStringExtra("error_msg") + "|"
                + data.getStringExtra("extra_msg");
    }

    private static Map<String, String> alipay(String status, String memo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", memo);
        return result;
    }

    @Test
    public void wechatErrCodeAndAlipayResultStatusMapToPayResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrepayEntity prepay = new Gson().fromJson("{\"appid\":\"YOUR_WECHAT_APP_ID\"}", PrepayEntity.class);
        PayManager.createPayment(host, prepay, null);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // The WeChat client is not installed here, so the payment at once reports invalid with
        // wx_app_not_installed.
        assertEquals("invalid|wx_app_not_installed|", result(payment));
        WXPayEntry wx = new WXPayEntry(payment, prepay.getAppid());
        String[] byErrCode = {"success||", "fail|channel_returns_fail|", "cancel|user_cancelled|", "success||"};
        for (int i = 0; i < byErrCode.length; i++) {
            PayResp resp = new PayResp();
            // errCode runs 0, -1, -2, -3: 0 maps to success, -1 to fail, -2 to user cancel, and -3
            // is also shown as success.
            resp.errCode = -i;
            wx.onResp(resp);
            assertEquals(byErrCode[i], result(payment));
        }
        // A SendAuth response is not a pay response; the result afterwards still reads success.
        wx.onResp(new SendAuth.Resp());
        assertEquals("success||", result(payment));
        // The Alipay SDK's answer reaches the screen through its handler, as the pay thread sends it.
        Field field = PaymentActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(payment);
        Object[][] byStatus = {{alipay("9000", ""), "success||"}, {alipay("6001", ""), "cancel|user_cancelled|"},
                {alipay("4000", "busy"), "fail|channel_returns_fail|busy"},
                {alipay("x", "busy"), "fail|channel_returns_fail|" + alipay("x", "busy")},
                {null, "|支付宝暂不可用，请用微信支付|"}};
        for (Object[] c : byStatus) {
            // Message what 1 carries the result map: 9000 is success, 6001 cancel, 4000 fail with
            // the memo as extra, an unknown status fail with the whole map's text as extra, and a
            // null map the Alipay-unavailable message with empty pay_result.
            handler.handleMessage(Message.obtain(handler, 1, c[0]));
            assertEquals(c[1], result(payment));
        }
    }
}

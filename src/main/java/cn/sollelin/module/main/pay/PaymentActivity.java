/*
 * Hosts one payment attempt: onCreate reads the order from the launching intent, and requestPrepay
 * routes it to the WeChat path through a PrepayListener or to the Alipay path. Each outcome ends
 * in resultPrompt, which sets the result extras and finishes. The static wxPayFlag tracks the
 * WeChat round trip across lifecycle callbacks: it is 1 once the request is sent and 2 after the
 * screen is paused, and a resume in state 2 is reported as a cancel. The Alipay call runs on a
 * worker thread and reports back through AliPayHandler.
 */
package cn.sollelin.module.main.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.entity.PrepayEntity;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PaymentActivity extends Activity {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private PrepayListener mPrepayListener;

    /**
     * Static, so every instance shares this state; resultPrompt puts it back to 0.
     */
    public static int wxPayFlag = 0;

    public PrepayEntity prepayInfo;
    public String alipay;

    private AliPayHandler mHandler = new AliPayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepayInfo = (PrepayEntity) getIntent().getSerializableExtra("com.amengnn.android.PaymentActivity.CHARGE");
        alipay = (String) getIntent().getSerializableExtra("com.amengnn.android.PaymentActivity.alipay");


        requestPrepay();
    }

    private void requestPrepay() {
        if (prepayInfo != null) {
            mPrepayListener = new WXPayEntry(this, prepayInfo.getAppid());

            if (!mPrepayListener.checkWxInstalled()) {
                resultPrompt("invalid", "wx_app_not_installed", "");
                return;
            }
            // The reported API level must reach this fixed threshold. A lower value ends the
            // attempt as fail without sending anything.
            boolean isPaySupported = mPrepayListener.getWXSupportApi() >= 0x22000001;
            if (!isPaySupported) {
                resultPrompt("fail", "wx_app_not_support", "");
                return;
            }
            // Set before sending, so the onPause caused by switching to the other app moves the
            // flag to 2.
            wxPayFlag = 1; //发起支付
            mPrepayListener.requestWxPrepay(prepayInfo);
        } else if (!StringUtils.isEmpty(alipay)) {
            //阿里支付
            aliRequestPrepay();
        }
    }

    //阿里支付
    private void aliRequestPrepay() {
        // The pay call runs on its own thread. Its result, or null if it threw, is posted to
        // mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(PaymentActivity.this);
                Map<String, String> result = null;
                try {
                    result = payTask.payV2(PaymentActivity.this.alipay, true);
                } catch (Exception e) {

                }
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Always returns RESULT_OK; the outcome is carried in the pay_result, error_msg and extra_msg
     * extras. Resetting wxPayFlag first stops a later onResume from also reporting a cancel.
     */
    public void resultPrompt(String pay_result, String error_msg, String extra_msg) {
        wxPayFlag = 0;
        Intent data = new Intent();
        data.putExtra("pay_result", pay_result);
        data.putExtra("error_msg", error_msg);
        data.putExtra("extra_msg", extra_msg);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 发起微信支付后离开本界面时，标记为已离开支付界面
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("payTest", "onPause payFlag: " + wxPayFlag);
        if (wxPayFlag == 1) {
            wxPayFlag = 2; //离开支付界面
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("payTest", "onResume payFlag: " + wxPayFlag);
        // Reached only when no result was delivered after leaving, because a delivered result has
        // already reset the flag through resultPrompt.
        if (wxPayFlag == 2) {
            resultPrompt("cancel", "user_cancelled", ""); //用户取消支付
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("payTest", "onNewIntent payFlag: " + wxPayFlag);
        if (mPrepayListener != null) {
            // setIntent comes first so that getIntent returns the new intent. handleIntent may
            // call back into onResp, which ends the screen. Android calls onNewIntent before
            // onResume, so a delivered result clears the flag before onResume checks it.
            setIntent(intent);
            mPrepayListener.handleIntent(getIntent());// 处理结果
        }

    }

    @SuppressLint("HandlerLeak")
    static class AliPayHandler extends Handler {
        WeakReference<PaymentActivity> weakPaymentActivity;

        @SuppressWarnings("all")
        AliPayHandler(PaymentActivity activity) {

            weakPaymentActivity = new WeakReference<PaymentActivity>(activity);
        }

        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PaymentActivity activity = weakPaymentActivity.get();

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (msg == null || msg.obj == null) {
                        activity.resultPrompt("", "\u652f\u4ed8\u5b9d\u6682\u4e0d\u53ef\u7528\uff0c\u8bf7\u7528\u5fae\u4fe1\u652f\u4ed8", "");
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    try {
                        /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = result.get("resultStatus");
                        // The status is parsed as an integer. "9000" gives success and "6001"
                        // gives cancel. Another number such as "4000" gives fail with the memo as
                        // extra. A missing or non-numeric status throws and lands in the catch,
                        // with the whole map as extra.
                        int code = Integer.valueOf(resultInfo);
                        if (code == 9000) {
                            activity.resultPrompt("success", "", "");
                        } else if (code == 6001) {
                            activity.resultPrompt("cancel", "user_cancelled", ""); //用户取消支付
                        } else {
                            //错误或返回提示信息
                            String errorResult = result.get("memo");
                            activity.resultPrompt("fail", "channel_returns_fail", errorResult);
                        }
                    } catch (Exception err) {
                        //错误或返回提示信息
                        activity.resultPrompt("fail", "channel_returns_fail", result.toString());
                    }
                    break;
                }
                // Other message codes: 2 reports success, 3 is ignored, and anything else reports
                // fail.
                case 2:
                    activity.resultPrompt("success", "", "");
                    break;
                case 3:
                    break;
                default:
                    activity.resultPrompt("fail", "testmode_notify_failed", "");
                    break;
            }
        }
    }
}

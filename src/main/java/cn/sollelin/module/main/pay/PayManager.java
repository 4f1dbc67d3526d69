/*
 * Starts the payment screen for either a prepay entity or an Alipay order string and waits for its
 * result under REQUEST_CODE_PAYMENT. The screen is an activity named by the app's own package plus
 * a fixed suffix, and the extra keys match the ones PaymentActivity reads in onCreate. A non-null
 * prepayEntity wins; the alipay string is used only when the entity is null and the string is
 * non-empty. When both are absent nothing is started.
 */
package cn.sollelin.module.main.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.entity.PrepayEntity;

public class PayManager {

    public static boolean DEBUG = false;

    public static final String VERSION = "2.1.16";
    /**
     * The caller's onActivityResult should match on this code. It is a mutable static, so changing
     * it changes every later launch.
     */
    public static int REQUEST_CODE_PAYMENT = 1010;

    private static Context mContext;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void createPayment(Activity context, PrepayEntity prepayEntity, String alipay) {
        PayManager.mContext = context;
        Intent intent = new Intent();
        try {
            if (prepayEntity != null) {
                String packageName = context.getPackageName();
                intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
                intent.putExtra("com.amengnn.android.PaymentActivity.CHARGE", prepayEntity);
                context.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
            } else if(!StringUtils.isEmpty(alipay)) {
                //支付宝
                String packageName = context.getPackageName();
                intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
                intent.putExtra("com.amengnn.android.PaymentActivity.alipay", alipay);
                context.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}

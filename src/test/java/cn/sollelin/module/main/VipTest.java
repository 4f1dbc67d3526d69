/*
 * Buys VIP from the two places that sell it: VipActivity opened from the main screen, and
 * VipDialog shown over a live page. The shared pay helper taps a pay button and builds the
 * PaymentActivity the host started for a result. It hands that activity's result back to the host
 * and reads the latest alert dialog's message. It also keeps the started intent in payment, so a
 * test can later deliver its own success result for the same request. The WeChat channel is
 * expected to report wx_app_not_installed, and the Alipay channel is expected to report a repeated
 * request.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.module.main.activity.LiveDetailActivity;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.activity.VipActivity;
import cn.sollelin.module.main.dialog.VipDialog;
import cn.sollelin.module.main.pay.PaymentActivity;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class VipTest extends AppTest {

    /**
     * Intent of the payment most recently started through pay. It is overwritten on every call, so
     * a success result delivered afterwards always answers the latest request.
     */
    private static Intent payment;

    /** Taps pay, runs the payment the host starts, hands its result back, returns the host's message. */
    static String pay(Activity host, View button, String extra) {
        // Cleared first so the wait below can only see a payment started by this tap, not one left
        // from an earlier call.
        shadowOf(host).clearNextStartedActivities();
        button.performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent intent = payment = shadowOf(host).getNextStartedActivityForResult().intent;
        // The extra key ends with the channel name the caller expects, which proves the host chose
        // that channel.
        assertTrue(intent.hasExtra("com.amengnn.android.PaymentActivity." + extra));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);
        // The original intent is passed so the host matches the result to its pending request.
        shadowOf(host).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void vipPageBuysDefaultProductWithChosenPayment() {
        login("vip11");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_vip).performClick();
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        VipActivity vip = controller.get();
        View wx = vip.findViewById(R.id.wx_pay);
        ViewGroup box = (ViewGroup) wx.getParent();
        // The product list is found as the view just before the WeChat button in the same parent,
        // so moving either view in the layout breaks this lookup.
        RecyclerView products = (RecyclerView) box.getChildAt(box.indexOfChild(wx) - 1);
        waitFor(() -> products.getAdapter().getItemCount() == 3 && products.findViewHolderForAdapterPosition(0) != null);
        // The first product starts selected, so tapping pay without choosing buys it.
        assertTrue(products.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertEquals("invalid\nwx_app_not_installed", pay(vip, vip.findViewById(R.id.tv_pay), "CHARGE"));
        vip.findViewById(R.id.ali_pay).performClick();
        // The real Alipay SDK answers 5000 while the clock is under 3 s, as Robolectric's is here.
        assertEquals("fail\nchannel_returns_fail\n重复请求", pay(vip, vip.findViewById(R.id.tv_pay), "alipay"));
        // A success result for the last payment request is delivered directly, and the page must
        // then toast 支付成功 and finish.
        shadowOf(vip).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());
        controller.destroy();
    }

    @Test
    public void vipDialogOnLivePagePaysAndAPaidResultClosesPageAndDialog() {
        LiveDetailActivity live = LiveDetailActivityTest.openFirstLive("vip12").get();
        // Three seconds of main-looper time pass before the latest dialog is read as the VipDialog
        // of the live page.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        VipDialog dialog = (VipDialog) ShadowDialog.getLatestDialog();
        RecyclerView products = dialog.findViewById(R.id.itemContainer);
        waitFor(() -> products.getAdapter().getItemCount() == 3 && products.findViewHolderForAdapterPosition(0) != null);
        assertEquals("invalid\nwx_app_not_installed", pay(live, dialog.findViewById(R.id.tv_pay), "CHARGE"));
        shadowOf(live).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        // One paid result must finish the live page, dismiss the dialog and clear
        // MineVipViewModel.vipProduct together.
        assertTrue(live.isFinishing() && !dialog.isShowing() && MineVipViewModel.vipProduct == null);
        // shown again, the same dialog still pays through its page
        dialog.show();
        // After show the list is expected to hold six items, not the three seen on first display.
        waitFor(() -> products.getAdapter().getItemCount() == 6);
        // Row 1 is chosen rather than row 0, so the payment starts for a product picked after the
        // reshow.
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("invalid\nwx_app_not_installed", pay(live, dialog.findViewById(R.id.tv_pay), "CHARGE"));
        dialog.dismiss();
    }
}

/*
 * Tests WebViewActivity in two ways. The first opens a panorama from the home page's first item.
 * It checks the loaded url, the web view's settings and clients, the VR toolbar, and that back
 * returns RESULT_OK. The second builds the page seven times with both entry counters at zero and
 * measures on Robolectric's clock how long after attach the VIP dialog appears. Each further entry
 * of the same kind comes sooner, an entry of the other kind waits the full 15 s, and a VIP user
 * sees no dialog within 20 s.
 */
package cn.sollelin.module.main;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.library.base.utils.AppContext;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.activity.WebViewActivity;
import cn.sollelin.module.main.databinding.HomeFragmentBinding;
import cn.sollelin.module.main.dialog.VipDialog;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WebViewActivityTest extends AppTest {

    @Test
    public void panoPageFromHomeShowsVrToolbarAndBackReturnsOk() {
        login("web13a");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.fragmentViewPager);
        // instantiateItem with index 1 gives the home fragment without swiping the pager, so its
        // binding and list can be read directly.
        Fragment home = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView list = ((HomeFragmentBinding) DataBindingUtil.getBinding(home.getView())).recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("泰山日出", ((TextView) web.findViewById(R.id.webViewTitle)).getText().toString());
        View page = ((ViewGroup) web.findViewById(R.id.webViewLayout)).getChildAt(0);
        // The page url carries the tapped item's longitude and latitude as lo and la.
        assertEquals("https://pano.example/static/h5/bd/index.html?lo=117.1006&la=36.2539",
                shadowOf((WebView) page).getLastLoadedUrl());
        // no plain-HTTP parts in secure pages; alerts and confirms are answered at once; a phone
        // link with no app for it is passed over
        WebView view = (WebView) page;
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        List<Boolean> answers = new ArrayList<>();
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // The alert must be confirmed at once, which records true in answers. The confirm is
        // instead checked through wasCancelled, so answers ends with only the alert's value.
        chrome.onJsAlert(view, null, "hi", new JsResult(result -> answers.add(result.getResult())));
        JsResult confirm = new JsResult(result -> answers.add(result.getResult()));
        chrome.onJsConfirm(view, null, "ok?", confirm);
        assertEquals(Arrays.asList(true), answers);
        assertTrue(shadowOf(confirm).wasCancelled());
        // With checkActivities(true), Robolectric makes startActivity throw when nothing resolves
        // the intent. The client must then claim the tel: url and toast instead of crashing. The
        // flag is switched off again right after.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals("未找到可打开该链接的应用", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // A panorama shows the VR back and share buttons and hides the plain back button.
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_back_vr).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.vr_share).getVisibility());
        web.findViewById(R.id.webViewBack).performClick();
        assertEquals(RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }

    /** Uptime at which the last entry's page was attached; the page times its VIP dialog from then. */
    private static long attachedAt;

    /**
     * Built step by step instead of setup() so the attach listener is in place before visible()
     * attaches the web view layout to a window. That moment is then recorded in attachedAt.
     */
    private static WebViewActivity entry(String isStreet) {
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("url", "https://vr.example/pano/1.html").putExtra("isStreet", isStreet)).create();
        page.get().findViewById(R.id.webViewLayout).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                attachedAt = SystemClock.uptimeMillis();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return page.start().postCreate(null).resume().visible().get();
    }

    private static boolean vipDialogOn(WebViewActivity web) {
        // A dialog counts only if its context wraps this very page, so a dialog still showing from
        // an earlier entry cannot make the check pass.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VipDialog && ((ContextWrapper) d.getContext()).getBaseContext() == web);
    }

    @Test
    public void vipDialogComesSoonerOnEachEntryOfAKindAndPays() {
        login("web13");
        WebViewActivity web = null;
        // The counters are static and outlive each page, so they are reset to make the first entry
        // here count as the first.
        AppContext.ENTRY_WEBVIEW_STREET_COUNT = 0;
        AppContext.ENTRY_WEBVIEW_VR_COUNT = 0;
        // Expected delay after attach for each entry: 15 s, 10 s and 5 s, then 1 ms and
        // immediately for the next three "1" entries. The seventh entry is "0" and waits 15 s
        // again. Delays of 1 or 0 skip the "not yet shown" check.
        long[] delays = {15000, 10000, 5000, 1, 0, 0, 15000};
        for (int i = 0; i < delays.length; i++) {
            web = entry(i < 6 ? "1" : "0");
            // Frames that other views schedule (a late server answer animating a list) would move
            // Robolectric's clock on past the time asked for; paused, they don't.
            ShadowChoreographer.setPaused(true);
            if (delays[i] > 1) {
                // Runs the looper to 1 ms before the expected moment. For example, with attachedAt
                // 1000 and a 15000 delay the clock goes to 15999 and no dialog may show. The next
                // 1 ms step reaches 16000, and there it must appear.
                ShadowLooper.idleMainLooper(attachedAt + delays[i] - 1 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                assertFalse(vipDialogOn(web));
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertTrue(vipDialogOn(web));
            // frames run again, and the next page attaches in its setup
            ShadowChoreographer.setPaused(false);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The latest dialog belongs to the seventh entry, of the "0" kind, so that kind's dialog
        // also pays through its page.
        VipDialog dialog = (VipDialog) ShadowDialog.getLatestDialog();
        RecyclerView products = dialog.findViewById(R.id.itemContainer);
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        assertEquals("invalid\nwx_app_not_installed", VipTest.pay(web, dialog.findViewById(R.id.tv_pay), "CHARGE"));
        // Closing the dialog with iv_close must also finish the page.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(web.isFinishing());
        // Once the saved account is VIP, a new "1" entry shows no dialog even after 20 s, longer
        // than any delay above.
        AccountManager.saveUserInfo(new Gson().fromJson("{\"isVip\":1}", UserInfo.class));
        web = entry("1");
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertFalse(vipDialogOn(web));
    }
}

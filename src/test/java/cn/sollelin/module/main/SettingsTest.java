/*
 * Checks the settings screen reached from the "mine" tab of one main screen, once for each of two
 * sign-out controls. Each pass logs in again and waits for the nickname. It then opens
 * SettingsActivity from the intent the main screen started and checks the version text and its
 * toast. Next come the privacy and service links to WebViewActivity. Last, it signs out, which
 * must clear the token, reset the nickname on the still-living main screen and finish settings.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.activity.SettingsActivity;
import cn.sollelin.module.main.activity.WebViewActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    /**
     * Only the end of the url is compared, so the host part of the page address may differ.
     */
    private static void assertWebPage(Intent web, String title, String path) {
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith(path));
    }

    @Test
    public void settingsShowVersionOpenPoliciesAndSignOut() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        TextView nick = main.findViewById(R.id.tv_nick_name);
        // Both passes reuse the same MainActivity and views. The second pass therefore also shows
        // that a signed-out main screen picks up the nickname again after a new login.
        for (int signOut : new int[]{R.id.account_cancel, R.id.tv_logout}) {
            login("settings10");
            bar.setSelectedItemId(R.id.nav_mine);
            waitFor(() -> "微信用户".equals(nick.getText().toString()));
            main.findViewById(R.id.ll_settings).performClick();
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                    app.getNextStartedActivity()).setup().get();
            assertEquals("v1.0.5", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
            settings.findViewById(R.id.version).performClick();
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            settings.findViewById(R.id.private_container).performClick();
            assertWebPage(app.getNextStartedActivity(), "隐私政策", "/privacy");
            settings.findViewById(R.id.service_container).performClick();
            assertWebPage(app.getNextStartedActivity(), "用户协议", "/protocol");
            settings.findViewById(signOut).performClick();
            assertNull(AccountManager.getToken());
            assertEquals("立即登录", nick.getText().toString());
            assertTrue(settings.isFinishing());
        }
    }
}

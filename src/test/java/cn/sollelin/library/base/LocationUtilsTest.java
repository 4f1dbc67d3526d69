/*
 * Drives LocationUtils through the Earth page of MainActivity. locate() starts a location with a
 * listener that records each success as "lat,lon" and each failure as its message, while the
 * Robolectric shadows control network, permissions, provider switches and the last known GPS fix.
 * Several tests check the javascript: URL that the globe's web view loads, or the settings intent
 * started by a dialog's confirm button. LocationUtils is reached through static methods and
 * getInstance, so every test resets it with onDestroy before and after.
 */
package cn.sollelin.library.base;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.sollelin.library.base.dialog.AlertDialog;
import cn.sollelin.library.base.interfaces.OnLocationListener;
import cn.sollelin.library.base.utils.LocationUtils;
import cn.sollelin.module.main.AppTest;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.home.EarthFragment;

import com.baidu.location.BDLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationUtilsTest extends AppTest {

    /**
     * Collects entries from every locate() call in one test, so assertions read them in call
     * order.
     */
    private final List<String> results = new ArrayList<>();
    private Application app;
    private ActivityController<MainActivity> main;
    private EarthFragment earth;
    private LocationManager manager;

    // LocationUtils keeps its first host until onDestroy
    @After
    public void releaseHost() {
        LocationUtils.onDestroy();
    }

    @Before
    public void openEarthPage() {
        // Also reset here, so even the first test of a run starts without a kept host.
        LocationUtils.onDestroy();
        app = RuntimeEnvironment.getApplication();
        open();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = main.get().findViewById(cn.sollelin.module.main.R.id.fragmentViewPager);
        earth = (EarthFragment) pager.getAdapter().instantiateItem(pager, 0);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on by default; tests that need the service off switch both providers off
        // themselves.
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, true);
    }

    private void locate() {
        LocationUtils.withFragment(earth).setListener(new OnLocationListener() {
            @Override
            public void onSuccess(BDLocation location) {
                results.add(location.getLatitude() + "," + location.getLongitude());
            }

            @Override
            public void onFailed(String msg) {
                results.add(msg);
            }
        }).startLocation();
        // Runs queued main-thread work so the callbacks and dialogs from startLocation exist
        // before anything is asserted.
        ShadowLooper.idleMainLooper();
    }

    private void grant() {
        // Until this is called, locate() reports the permission failure, as
        // eachMissingConditionFailsWithItsMessage shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private void giveFix() {
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(36.25);
        fix.setLongitude(117.1);
        fix.setTime(1);
        // Only the last known GPS location is set and no updates are sent, so every success in
        // these tests carries 36.25,117.1.
        shadowOf(manager).setLastKnownLocation(GPS_PROVIDER, fix);
    }

    private void assertGlobeFlown() {
        String url = shadowOf(earth.mBinding.webView).getLastLoadedUrl();
        // The globe is flown by loading a javascript: URL calling flyToPosition with lo and la as
        // quoted strings; the URL itself is the failure message.
        assertTrue(url, url.startsWith("javascript:flyToPosition(") && url.contains("\"lo\":\"117.1\"")
                && url.contains("\"la\":\"36.25\""));
    }

    /** With the location service off, the globe's location button asks to open its settings: 确定. */
    private IntentForResult openSettingsFromGlobe() {
        // Both providers are switched off so that none is left enabled.
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(NETWORK_PROVIDER, false);
        earth.goToLocation();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).btnDialogRight.performClick();
        // The settings screen is started for a result from the activity;
        // backFromLocationSettingsFliesTheGlobe answers that request.
        return shadowOf(main.get()).getNextStartedActivityForResult();
    }

    // The globe's location button (JS bridge) flies to the device's fix.
    @Test
    public void fixFliesTheGlobeThere() {
        grant();
        giveFix();
        earth.goToLocation();
        ShadowLooper.idleMainLooper();
        assertGlobeFlown();
    }

    // Location settings answer no RESULT_OK; back from them with the service on, the globe flies.
    @Test
    public void backFromLocationSettingsFliesTheGlobe() {
        IntentForResult settings = openSettingsFromGlobe();
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, true);
        grant();
        giveFix();
        // Provider, permissions and fix are all in place before the result is delivered, so the
        // flight after it depends only on the return from settings.
        shadowOf(main.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertGlobeFlown();
    }

    // After the app is closed and opened again, the new page locates through its own fragment.
    @Test
    public void reopenedEarthPageLocatesThroughItsOwnFragment() {
        // The first page locates once and the activity is then destroyed without
        // LocationUtils.onDestroy. open() replaces main, so the started intent must come from the
        // new activity, the one main.get() now returns.
        locate();
        main.pause().stop().destroy();
        open();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, openSettingsFromGlobe().intent.getAction());
    }

    @Test
    public void eachMissingConditionFailsWithItsMessage() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network: locate fails with a toast and the network failure entry.
        shadowOf(cm).setActiveNetworkInfo(null);
        locate();
        assertEquals("检测到您手机未连接网络，请检查您的网络设置。", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        locate();
        // Network back but no permission: a system AlertDialog explains, and the second entry is
        // the permission failure.
        android.app.AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("获取权限失败，请到设置中开启定位权限", shadowOf(denied).getMessage().toString());
        denied.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        grant();
        // With permission but no fix yet, each of the two calls adds one location failure; five
        // calls give five entries: network, permission, two missing fixes, then the fix.
        locate();
        locate();
        giveFix();
        locate();
        // one callback a fix, also after failed ones
        assertEquals(Arrays.asList("暂无网络", "获取定位权限失败", "定位信息获取失败", "定位信息获取失败", "36.25,117.1"), results);
    }

    // A start on the kept client, after a stop before the last fix, adds no second callback.
    @Test
    public void restartOnKeptClientReportsEachFixOnce() {
        grant();
        giveFix();
        LocationUtils.withFragment(earth).setNumber(2);
        locate();
        // The same instance is stopped and started again; results grow by exactly one per
        // locate(), two in all.
        LocationUtils.getInstance().stopLocation();
        locate();
        assertEquals(Arrays.asList("36.25,117.1", "36.25,117.1"), results);
    }

    @Test
    public void locationServiceOffAsksToOpenSettings() {
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(NETWORK_PROVIDER, false);
        locate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = (TextView) ((ViewGroup) dialog.findViewById(R.id.layout_dialog_content)).getChildAt(0);
        assertEquals("检测到您手机未开启定位服务，前往开启定位服务？", message.getText().toString());
        // The left button declines: the dialog's decor view becomes GONE and the listener gets the
        // failure to open the service.
        dialog.btnDialogLeft.performClick();
        assertEquals(View.GONE, dialog.getWindow().getDecorView().getVisibility());
        assertEquals(Arrays.asList("开启定位服务失败"), results);
        locate();
        ((AlertDialog) ShadowDialog.getLatestDialog()).btnDialogRight.performClick();
        // Here the intent is read as a plain started activity, while the globe path reads it as
        // one started for a result.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}

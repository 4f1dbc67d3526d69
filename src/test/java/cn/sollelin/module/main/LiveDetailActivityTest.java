/*
 * Reaches the live detail screen the way a user does, from the first room on the main pager's Live
 * page, then checks the room text, the map, the player and the sensor listener. openFirstLive is
 * static so other tests in the package can reuse it. It logs in first, builds MainActivity, waits
 * for the first row to be bound, taps it, and builds LiveDetailActivity from the intent that tap
 * started. The test registers an accelerometer before opening the page, and closes the page
 * through pause, stop and destroy to see the player's listener removed.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sollelin.library.base.utils.ScreenUtils;
import cn.sollelin.library.base.video.SimpleVideoPlayer;
import cn.sollelin.module.main.activity.LiveDetailActivity;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.databinding.LiveFragmentBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

public class LiveDetailActivityTest extends AppTest {

    /** Logs in, taps the first room on the Live page and opens the detail page it routes to. */
    static ActivityController<LiveDetailActivity> openFirstLive(String user) {
        login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.fragmentViewPager);
        // Index 2 is the Live page, the same order MainActivityTest checks for the pager.
        Fragment live = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        RecyclerView list = ((LiveFragmentBinding) DataBindingUtil.getBinding(live.getView())).recyclerView;
        // Rows arrive asynchronously, so without this wait the click below would be made on a null
        // view holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap only records an intent; building the detail page from that intent gives it the
        // tapped room's extras.
        return Robolectric.buildActivity(LiveDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private static String text(LiveDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTappedRoomPlaysItAndGoesFullScreen() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registered before the page opens, so the player has an accelerometer to register its
        // listener against.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<LiveDetailActivity> page = openFirstLive("live14");
        LiveDetailActivity a = page.get();
        assertEquals("黄山云海", text(a, R.id.tv_title));
        assertEquals("#黄山云海", text(a, R.id.tv_title2));
        assertEquals("光明顶实时画面", text(a, R.id.tv_content));
        assertEquals("安徽省黄山市", text(a, R.id.tvLocation));
        WebView map = a.findViewById(R.id.webView);
        String mapUrl = shadowOf(map).getLastLoadedUrl();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, map.getSettings().getMixedContentMode());
        // The map URL carries the room's coordinates as query parameters, longitude lo before
        // latitude la, after a fixed height of 200.
        assertTrue(mapUrl.endsWith("?height=200&lo=118.1693&la=30.1313"));
        // Loading a blank page first means the next check passes only if tapping the location
        // really loads the same map URL again.
        map.loadUrl("about:blank");
        a.findViewById(R.id.tvLocation).performClick();
        assertEquals(mapUrl, shadowOf(map).getLastLoadedUrl());
        SimpleVideoPlayer player = a.findViewById(R.id.player_view);
        // Playback starts asynchronously, so the full-screen checks wait until the video manager
        // reports playing.
        waitFor(() -> player.getGSYVideoManager().isPlaying());
        View title = a.findViewById(R.id.titleContainer);
        // Full screen hides the title bar and stretches the player to the screen height; the
        // second tap makes the title visible again.
        player.getFullscreenButton().performClick();
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(ScreenUtils.getScreenHeight(), player.getLayoutParams().height);
        player.getFullscreenButton().performClick();
        assertEquals(View.VISIBLE, title.getVisibility());
        // the player's rotation sensor goes with the page
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // Tears the page down in lifecycle order; afterwards no listener may remain registered on
        // the sensor manager.
        page.pause().stop().destroy();
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }
}

/*
 * Robolectric checks of base-library widgets and helpers as the app's own screens use them.
 * Covered are the binding and view-model wiring of an activity and a page, the progress dialog,
 * the search box's text listener and keyboard rules, the loading cover shown while paying, and the
 * custom text views, rounded web view and video player. Each test builds its activity fresh with
 * buildActivity(...).setup(). The payment test logs in through AppTest and polls with waitFor for
 * server answers. GSYVideoManager's mute flag is global, so the player checks leave it with sound
 * on.
 */
package cn.sollelin.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import cn.sollelin.library.base.dialog.ProgressLoading;
import cn.sollelin.library.base.utils.SoftKeyBoardUtils;
import cn.sollelin.library.base.video.SimpleVideoPlayer;
import cn.sollelin.library.base.widget.ContentChangedEditText;
import cn.sollelin.library.base.widget.CornersWebView;
import cn.sollelin.library.base.widget.textview.MarqueeTextView;
import cn.sollelin.library.base.widget.textview.VerticalScrollTextView;
import cn.sollelin.module.main.AppTest;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.activity.SearchActivity;
import cn.sollelin.module.main.activity.SettingsActivity;
import cn.sollelin.module.main.activity.VipActivity;
import cn.sollelin.module.main.home.MineFragment;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseLibraryTest extends AppTest {

    @Test
    public void screensAndPagesGetBindingViewModelAndHooks() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertSame(settings.mViewModel, settings.mBinding.getViewModel());
        // The version label must read exactly this string, so changing the displayed version
        // changes this assertion.
        assertEquals("v1.0.5", settings.mBinding.tvVersion.getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(cn.sollelin.module.main.R.id.fragmentViewPager);
        // Index 4 is the fifth page and must be MineFragment; reordering the pager's pages breaks
        // this cast.
        MineFragment mine = (MineFragment) pager.getAdapter().instantiateItem(pager, 4);
        assertSame(mine.mViewModel, mine.mBinding.getViewModel());
        // initParam runs because ARouter hands the page its arguments
        assertTrue(EventBus.getDefault().isRegistered(mine));
        // With no login in this test, the nickname label shows the login prompt and the avatar
        // holds a GradientDrawable.
        assertEquals("立即登录", mine.mBinding.tvNickName.getText().toString());
        assertTrue(mine.mBinding.ivAvatar.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void progressLoadingStaysUntilDismissed() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ProgressLoading loading = new ProgressLoading(settings);
        // setMax(10) comes before show, yet the dialog is asserted to report max 100, so a max set
        // before showing does not reach the dialog.
        loading.setMax(10);
        loading.show();
        loading.setProgress(40);
        ProgressDialog dialog = loading.getProgressDialog();
        assertEquals(100, dialog.getMax());
        assertEquals(40, dialog.getProgress());
        // Back does not close the dialog; only ProgressLoading.dismiss does, as the two assertions
        // around dismiss show.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        loading.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchBoxReportsWholeTextAndKeyboardRules() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchType", 1);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ContentChangedEditText box = search.mBinding.changeEdit;
        List<String> seen = new ArrayList<>();
        box.addContentTextChangedListener((editText, content) -> seen.add(content));
        // The listener receives the whole content after each change, not the typed piece: setText
        // then append yield the single character and then both characters.
        box.setText("泰");
        box.append("山");
        assertEquals(Arrays.asList("泰", "泰山"), seen);

        ShadowInputMethodManager imm = shadowOf((InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE));
        // the keyboard shows for the focused box, also when it is already showing
        box.requestFocus();
        // The activity is made to report the box as its current focus, since one showKeyBoard call
        // is given the activity rather than the view.
        shadowOf(search).setCurrentFocus(box);
        SoftKeyBoardUtils.showKeyBoard(search);
        SoftKeyBoardUtils.showKeyBoard(search);
        assertTrue(imm.isSoftInputVisible());
        SoftKeyBoardUtils.showKeyBoard(box);
        assertTrue(imm.isSoftInputVisible());
        // Robolectric does not shadow SDK 35's hide call, so the hide decision is checked instead
        int[] at = new int[2];
        box.getLocationInWindow(at);
        // x is the box's horizontal center in window coordinates. A touch one pixel below the top
        // edge counts as inside; one pixel below the bottom edge counts as outside.
        float x = at[0] + box.getWidth() / 2f;
        // Action 0 is ACTION_DOWN.
        MotionEvent outside = MotionEvent.obtain(0, 0, 0, x, at[1] + box.getHeight() + 1, 0);
        assertFalse(SoftKeyBoardUtils.isShouldHideInput(box, MotionEvent.obtain(0, 0, 0, x, at[1] + 1, 0)));
        assertTrue(SoftKeyBoardUtils.isShouldHideInput(box, outside));
        // Given the cancel view instead of the edit box, the same outside touch does not ask to
        // hide the keyboard.
        assertFalse(SoftKeyBoardUtils.isShouldHideInput(search.mBinding.tvCancel, outside));
    }

    @Test
    public void loadingCoverSpansThePayment() {
        login("uload");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // vipProduct is a static field filled once the product list arrives from the server; the
        // pay click waits for it.
        waitFor(() -> MineVipViewModel.vipProduct != null);
        ViewGroup content = vip.findViewById(android.R.id.content);
        // The cover is counted as an extra child of the content frame: one more right after the
        // click, and back to the starting count once the work the click started has ended.
        int children = content.getChildCount();
        vip.mBinding.tvPay.performClick();
        assertEquals(children + 1, content.getChildCount());
        waitFor(() -> content.getChildCount() == children);
    }

    @Test
    public void textViewsWebViewAndPlayer() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(new MarqueeTextView(activity).isFocused());

        // width 250 at text size 40 gives 4 whole letters a line, and the last short line is kept;
        // lines start below the bottom, offset by 100
        VerticalScrollTextView scroll = new VerticalScrollTextView(activity);
        scroll.setText("ABCDEFGHIJ");
        scroll.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 250, 200);
        List<String> lines = new ArrayList<>();
        // This Canvas records every drawText call as text@y instead of drawing, so onDraw's wrap
        // and positions can be compared as strings.
        scroll.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                lines.add(text + "@" + (int) y);
            }
        });
        // Rows step down by 70: 140, 210 and 280.
        assertEquals(Arrays.asList("ABCD@140", "EFGH@210", "IJ@280"), lines);

        CornersWebView web = new CornersWebView(activity);
        web.setRadius(15);
        View sized = new View(activity);
        sized.layout(0, 0, 100, 100);
        Outline outline = new Outline();
        // The outline is asked for a 100 by 100 view, since the web view itself has no size here;
        // setRadius alone turns on clipping and sets that corner radius.
        web.getOutlineProvider().getOutline(sized, outline);
        assertTrue(web.getClipToOutline());
        assertEquals(15f, outline.getRadius(), 0f);

        SimpleVideoPlayer player = new SimpleVideoPlayer(activity);
        View mute = player.findViewById(R.id.iv_mute_sound);
        // Each tap on the mute icon flips GSYVideoManager's global mute flag.
        mute.performClick();
        assertTrue(GSYVideoManager.instance().isNeedMute());
        mute.performClick();
        assertFalse(GSYVideoManager.instance().isNeedMute());
        // muted by the caller, the icon shows it and a tap turns the sound on
        player.setMute(true);
        mute.performClick();
        assertFalse(GSYVideoManager.instance().isNeedMute());

        // a hidden controller bar stays hidden once the video is ready and the widgets hide
        SimpleVideoPlayer bar = new SimpleVideoPlayer(activity);
        bar.setUp("https://live.example/stream/1.m3u8", false, "");
        bar.hideControllerBar();
        bar.startPlayLogic();
        // Advances the main looper's clock by 3 seconds so the delayed hiding of the widgets has
        // run before the bar is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, bar.getBottomContainer().getVisibility());

        // the rotation sensor that setOrientate starts goes with the player
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer on the shadow SensorManager there would be nothing for
        // setOrientate to register.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(player);
        // Attached to the window first, so removing it below detaches it; the listener count goes
        // from exactly 1 to 0.
        player.setOrientate(activity, null);
        assertEquals(1, shadowOf(sensors).getListeners().size());
        content.removeView(player);
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }
}

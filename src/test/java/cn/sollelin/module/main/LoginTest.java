/*
 * Exercises the login screen end to end: phone login with an SMS code read from standard output,
 * login through a WeChat auth response, and the order of input checks plus the 60-second resend
 * countdown. RxJava's computation scheduler is replaced by a TestScheduler before each test and
 * restored after, so the countdown moves only when the test moves the clock. Views are reached by
 * child position under the layout root through view(i, j), which needs open() to have set root
 * first.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.module.main.activity.LoginActivity;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

public class LoginTest extends AppTest {

    /**
     * Read by the scheduler handler set below; each test instance gets its own clock starting at
     * time zero.
     */
    private final TestScheduler clock = new TestScheduler();
    private ViewGroup root;

    @Before
    public void fakeClock() {
        // Every request for the computation scheduler returns the test clock, so timed work
        // scheduled there waits for triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        // Restores the default scheduler handlers so later tests run on real time again.
        RxJavaPlugins.reset();
    }

    // Login layout: 2 phone, 3 (code, get-code), 4 login button, 5 (agreement box, text).
    private View view(int i, int j) {
        View v = root.getChildAt(i);
        // A negative j means the row view itself; any other j treats the row as a ViewGroup and
        // picks that child, so view(2, -1) is the phone field and view(5, 0) the agreement box.
        return j < 0 ? v : ((ViewGroup) v).getChildAt(j);
    }

    private LoginActivity open(LoginActivity login) {
        // The first child of the content frame is the inflated layout root that view() indexes
        // into.
        root = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        return login;
    }

    private static String tap(View v) {
        // Clearing earlier toasts means a null return shows the tap raised no toast, instead of an
        // older message being read.
        ShadowToast.reset();
        v.performClick();
        // Runs the work posted to the main thread, so a toast shown in response to the click is
        // recorded before it is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneLoginWithIssuedCodeShowsNicknameOnMinePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out the settings entry starts the login activity, and the test builds that
        // activity from the recorded intent.
        main.findViewById(R.id.ll_settings).performClick();
        LoginActivity login = open(Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get());
        ((EditText) view(2, -1)).setText("13800001234");
        ((CheckBox) view(5, 0)).setChecked(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The issued code is observable only on standard output here, so System.out is redirected
        // into a buffer; autoflush makes each print visible to the wait straight away.
        System.setOut(new PrintStream(out, true));
        try {
            view(3, 1).performClick();
            waitFor(() -> out.toString().contains("SMS to 13800001234: code "));
        } finally {
            System.setOut(stdout);
        }
        ((EditText) view(3, 0)).setText("000000");
        view(4, -1).performClick();
        // A wrong code must be refused with a toast and leave no token saved.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AccountManager.getToken());
        ((EditText) view(3, 0)).setText(out.toString().replaceAll("(?s).*code (\\d+).*", "$1"));
        view(4, -1).performClick();
        // Success finishes the login screen, and the main screen's nickname then ends in the
        // phone's last four digits, 1234.
        waitFor(login::isFinishing);
        assertEquals("13800001234", AccountManager.getPhone());
        TextView nick = main.findViewById(R.id.tv_nick_name);
        waitFor(() -> "用户1234".equals(nick.getText().toString()));
    }

    @Test
    public void wxAuthResponseLogsInWithItsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks success; the code sent with it is what the login uses, and the user name
        // read back afterwards is that code with the wx_ prefix.
        resp.errCode = 0;
        resp.code = "auth8";
        wx.onResp(resp);
        // The entry activity closes itself after handing the response on, and the already open
        // login screen finishes once that login succeeds.
        assertTrue(wx.isFinishing());
        waitFor(login::isFinishing);
        assertEquals("wx_auth8", RetrofitManager.create(MainApi.class).getUserInfo().blockingFirst()
                .getData().getUsername());
    }

    @Test
    public void checksRunInOrderAndCountdownRunsFrom60To0() {
        open(Robolectric.buildActivity(LoginActivity.class).setup().get());
        View wx = root.findViewById(R.id.weixin_login);
        // The agreement check comes first, even for the WeChat button with no phone entered.
        assertEquals("请同意服务协议", tap(wx));
        ((EditText) view(2, -1)).setText("123");
        assertEquals("请同意服务协议", tap(view(4, -1)));
        ((CheckBox) view(5, 0)).setChecked(true);
        // With the box ticked, the three-digit phone number is refused both by the login button
        // and by the get-code view.
        assertEquals("非法手机号", tap(view(4, -1)));
        assertEquals("非法手机号", tap(view(3, 1)));
        ((EditText) view(2, -1)).setText("13800005678");
        // A valid phone moves the login button on to the empty-code check.
        assertEquals("验证码不能为空", tap(view(4, -1)));
        // With a valid phone and agreement, WeChat login gets past the earlier checks to the
        // installed-client check, which fails here.
        assertEquals("您的设备未安装微信客户端", tap(wx));
        TextView countdown = (TextView) view(3, 1);
        assertEquals("获取验证码", countdown.getText().toString());
        countdown.performClick();
        // triggerActions runs work due at the current virtual time without advancing it, so the
        // label first shows 60 seconds.
        waitFor(() -> {
            clock.triggerActions();
            return "60秒".equals(countdown.getText().toString());
        });
        // Five virtual seconds bring the label to 55; the remaining 55 reach zero and the label
        // returns to its initial get-code text.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        waitFor(() -> "55秒".equals(countdown.getText().toString()));
        clock.advanceTimeBy(55, TimeUnit.SECONDS);
        waitFor(() -> "获取验证码".equals(countdown.getText().toString()));
    }
}

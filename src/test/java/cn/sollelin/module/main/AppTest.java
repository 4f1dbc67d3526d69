/*
 * Test base that starts one API server on port 8866 for the whole JVM run and resets ARouter after
 * each test. waitFor polls the main looper for answers from that server, and login fetches a token
 * for a WeChat code and stores it. Subclasses call waitFor and login in any order, as long as
 * login comes before a call that needs the stored token.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertTrue;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.stubs.server.ApiServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in API server on the app's base_url, the app started from its
 * manifest by Robolectric, and ARouter reset after each test (it keeps its first Application).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Static and checked for null, so the server starts once per JVM and later test classes
        // reuse the bound port.
        if (server == null) {
            server = ApiServer.start(8866);
        }
    }

    @After
    public void resetRouter() {
        // openDebug comes before destroy because ARouter's destroy acts only in debug mode.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper, where server answers arrive, until the condition holds (5 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 100 rounds of idle plus a 50 ms sleep, about 5 s. The last idle and check run
        // even when the loop ends early, so answers posted in the final round are processed before
        // the assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Logs a user in through the server's WeChat sign-in stand-in and stores the token. */
    protected static String login(String wxCode) {
        // blockingFirst waits on the calling thread for the login response, so no looper idling is
        // needed; getData holds the token.
        String token = RetrofitManager.create(MainApi.class).getLoginByWx(wxCode).blockingFirst().getData();
        AccountManager.saveToken(token);
        return token;
    }
}

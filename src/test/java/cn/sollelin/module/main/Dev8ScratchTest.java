package cn.sollelin.module.main;

import android.app.Activity;
import com.alipay.sdk.app.PayTask;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class Dev8ScratchTest extends AppTest {
    @Test
    public void payV2() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] r = new Object[1]; ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Thread t = new Thread(() -> {
            try { r[0] = new PayTask(a).payV2("app_id=1&method=alipay.trade.app.pay", true); }
            catch (Throwable e) { r[0] = e; }
        });
        t.setDaemon(true);
        t.start();
        for (int i = 0; i < 100 && t.isAlive(); i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        System.out.println("XX alive=" + t.isAlive() + " result=" + r[0]);
        if (t.isAlive()) for (StackTraceElement e : t.getStackTrace()) System.out.println("XX  " + e);
        System.out.println("XX started=" + org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }
}

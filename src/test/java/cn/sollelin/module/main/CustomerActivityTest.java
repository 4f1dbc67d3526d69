/*
 * Drives the customer screen under Robolectric: tapping the download view must leave the activity
 * running, while tapping the back view must start finishing it.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.sollelin.module.main.activity.CustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CustomerActivityTest extends AppTest {

    @Test
    public void downloadKeepsScreenOpenAndBackClosesIt() {
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        customer.findViewById(R.id.tv_download).performClick();
        // Checked before the back tap, so the finishing state seen afterwards can only come from
        // the back view.
        assertFalse(customer.isFinishing());
        customer.findViewById(R.id.iv_back).performClick();
        assertTrue(customer.isFinishing());
    }
}

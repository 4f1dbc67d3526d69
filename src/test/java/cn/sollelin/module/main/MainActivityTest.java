/*
 * Opens the main screen and checks that its view pager holds the five home pages in bottom-bar
 * order, Earth, Home, Live, World and Mine, and that choosing the World item in the bottom
 * navigation moves the pager to page 3.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.home.EarthFragment;
import cn.sollelin.module.main.home.HomeFragment;
import cn.sollelin.module.main.home.LiveFragment;
import cn.sollelin.module.main.home.MineFragment;
import cn.sollelin.module.main.home.WorldFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsFivePagesAndBottomBarSwitchesThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.fragmentViewPager);
        Class<?>[] pages = {EarthFragment.class, HomeFragment.class, LiveFragment.class,
                WorldFragment.class, MineFragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertTrue(pages[i].isInstance(pager.getAdapter().instantiateItem(pager, i)));
        }
        com.google.android.material.bottomnavigation.BottomNavigationView bar =
                activity.findViewById(R.id.bottomNavigationView);
        // Selecting a bar item must switch the pager; 3 is WorldFragment's index in the array
        // above.
        bar.setSelectedItemId(R.id.nav_world);
        assertEquals(3, pager.getCurrentItem());
    }
}

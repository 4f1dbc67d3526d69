/*
 * Follows the world tab into WorldSubActivity twice, using helpers from MainPagesTest. From the
 * first region of the first tab, it opens that region's spot list, titled 山东. Tapping a spot there
 * must start WebViewActivity with its VR url and isVR true. From the search button, it opens the
 * search form, where typing 山 gives five results. Scrolling to the end then only toasts 暂无数据, and
 * a new query 海 replaces the list with two.
 */
package cn.sollelin.module.main;

import static cn.sollelin.module.main.MainPagesTest.binding;
import static cn.sollelin.module.main.MainPagesTest.count;
import static cn.sollelin.module.main.MainPagesTest.item;
import static cn.sollelin.module.main.MainPagesTest.next;
import static cn.sollelin.module.main.MainPagesTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.module.main.activity.WebViewActivity;
import cn.sollelin.module.main.activity.WorldSubActivity;
import cn.sollelin.module.main.databinding.WorldFragmentBinding;
import cn.sollelin.module.main.databinding.WorldSubActivityBinding;
import cn.sollelin.module.main.databinding.WorldSubFragmentBinding;
import cn.sollelin.module.main.entity.WorldListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WorldSubActivityTest extends AppTest {

    @Test
    public void scenicListOfItemAndPagedSearchOpenVrPages() {
        WorldFragmentBinding world = page(MainPagesTest.main(), 3);
        waitFor(() -> world.tabInfo.getTabCount() == 4);
        RecyclerView regions = (RecyclerView) ((WorldSubFragmentBinding) page(world.viewPager, 0)).refreshLayout.getChildAt(0);
        waitFor(() -> count(regions) == 3);
        // The region list is loaded before login; only the tap and what follows run as a signed-in
        // user.
        login("detail");
        MainPagesTest.tap(regions, 0);
        WorldSubActivityBinding b = binding(Robolectric.buildActivity(WorldSubActivity.class,
                next(WorldSubActivity.class.getName())).setup().get());
        assertEquals("山东", b.tvTitle.getText().toString());
        waitFor(() -> count(b.recyclerView) == 3);
        // The third row is read from the adapter's data as WorldListData, not from its view.
        assertEquals("崂山", ((WorldListData) item(b.recyclerView, 2)).getTitle());
        MainPagesTest.tap(b.recyclerView, 0);
        Intent vr = next(WebViewActivity.class.getName());
        assertEquals("https://vr.example/pano/2.html", vr.getStringExtra("url"));
        assertTrue(vr.getBooleanExtra("isVR", false));

        world.search.performClick();
        WorldSubActivityBinding s = binding(Robolectric.buildActivity(WorldSubActivity.class,
                next(WorldSubActivity.class.getName())).setup().get());
        assertEquals(View.VISIBLE, s.searchTitle.getVisibility());
        s.changeEdit.setText("山");
        waitFor(() -> count(s.recyclerView) == 5);
        MainPagesTest.scrollToEnd(s.recyclerView);
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays five after the empty page, so a page that returns nothing adds no rows.
        assertEquals(5, count(s.recyclerView));
        s.changeEdit.setText("海");
        waitFor(() -> count(s.recyclerView) == 2);
    }
}

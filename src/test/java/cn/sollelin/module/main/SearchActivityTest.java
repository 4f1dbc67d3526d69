package cn.sollelin.module.main;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.activity.SearchActivity;
import cn.sollelin.module.main.activity.VipActivity;
import cn.sollelin.module.main.entity.LiveItemData;
import cn.sollelin.module.main.entity.SearchAddress;
import cn.sollelin.module.main.viewmodel.LiveViewModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class SearchActivityTest extends AppTest {

    @Test
    public void addressSearchReturnsPickedAddressToEarthPage() {
        login("search1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvSearch).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1010, started.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.changeEdit)).setText("山东");
        RecyclerView list = search.findViewById(R.id.recyclerViewAddress);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        AccountManager.saveUserInfo(new Gson().fromJson("{\"isVip\":1}", UserInfo.class));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(RESULT_OK, shadowOf(search).getResultCode());
        SearchAddress picked = (SearchAddress) shadowOf(search).getResultIntent().getSerializableExtra("searchAddress");
        assertEquals("泰山风景区", picked.getName());
        assertTrue(new Gson().toJson(picked).contains("\"hasPano\":true"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void liveSearchShowsLivesMatchingTypedText() {
        login("search2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.fragmentViewPager);
        ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.changeEdit)).setText("黄山");
        Fragment live = search.getSupportFragmentManager().findFragmentById(R.id.searchContainer);
        List<LiveItemData> items = new ViewModelProvider(live).get(LiveViewModel.class).liveItems;
        waitFor(() -> items.size() == 9);
        for (LiveItemData item : items) {
            assertTrue(item.getRoomName().startsWith("黄山"));
        }
    }
}

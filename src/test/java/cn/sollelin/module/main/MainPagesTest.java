/*
 * Tests each page of the main screen, plus search and its view models, through Robolectric against
 * data whose titles and counts the assertions spell out. Static helpers find the data binding of a
 * pager page or an activity, take the next started intent and check its class, read list items and
 * counts, scroll lists while advancing the main looper, and switch the device network off and
 * back. Most tests build MainActivity, wait for a page's list to load its first 20 rows, then
 * page, refresh, go offline and follow taps into other activities, checking that logged-out taps
 * lead to LoginActivity first.
 */
package cn.sollelin.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.module.main.activity.LiveDetailActivity;
import cn.sollelin.module.main.activity.LoginActivity;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.activity.SearchActivity;
import cn.sollelin.module.main.activity.SettingsActivity;
import cn.sollelin.module.main.activity.VipActivity;
import cn.sollelin.module.main.activity.WebViewActivity;
import cn.sollelin.module.main.activity.WorldSubActivity;
import cn.sollelin.module.main.databinding.EarthFragmentBinding;
import cn.sollelin.module.main.databinding.HomeFragmentBinding;
import cn.sollelin.module.main.databinding.HomeFragmentItemBinding;
import cn.sollelin.module.main.databinding.LiveFragmentBinding;
import cn.sollelin.module.main.databinding.MineFragmentBinding;
import cn.sollelin.module.main.databinding.SearchActivityBinding;
import cn.sollelin.module.main.databinding.WorldFragmentBinding;
import cn.sollelin.module.main.databinding.WorldSubFragmentBinding;
import cn.sollelin.module.main.entity.HomeItemData;
import cn.sollelin.module.main.entity.LiveItemData;
import cn.sollelin.module.main.entity.SearchAddress;
import cn.sollelin.module.main.entity.WorldListData;
import cn.sollelin.module.main.home.EarthFragment;
import cn.sollelin.module.main.viewmodel.EarthViewModel;
import cn.sollelin.module.main.viewmodel.HomeViewModel;
import cn.sollelin.module.main.viewmodel.LiveViewModel;
import cn.sollelin.module.main.viewmodel.SearchViewModel;
import cn.sollelin.module.main.viewmodel.WorldViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class MainPagesTest extends AppTest {

    /**
     * Class name compared against started intents; logged-out taps on protected entries lead here.
     */
    static final String LOGIN = LoginActivity.class.getName();

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The binding of page i of a pager of fragments. */
    static <B extends ViewDataBinding> B page(ViewPager pager, int i) {
        // Assumes the adapter hands back a Fragment whose view was inflated through data binding;
        // otherwise getBinding gives null.
        return DataBindingUtil.getBinding(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView());
    }

    static <B extends ViewDataBinding> B page(MainActivity a, int i) {
        return page((ViewPager) a.findViewById(R.id.fragmentViewPager), i);
    }

    static <B extends ViewDataBinding> B binding(Activity a) {
        // The first child of the content frame is the activity's layout root, and its binding is
        // what callers cast to the page's binding type.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The next activity started, checked to be cls. */
    static Intent next(String cls) {
        // Takes the next started intent off the application's record, so each call consumes one
        // start and successive calls check successive navigations; with nothing started the intent
        // is null and getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls, intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <T> T item(RecyclerView list, int i) {
        // Unchecked cast: the caller chooses T, and a wrong T fails only where the item is used.
        return ((BindingRecyclerViewAdapter<T>) list.getAdapter()).getAdapterItem(i);
    }

    static int count(RecyclerView list) {
        // -1 tells a list with no adapter yet from an empty one, so count waits for 20 or more
        // cannot pass before the adapter is attached.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last row is what makes the lists below request their next page.
        scrollTo(list, count(list) - 1);
    }

    static void scrollTo(RecyclerView list, int position) {
        list.smoothScrollToPosition(position);
        // Smooth scrolling runs on posted frames, so the main looper is idled over five seconds of
        // simulated time to let the scroll finish.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /** Sets the device's network, null for none, and returns the one it had, to set it back. */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The previous info is returned so callers can restore it after going offline.
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    /**
     * Offline, a failed next page is asked for again once back online (the list then holds all
     * total rows), and a refresh ends with the message.
     */
    static void offlinePageAndRefresh(RecyclerView list, SmartRefreshLayout refresh, int total) {
        String noNetwork = "网络不可用，请检查网络设置";
        // Going offline while scrolling to the end makes the next-page request fail with the
        // no-network toast.
        NetworkInfo online = network(null);
        scrollToEnd(list);
        waitFor(() -> noNetwork.equals(ShadowToast.getTextOfLatestToast()));
        network(online);
        // Scrolling back to the top and to the end again retries the failed page once online;
        // total is the full row count, e.g. 45 for Home from pages of 20, 20 and 5.
        scrollTo(list, 0);
        scrollToEnd(list);
        waitFor(() -> count(list) == total);
        network(null);
        // An offline refresh must still end its refreshing state and show the same message; the
        // network is then restored for later steps.
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(noNetwork, ShadowToast.getTextOfLatestToast());
        network(online);
    }

    static void tap(RecyclerView list, int i) {
        // Needs row i to be laid out; a row off screen has no view holder and this throws.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void mineTabReloadsProfileAndSearchResultGoesToEarth() {
        MainActivity a = main();
        MineFragmentBinding mine = page(a, 4);
        // Logged out, the Mine page shows the login prompt in place of a nickname.
        assertEquals("立即登录", mine.tvNickName.getText().toString());
        login("tab");
        ((com.google.android.material.bottomnavigation.BottomNavigationView)
                a.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_mine);
        waitFor(() -> "微信用户".equals(mine.tvNickName.getText().toString()));
        // Request code 1010 returned with a search address switches the main pager to the Earth
        // page at index 0.
        shadowOf(a).callOnActivityResult(1010, Activity.RESULT_OK, new Intent().putExtra("searchAddress", new SearchAddress()));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.fragmentViewPager)).getCurrentItem());
    }

    @Test
    public void earthPageBridgeListAndSearchFlight() {
        MainActivity a = main();
        EarthFragmentBinding b = page(a, 0);
        // The Earth fragment itself is the web view's JavaScript interface under the name earth,
        // and gotoVip and gotoVR below are called on it as the globe page would.
        EarthFragment earth = (EarthFragment) shadowOf(b.webView).getJavascriptInterface("earth");
        // the bridge is open to the globe's own pages only, and those load no plain-HTTP parts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, b.webView.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(b.webView).getWebViewClient();
        // A URL outside the globe's own path is not followed and the globe's index page is loaded
        // instead, while another page under that path loads as asked.
        client.shouldOverrideUrlLoading(b.webView, "https://other.example/earth/index.html");
        assertEquals("https://earth.example/static/h5/earth/index.html", shadowOf(b.webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(b.webView, "https://earth.example/static/h5/earth/2.html");
        assertEquals("https://earth.example/static/h5/earth/2.html", shadowOf(b.webView).getLastLoadedUrl());
        EarthViewModel vm = new ViewModelProvider(earth).get(EarthViewModel.class);
        // The Earth view model's list fills asynchronously with five entries.
        waitFor(() -> vm.earthItems.size() == 5);
        assertEquals("故宫", vm.earthItems.get(0).getTitle());
        // Logged out, both gotoVip and the search view lead to login.
        assertFalse(earth.getVip());
        earth.gotoVip();
        next(LOGIN);
        b.tvSearch.performClick();
        next(LOGIN);
        login("earth");
        earth.gotoVip();
        next(VipActivity.class.getName());
        // gotoVR takes a JSON string, and its lo and la are copied into the panorama URL that
        // WebViewActivity receives as its url extra.
        earth.gotoVR("{\"lo\":\"1.5\",\"la\":\"2.5\",\"panoType\":\"google\",\"title\":\"T\"}");
        assertEquals("https://pano.example/static/h5/goo/index.html?lo=1.5&la=2.5",
                next(WebViewActivity.class.getName()).getStringExtra("url"));
        b.tvSearch.performClick();
        IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        // Search is started for result with request code 1010 and searchType 1.
        assertEquals(1010, search.requestCode);
        assertEquals(1, search.intent.getIntExtra("searchType", 0));
        SearchAddress address = new SearchAddress();
        address.setLo("117.1");
        address.setLa("36.2");
        // Returning an address makes the page run a flyToPosition call through a javascript: URL
        // carrying the address as JSON, seen as the web view's last loaded URL.
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("searchAddress", address));
        String js = shadowOf((WebView) b.webView).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:flyToPosition('") && js.contains("\"lo\":\"117.1\",\"la\":\"36.2\""));
    }

    @Test
    public void homeListPagesRefreshesAndOpensPano() {
        MainActivity a = main();
        HomeFragmentBinding b = page(a, 1);
        RecyclerView list = b.recyclerView;
        // The first page holds 20 rows.
        waitFor(() -> count(list) == 20);
        tap(list, 0);
        // Logged out, a row tap leads to login; after login the same tap opens the panorama page
        // built from that row's lo and la.
        next(LOGIN);
        login("home");
        tap(list, 0);
        HomeItemData first = item(list, 0);
        assertEquals("泰山日出", first.getTitle());
        assertEquals("https://pano.example/static/h5/bd/index.html?lo=" + first.getLo() + "&la=" + first.getLa(),
                next(WebViewActivity.class.getName()).getStringExtra("url"));
        b.search.performClick();
        // Both search views start the search for result with code 1010.
        assertEquals(1010, shadowOf(a).getNextStartedActivityForResult().requestCode);
        b.search2.performClick();
        assertEquals(1010, shadowOf(a).getNextStartedActivityForResult().requestCode);
        scrollToEnd(list);
        // Scrolling to the end appends a second page of 20 rows, so index 20 is the first row of
        // page two.
        waitFor(() -> count(list) == 40);
        assertEquals("外滩夜景 4", ((HomeItemData) item(list, 20)).getTitle());
        // The third page brings 5 rows, 45 in all, and its first row lands at index 40.
        offlinePageAndRefresh(list, b.refreshLayout, 45);
        assertEquals("埃菲尔铁塔 7", ((HomeItemData) item(list, 40)).getTitle());
        b.refreshLayout.autoRefresh();
        // A refresh goes back to just the first 20 rows.
        waitFor(() -> count(list) == 20 && !b.refreshLayout.isRefreshing());
        // a row whose cover list is empty binds with no cover
        HomeFragmentItemBinding row = HomeFragmentItemBinding.inflate(LayoutInflater.from(a));
        // No assertion follows, so the check is only that binding an empty covers array does not
        // throw.
        row.setDataBean(new Gson().fromJson("{\"title\":\"T\",\"covers\":[]}", HomeItemData.class));
        row.executePendingBindings();
    }

    @Test
    public void homeSearchModeRefreshesTheSearch() {
        MainActivity a = main();
        // Built through the router path with searchType 1, the Home fragment runs as a search
        // list; commitNow adds it at once so its view exists on the next line.
        Fragment search = (Fragment) ARouter.getInstance().build("/home/homeFrag").withInt("searchType", 1).navigation(a);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        HomeFragmentBinding b = DataBindingUtil.getBinding(search.getView());
        HomeViewModel vm = new ViewModelProvider(search).get(HomeViewModel.class);
        waitFor(() -> vm.homeItems.size() > 0);
        int found = vm.homeItems.size();
        String first = vm.homeItems.get(0).getTitle();
        // Removing the first result lets the refresh show it searches again: the list returns to
        // its former size and first title.
        vm.homeItems.remove(0);
        b.refreshLayout.autoRefresh();
        waitFor(() -> vm.homeItems.size() == found && !b.refreshLayout.isRefreshing());
        assertEquals(first, vm.homeItems.get(0).getTitle());
    }

    @Test
    public void livePagePagesOpensDetailAndSearchesTypedText() {
        MainActivity a = main();
        LiveFragmentBinding b = page(a, 2);
        RecyclerView list = b.recyclerView;
        waitFor(() -> count(list) == 20);
        scrollToEnd(list);
        // Paging works as on Home, with 20 rows per page; the third page brings 3 rows for 43 in
        // all.
        waitFor(() -> count(list) == 40);
        assertEquals("黄山云海 5", ((LiveItemData) item(list, 20)).getRoomName());
        offlinePageAndRefresh(list, b.refreshLayout, 43);
        assertEquals("黄山云海 9", ((LiveItemData) item(list, 40)).getRoomName());
        b.refreshLayout.autoRefresh();
        waitFor(() -> count(list) == 20 && !b.refreshLayout.isRefreshing());
        b.search.performClick();
        // Search while logged out leads to login.
        next(LOGIN);
        login("live");
        tap(list, 0);
        // The tapped room goes to the detail page as the serializable liveData extra.
        assertEquals("黄山云海", ((LiveItemData) next(LiveDetailActivity.class.getName())
                .getSerializableExtra("liveData")).getRoomName());
        b.search.performClick();
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, next(SearchActivity.class.getName())).setup().get();
        ((SearchActivityBinding) binding(s)).changeEdit.setText("山东");
        RecyclerView found = ((LiveFragmentBinding) DataBindingUtil.getBinding(
                s.getSupportFragmentManager().getFragments().get(0).getView())).recyclerView;
        waitFor(() -> count(found) == 9);
        assertEquals("青岛栈桥", ((LiveItemData) item(found, 0)).getRoomName());
        // a refresh in search mode searches again
        Fragment searchPage = s.getSupportFragmentManager().getFragments().get(0);
        // Dropping a row from the view model and refreshing must bring back the same first search
        // result rather than the normal list.
        new ViewModelProvider(searchPage).get(LiveViewModel.class).liveItems.remove(0);
        ((LiveFragmentBinding) DataBindingUtil.getBinding(searchPage.getView())).refreshLayout.autoRefresh();
        waitFor(() -> count(found) == 9);
        assertEquals("青岛栈桥", ((LiveItemData) item(found, 0)).getRoomName());
    }

    @Test
    public void searchPageOneReplacesListLaterPagesAppend() {
        // The view models are built directly on the application, outside any page.
        LiveViewModel live = new LiveViewModel(RuntimeEnvironment.getApplication());
        SearchViewModel place = new SearchViewModel(RuntimeEnvironment.getApplication());
        // Page 1 fills the lists with 5 and 2 rows; page 2 appends, reaching 9 and 4, so the Live
        // search has 4 more rows on its second page.
        live.getSearchList(1, 5, "山东");
        place.getSearchAddressList(1, 2, "山东");
        waitFor(() -> live.liveItems.size() == 5 && place.addressItems.size() == 2);
        live.getSearchList(2, 5, "山东");
        place.getSearchAddressList(2, 2, "山东");
        waitFor(() -> live.liveItems.size() == 9 && place.addressItems.size() == 4);
        // A new page-1 query replaces the earlier rows instead of appending, leaving one match in
        // each list.
        live.getSearchList(1, 5, "黄山云海 3");
        place.getSearchAddressList(1, 2, "外滩");
        waitFor(() -> live.liveItems.size() == 1 && place.addressItems.size() == 1);
        live.getSearchList(1, 5, "火星");
        place.getSearchAddressList(1, 2, "火星");
        // A query with no match shows one toast from each view model and leaves both lists empty.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, live.liveItems.size() + place.addressItems.size());
    }

    @Test
    public void worldPageTabsListsAndEntries() {
        MainActivity a = main();
        WorldFragmentBinding b = page(a, 3);
        // Tabs are built from loaded data, so the test waits until all four exist.
        waitFor(() -> b.tabInfo.getTabCount() == 4);
        assertEquals("国内", b.tabInfo.getTabAt(0).getText().toString());
        assertEquals("亚洲", b.tabInfo.getTabAt(1).getText().toString());
        WorldSubFragmentBinding home = page(b.viewPager, 0);
        // In each World sub page the list is the first child of the refresh layout.
        RecyclerView list = (RecyclerView) home.refreshLayout.getChildAt(0);
        RecyclerView asia = (RecyclerView) ((WorldSubFragmentBinding) page(b.viewPager, 1)).refreshLayout.getChildAt(0);
        // Each tab loads its own rows: 3 for the first tab, 2 for the second.
        waitFor(() -> count(list) == 3 && count(asia) == 2);
        assertEquals("日本", ((WorldListData) item(asia, 0)).getTitle());
        home.refreshLayout.autoRefresh();
        waitFor(() -> !home.refreshLayout.isRefreshing());
        // A refresh reloads the tab rather than appending, keeping 3 rows.
        assertEquals(3, count(list));
        NetworkInfo online = network(null);
        home.refreshLayout.autoRefresh();
        waitFor(() -> !home.refreshLayout.isRefreshing());
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        network(online);
        login("world");
        tap(list, 0);
        // A row tap opens WorldSubActivity with the row as worldData and country 1 for this tab.
        Intent detail = next(WorldSubActivity.class.getName());
        assertEquals("山东", ((WorldListData) detail.getSerializableExtra("worldData")).getTitle());
        assertEquals(1, detail.getIntExtra("country", 0));
        b.search.performClick();
        // The World search opens the same activity with searchType 3.
        assertEquals(3, next(WorldSubActivity.class.getName()).getIntExtra("searchType", 0));
        // back from two tabs away the first tab loads again, and a stale row goes
        WorldViewModel vm = new ViewModelProvider((Fragment) b.viewPager.getAdapter().instantiateItem(b.viewPager, 0)).get(WorldViewModel.class);
        // Jumping three tabs away and back makes the first tab load again, so the duplicate row
        // added meanwhile is dropped and the size returns to 3.
        b.viewPager.setCurrentItem(3, false);
        vm.worldItems.add(vm.worldItems.get(0));
        b.viewPager.setCurrentItem(0, false);
        waitFor(() -> vm.worldItems.size() == 3);
    }

    @Test
    public void minePageShowsCachedFreshOrLoggedOutProfileAndEntries() {
        // A saved token and cached user info make the page show the cached nickname, while the
        // profile load ends with the expired-login toast.
        AccountManager.saveToken("expired");
        AccountManager.saveUserInfo(new Gson().fromJson("{\"nickname\":\"缓存\"}", UserInfo.class));
        MineFragmentBinding b = page(main(), 4);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缓存", b.tvNickName.getText().toString());
        login("mine");
        // Posting REFRESH_VIEW_BY_LOGIN on the default EventBus makes the page reload the profile.
        EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW_BY_LOGIN"));
        waitFor(() -> "微信用户".equals(b.tvNickName.getText().toString()));
        // Cleared so the check below sees only events recorded by the settings tap, which must not
        // include a purchase event.
        AppLog.RECORDED_EVENTS.clear();
        b.llSettings.performClick();
        next(SettingsActivity.class.getName());
        assertFalse(AppLog.RECORDED_EVENTS.contains("purchase"));
        b.customer.performClick();
        // The customer entry opens WebViewActivity on the support contact page.
        assertEquals("https://support.vendor.example/pages/contact", next(WebViewActivity.class.getName()).getStringExtra("url"));
        b.ivVip.performClick();
        next(VipActivity.class.getName());
        AccountManager.clear();
        EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW"));
        // After the account is cleared, REFRESH_VIEW resets the nickname to the login prompt
        // without waiting, and once pending bindings run the line beside it is empty.
        assertEquals("立即登录", b.tvNickName.getText().toString());
        b.executePendingBindings();
        assertEquals("", ((TextView) ((ViewGroup) b.tvNickName.getParent().getParent()).getChildAt(1)).getText().toString());
        // Logged out again, the VIP icon leads to login.
        b.ivVip.performClick();
        next(LOGIN);
    }
}

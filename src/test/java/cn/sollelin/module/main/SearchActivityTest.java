/*
 * Drives the address search started from the main screen. Tapping the search box starts
 * SearchActivity for a result with request code 1010, and typing 山东 fills a four-row list. Tapping
 * the first row first starts VipActivity. Once the saved user info has isVip 1, the same tap
 * instead finishes the search with RESULT_OK and the picked SearchAddress. SearchActivity is built
 * from the intent the main screen asked to start, so it receives the same extras the app would
 * pass.
 */
package cn.sollelin.module.main;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.module.main.activity.MainActivity;
import cn.sollelin.module.main.activity.SearchActivity;
import cn.sollelin.module.main.activity.VipActivity;
import cn.sollelin.module.main.entity.SearchAddress;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SearchActivityTest extends AppTest {

    @Test
    public void addressSearchReturnsPickedAddressToCaller() {
        login("search1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvSearch).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1010, started.requestCode);
        // Built from the captured intent rather than a fresh one, so the request code and extras
        // set by MainActivity are the ones SearchActivity reads.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.changeEdit)).setText("山东");
        RecyclerView list = search.findViewById(R.id.recyclerViewAddress);
        // findViewHolderForAdapterPosition gives null until row 0 has been laid out. The condition
        // therefore covers the data count and the layout before the click.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // The same row is tapped again after the account is saved as VIP. The first tap, made
        // before this, led to VipActivity instead of a result.
        AccountManager.saveUserInfo(new Gson().fromJson("{\"isVip\":1}", UserInfo.class));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(RESULT_OK, shadowOf(search).getResultCode());
        SearchAddress picked = (SearchAddress) shadowOf(search).getResultIntent().getSerializableExtra("searchAddress");
        assertEquals("泰山风景区", picked.getName());
        // The pano flag is checked through the Gson form of the extra, as the JSON key hasPano.
        assertTrue(new Gson().toJson(picked).contains("\"hasPano\":true"));
        assertTrue(search.isFinishing());
    }
}

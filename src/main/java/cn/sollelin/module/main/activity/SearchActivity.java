/*
 * Runs one of two searches, chosen by the injected searchType. Type 1 pages through address
 * results in a list, fetched by the view model as the user types and scrolls, and returns the
 * picked address to the caller. Type 2 hides the list and hosts a routed live fragment that
 * receives each edit. The view model's listener, set in initView, gates that returned result on
 * VIP status.
 */
package cn.sollelin.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.SearchActivityBinding;
import cn.sollelin.module.main.home.LiveFragment;
import cn.sollelin.module.main.viewmodel.SearchViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/mineFrag/search")
public class SearchActivity extends BaseActivity<SearchActivityBinding, SearchViewModel> {

    /**
     * ARouter injection fills this in initParam. 1 selects address search and 2 selects the live
     * fragment; any other value leaves both views shown and makes typing do nothing.
     */
    public int searchType;

    private Fragment currentFragment;

    private String query;

    /**
     * Page counter for address search. Each new query resets it to 1 and the scroll listener
     * advances it, so typing "ab" after reaching page 3 restarts at page 1 with 20 rows.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.search_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // This must run before initData, since initView and the text listener both branch on
        // searchType.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        mBinding.tvCancel.setOnClickListener(v->{
            finish();
        });
        initView();
        mBinding.changeEdit.addContentTextChangedListener((editText, content) -> {
            // Empty text is ignored, so clearing the box keeps the last results and page number.
            if (!StringUtils.isEmpty(content)) {
                if (currentFragment != null && searchType == 2) {
                    ((LiveFragment) currentFragment).contentEdit(content);
                }else if (searchType == 1){
                    pageNo = 1;
                    this.query = content;
                    mViewModel.getSearchAddressList(pageNo, pageSize, query);
                }
            }
        });
    }

    private void initView() {
        loadMoreListener();
        if (searchType==1){
            mBinding.searchContainer.setVisibility(View.GONE);
        }else if(searchType==2){
            mBinding.recyclerViewAddress.setVisibility(View.GONE);
            currentFragment = (Fragment) ARouter.getInstance().build("/live/liveFrag")
                    .withInt("searchType", searchType).navigation();
            changeFragment();
        }
        // A non-VIP user is sent to the VIP page and stays on this screen. Otherwise the address
        // is marked as having a panorama when its pano id is non-empty, then handed back with
        // RESULT_OK.
        mViewModel.listener = searchAddress -> {
            if (AccountManager.getVip() ==0){
                ARouter.getInstance().build("/mine/mineFrag/vip").navigation();
            }else {
                Intent intent = new Intent();
                if (!StringUtils.isEmpty(searchAddress.getPanoId())) {
                    searchAddress.setHasPano(true);
                }
                intent.putExtra("searchAddress", searchAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    private LinearLayoutManager manager;

    private void loadMoreListener() {
        mBinding.recyclerViewAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (manager == null) manager = (LinearLayoutManager)recyclerView.getLayoutManager();
                // Loads the next page when scrolling stops with the last item fully visible. With
                // 20 rows loaded, position 19 equals 20 - 1, so pageNo becomes 2; pageNo advances
                // even when no request follows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    pageNo++;
                    if (searchType==1 && !StringUtils.isEmpty(query)){
                        mViewModel.getSearchAddressList(pageNo, pageSize, query);
                    }
                }
            }
        });
    }

    private void changeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.searchContainer, currentFragment);
        fragmentTransaction.commit();
    }

}

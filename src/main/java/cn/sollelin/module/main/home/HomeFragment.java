/*
 * Home list screen that pages through either the home feed or, when opened with searchType 1, a
 * search for a fixed keyword. The next page loads when the list is scrolled to its last item.
 * pageNo is shared by the first load, pull-to-refresh and the scroll listener, and steps back one
 * when a feed page fails. Each successful feed page also reinstalls the app-bar listener, which
 * shows the title bar only while the bar is collapsed. Both search buttons open the search screen,
 * or the login screen when no token is stored.
 */
package cn.sollelin.module.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.library.base.BaseFragment;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.listener.AppBarStateChangeListener;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.HomeFragmentBinding;
import cn.sollelin.module.main.entity.HomeItemData;
import cn.sollelin.module.main.entity.PageListResp;
import cn.sollelin.module.main.viewmodel.HomeViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.disposables.Disposable;

@Route(path = "/home/homeFrag")
public class HomeFragment extends BaseFragment<HomeFragmentBinding, HomeViewModel> {
    /**
     * Set from the route argument by ARouter injection in initParam. A value of 1 switches the
     * screen to search mode; any other value gives the feed.
     */
    public int searchType;

    private int pageSize = 20;
    /**
     * One-based page number; a refresh resets it to 1.
     */
    private int pageNo = 1;
    private LinearLayoutManager manager;
    private AppBarStateChangeListener appBarStateChangeListener;
    private int lastState;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.home_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Reads searchType from the fragment arguments, and initData's choice between search and
        // feed depends on it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        mBinding.search.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
            } else {
                ARouter.getInstance().build("/mine/mineFrag/search")
                        .withInt("searchType",1)
                        .navigation(getActivity(),1010);
            }
        });
        // Does the same as the first search button: login when logged out, otherwise the search
        // screen for a result with request code 1010.
        mBinding.search2.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
            } else {
                ARouter.getInstance().build("/mine/mineFrag/search")
                        .withInt("searchType",1)
                        .navigation(getActivity(),1010);
            }
        });
        loadMoreListener();
        // Search mode hides the app bar and asks for the first page of the fixed keyword;
        // otherwise the first feed page loads.
        if (searchType == 1) {
            mBinding.appBarLayout.setVisibility(View.GONE);
            mViewModel.getSearchList(pageNo, pageSize,"山东");
        } else {
            loadData();
        }
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Both modes restart at page 1. The feed clears its old items only when the reply
            // arrives, in loadData.
            pageNo = 1;
            if (searchType == 1) {
                // The search takes no listener, so the list is cleared here and the spinner ends at once.
                mViewModel.homeItems.clear();
                mViewModel.getSearchList(pageNo, pageSize, "山东");
                mBinding.refreshLayout.finishRefresh();
            } else {
                loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadMoreListener() {
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The layout manager is looked up once and cached, and the cast requires a
                // LinearLayoutManager.
                if (manager == null) {
                    manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastCompletePosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();

                    // The next page loads only when scrolling stops with the last item fully
                    // visible. With 20 items, position 19 equals 20 - 1, so pageNo becomes 2. On
                    // an empty list the position is NO_POSITION (-1), which equals 0 - 1, so a
                    // stop there also asks for the next page.
                    if (lastCompletePosition == (itemCount - 1)) {
                        pageNo++;
                        if (searchType == 1) {
                            mViewModel.getSearchList(pageNo, pageSize,"山东");
                        } else {
                            loadData();
                        }
                    }
                }
            }
        });
    }

    private void loadData() {
        mViewModel.getHomeList(pageNo, pageSize, new ResponseListener<PageListResp<HomeItemData>>() {
            @Override
            public void loadSuccess(PageListResp<HomeItemData> response) {
                // Only a pull-to-refresh of page 1 clears the old items; a first load and later
                // pages keep them.
                if (pageNo == 1 && mBinding.refreshLayout.isRefreshing()) {
                    mViewModel.homeItems.clear();
                    mBinding.refreshLayout.finishRefresh();
                }
                // Called after every successful page, so the app-bar listener is rebuilt each
                // time.
                setToolBarOnOffsetChanged();

            }

            @Override
            public void loadFailed(String code, String error) {
                // The failed page is asked for again by the next scroll or refresh.
                if (pageNo > 1) pageNo--;
                // The spinner is stopped even if no refresh was running.
                mBinding.refreshLayout.finishRefresh();
                ToastUtil.Short(error);
            }

            @Override
            public void addDisposable(Disposable disposable) {

            }
        });
    }

    private void setToolBarOnOffsetChanged() {
        try {
            // One listener at a time: the last page's listener is replaced.
            mBinding.appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener);
            appBarStateChangeListener = new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset) {
                    // While lastState is 0 every state passes. After that, a repeat of the last
                    // state is skipped, so only changes reach the title.
                    if ((lastState != 0) && (state == lastState)) {
                        return;
                    }
                    lastState = state;
                    // The title bar is shown only in the collapsed state and hidden in every other
                    // state.
                    switch (state) {
                        case AppBarStateChangeListener.COLLAPSED:
                            mBinding.titleContainer.setVisibility(View.VISIBLE);
                            break;

                        default:
                            mBinding.titleContainer.setVisibility(View.GONE);
                            break;
                    }
                }
            };
            mBinding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

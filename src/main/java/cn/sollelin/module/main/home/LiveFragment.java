/*
 * Shows a paged list of live items. It either loads home pages at once or, in search mode
 * (searchType 2, set from the route arguments by initParam), waits for contentEdit to supply a
 * query. pageNo and query are fragment state shared by the pull-to-refresh handler, the
 * scroll-to-bottom listener and contentEdit. Refresh and contentEdit reset pageNo to 1, reaching
 * the bottom increments it, and a failed home load rolls it back. Home loads go through loadData,
 * whose success callback ends a refresh and reinstalls the app-bar listener that shows the title
 * bar only while the bar is collapsed.
 */
package cn.sollelin.module.main.home;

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
import cn.sollelin.module.main.databinding.LiveFragmentBinding;
import cn.sollelin.module.main.entity.LiveItemData;
import cn.sollelin.module.main.entity.PageListResp;
import cn.sollelin.module.main.viewmodel.LiveViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.disposables.Disposable;

@Route(path = "/live/liveFrag")
public class LiveFragment extends BaseFragment<LiveFragmentBinding, LiveViewModel> {

    /**
     * Cached from the RecyclerView on the first scroll-state change, so the list's layout manager
     * has to be a LinearLayoutManager.
     */
    private LinearLayoutManager manager;
    private AppBarStateChangeListener appBarStateChangeListener;
    /**
     * Last app-bar state acted on. It is 0 until the first callback, so the first state always
     * updates the title, and it is kept across reinstalled listeners.
     */
    private int lastState;

    /**
     * Page size sent with every home and search request.
     */
    private int pageSize = 20;
    /**
     * 1-based page number shared by home loads, search requests and the scroll listener.
     */
    private int pageNo = 1;
    private String query;

    @Autowired
    public int searchType;   // 2：表示搜索

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.live_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Fills searchType from the route arguments. initData branches on it, so this has to run
        // before initData.
        ARouter.getInstance().inject(this);
    }


    @Override
    public void initData() {
        // Both search buttons open the search page in search mode, or the login page instead when
        // no token is stored.
        mBinding.search.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            ARouter.getInstance().build("/mine/mineFrag/search")
                    .withInt("searchType",2)
                    .navigation();

        });
        mBinding.search2.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            ARouter.getInstance().build("/mine/mineFrag/search")
                    .withInt("searchType",2)
                    .navigation();

        });

        // The scroll listener is added in both modes. In search mode the app bar is hidden and
        // nothing loads until contentEdit gives a query.
        loadMoreListener();
        if (searchType == 2) {
            mBinding.appBarLayout.setVisibility(View.GONE);
        } else {
            loadData();
        }
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 lets loadSuccess, or the search's page 1, clear the old items.
            pageNo = 1;
            if (searchType == 2) {
                // A search refresh ends the spinner at once instead of waiting for the response.
                if (!StringUtils.isEmpty(query)) mViewModel.getSearchList(pageNo, pageSize, query);
                mBinding.refreshLayout.finishRefresh();
            } else {
                loadData();
            }
        });
    }

    private void loadMoreListener() {
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (manager == null) {
                    manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                // Example: with 20 items loaded, the next page is asked for only when item 19 is
                // fully visible and scrolling has stopped.
                int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition == (manager.getItemCount() - 1)) {
                    //最后一个完全可见的item是列表的最后一项，则表示recyclerView显示到了底部，加载新的数据
                    pageNo++;
                    // Search mode without a query loads nothing.
                    if (searchType == 2) {
                        if (!StringUtils.isEmpty(query)) mViewModel.getSearchList(pageNo, pageSize, query);
                    } else {
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * Starts a new search from page 1 and keeps the query so later scroll and refresh requests
     * reuse it. This path has no emptiness check on the query.
     */
    public void contentEdit(String query) {
        pageNo = 1;
        this.query = query;
        mViewModel.getSearchList(pageNo, pageSize, query);
    }

    private void loadData() {
        mViewModel.getHomeList(pageNo, pageSize, new ResponseListener<PageListResp<LiveItemData>>() {
            @Override
            public void loadSuccess(PageListResp<LiveItemData> data) {
                // liveItems is cleared only for a page 1 that arrives during a pull-to-refresh.
                // The first load, also page 1, leaves the list as it is.
                if (pageNo == 1) {
                    // 下拉刷新重新开始
                    if (mBinding.refreshLayout.isRefreshing()) {
                        mViewModel.liveItems.clear();
                        mBinding.refreshLayout.finishRefresh();
                    }
                }
                // This runs after every successful page and replaces the last page's listener.
                setToolBarOnOffsetChanged();
            }

            @Override
            public void addDisposable(Disposable disposable) {
            }

            @Override
            public void loadFailed(String code, String msg) {
                // The failed page is asked for again by the next scroll or refresh.
                if (pageNo > 1) pageNo--;
                // Ends any pull-to-refresh spinner before the error toast.
                mBinding.refreshLayout.finishRefresh();
                ToastUtil.Short(msg);
            }
        });
    }

    /**
     * 标题根据滑动状态改变
     */
    private void setToolBarOnOffsetChanged() {
        try {
            // Removing the previous listener before adding the new one keeps a single listener on
            // the app bar.
            mBinding.appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener);
            appBarStateChangeListener = new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset) {
                    // Skips a callback whose state matches the one already applied, so visibility
                    // changes only on a transition.
                    if (lastState != 0 && state == lastState) {
                        return;
                    }
                    lastState = state;
                    // 状态 1 时显示标题栏
                    if (state == AppBarStateChangeListener.COLLAPSED) {
                        mBinding.titleContainer.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.titleContainer.setVisibility(View.GONE);
                    }
                }
            };
            mBinding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds a tabbed world page. Once the menu list arrives, a locally made domestic entry is put in
 * front of it, and each entry becomes a tab holding a sub-fragment created through ARouter with
 * that menu as its argument. Titles and fragments are collected in two index-aligned lists that
 * feed a FragmentAdapter, and the tab strip is linked to the ViewPager. Both search buttons open
 * the detail route with searchType 3, or the login page when no token is stored. An app-bar
 * listener shows the title bar only while the bar is collapsed.
 */
package cn.sollelin.module.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.sollelin.library.base.BaseFragment;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.adapter.FragmentAdapter;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.listener.AppBarStateChangeListener;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.WorldFragmentBinding;
import cn.sollelin.module.main.entity.WorldMenu;
import cn.sollelin.module.main.viewmodel.WorldViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/world/worldFrag")
public class WorldFragment extends BaseFragment<WorldFragmentBinding, WorldViewModel> {

    /**
     * Tab titles, index-aligned with tabs; both lists are handed to the FragmentAdapter.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> tabs = new ArrayList<>();
    private AppBarStateChangeListener appBarStateChangeListener;
    /**
     * Stays 0 until the first app-bar callback, so the first state always applies.
     */
    private int lastState;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.world_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        mBinding.search.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            ARouter.getInstance().build("/world/worldFrag/sub/detail")
                    .withInt("searchType", 3)
                    .navigation();

        });
        mBinding.search2.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            ARouter.getInstance().build("/world/worldFrag/sub/detail")
                    .withInt("searchType", 3)
                    .navigation();

        });
        loadData();
    }

    private void loadData() {
        // With an empty loadFailed, a failed request leaves the pager without tabs.
        mViewModel.getMenuList(1, 2, new ResponseListener<List<WorldMenu>>() {
            @Override
            public void loadSuccess(List<WorldMenu> worldMenuList) {
                initSubFragment(worldMenuList);
            }

            @Override
            public void addDisposable(Disposable disposable) {
            }

            @Override
            public void loadFailed(String code, String msg) {

            }
        });
    }

    private void initSubFragment(List<WorldMenu> worldMenuList) {
        // The domestic tab is built locally with level 1 and country 1, then inserted at index 0
        // of the server list, which is changed in place.
        WorldMenu worldMenu = new WorldMenu();
        worldMenu.setLevel(1);
        worldMenu.setCountry(1);
        worldMenu.setTitle("国内");
        worldMenuList.add(0, worldMenu);
        for (int index = 0; index < worldMenuList.size(); index++) {
            WorldMenu menu = worldMenuList.get(index);
            // Every server entry is set to country 2, so only the first tab is domestic. Example:
            // server entries A and B give tabs 国内, A, B with countries 1, 2, 2.
            if (index != 0) {
                menu.setCountry(2);
            }
            titleList.add(menu.getTitle());
            // Each sub-fragment gets its menu as a parcelable argument under "worldMenu", which
            // its injector reads back.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/world/worldFrag/sub")
                    .withParcelable("worldMenu", menu)
                    .navigation();
            tabs.add(fragment);
        }

        mBinding.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), tabs, titleList));
        mBinding.tabInfo.setupWithViewPager(mBinding.viewPager);

        // The title-bar listener is attached only after the tabs exist, once per successful menu
        // load.
        setToolBarOnOffsetChanged();
    }

    /**
     * 标题根据滑动状态改变
     */
    private void setToolBarOnOffsetChanged() {
        try {
            appBarStateChangeListener = new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset) {
                    // Ignores a repeat of the state already applied, so the title changes only on
                    // a transition.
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

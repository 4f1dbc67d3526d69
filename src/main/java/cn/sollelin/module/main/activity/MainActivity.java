/*
 * Hosts five tab pages in a ViewPager driven by a bottom navigation bar. onCreate builds the data
 * binding and view model first. It then fetches each page fragment from ARouter by path and hands
 * the list to the pager. The list order fixes each tab's pager index, from 0 for earth to 4 for
 * mine. Selecting a tab resets the icons, switches the page and marks the chosen icon. A result
 * with request code 1010 returns to the earth page and is forwarded to that fragment.
 */
package cn.sollelin.module.main.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.sollelin.library.base.adapter.FragmentAdapter;
import cn.sollelin.library.base.utils.ScreenUtils;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.MainActivityBinding;
import cn.sollelin.module.main.home.MineFragment;
import cn.sollelin.module.main.viewmodel.MainViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.applog.AppLog;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页入口
 */
public class MainActivity extends AppCompatActivity {

    private MainActivityBinding mBinding;
    private MainViewModel mViewModel;
    /**
     * Pager pages in tab order. The hard-coded indices 0 to 4 below depend on this order.
     */
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // initData must run before initViewPager, which needs mBinding. initView must also run
        // before it, since initViewPager hands mFragments to the adapter.
        initData();
        initView();
        initViewPager();
    }

    private void initData() {
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mBinding = DataBindingUtil.setContentView(this,R.layout.main_activity);
        mBinding.setViewModel(mViewModel);
    }

    /**
     * 初始化各个页面
     */
    private void initView() {
        ScreenUtils.setToolBarCompatStatusBar(this);

        // Each navigation returns whatever is registered at that route, and the cast fails at
        // runtime if a route resolves to something other than a Fragment.
        Fragment mEarthFragment = (Fragment) ARouter.getInstance().build("/earth/earthFrag").navigation();
        Fragment mHomeFragment = (Fragment) ARouter.getInstance().build("/home/homeFrag").navigation();
        Fragment mLiveFragment = (Fragment) ARouter.getInstance().build("/live/liveFrag").navigation();
        Fragment mWorldFragment = (Fragment) ARouter.getInstance().build("/world/worldFrag").navigation();
        Fragment mMineFragment = (Fragment)ARouter.getInstance().build("/mine/mineFrag").navigation();


        mFragments = new ArrayList<>();
        mFragments.add(mEarthFragment);
        mFragments.add(mHomeFragment);
        mFragments.add(mLiveFragment);
        mFragments.add(mWorldFragment);
        mFragments.add(mMineFragment);
    }

    private void initViewPager() {
        // A limit of 4 with five pages keeps every other page alive alongside the current one.
        // From page 0, page 4 is still within 4, so switching tabs never recreates a fragment.
        mBinding.fragmentViewPager.setOffscreenPageLimit(4);
        mBinding.fragmentViewPager.setAdapter( new FragmentAdapter(getSupportFragmentManager(),mFragments));
        mBinding.bottomNavigationView.enableAnimation(false);
        mBinding.bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // A null tint list makes the icons draw in their own colors, so the selected and
        // unselected images show exactly as drawn.
        mBinding.bottomNavigationView.setItemIconTintList(null);
        mBinding.bottomNavigationView.setIconSize(21, 21);

        // Earth starts marked as selected, matching the pager's initial page 0.
        mBinding.bottomNavigationView.getMenu().findItem(R.id.nav_earth).setIcon(R.mipmap.main_ic_tab_earch_select);
        mBinding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // Resetting first leaves at most one tab with a selected icon. Returning true lets the
            // bar mark the item as chosen.
            resetToDefaultIcon();
            //点击切换页面和图标
            if(item.getItemId() == R.id.nav_earth) {
                mBinding.fragmentViewPager.setCurrentItem(0);
                item.setIcon(R.mipmap.main_ic_tab_earch_select);
                return true;
            }else if(item.getItemId() == R.id.nav_home) {
                mBinding.fragmentViewPager.setCurrentItem(1);
                item.setIcon(R.mipmap.main_ic_tab_home_select);
                return true;
            }else if(item.getItemId() == R.id.nav_live) {
                mBinding.fragmentViewPager.setCurrentItem(2);
                return true;
            }else if(item.getItemId() == R.id.nav_world) {
                mBinding.fragmentViewPager.setCurrentItem(3);
                item.setIcon(R.mipmap.main_ic_tab_world_select);
                return true;
            }else if(item.getItemId() == R.id.nav_mine) {
                // 进入我的界面，刷新用户信息
                ((MineFragment)mFragments.get(4)).loadUserInfo();
                mBinding.fragmentViewPager.setCurrentItem(4);
                item.setIcon(R.mipmap.main_ic_tab_mine_select);
                return true;
            }
            // An unrecognized item id returns false, so the bar keeps its previous selection.
            return false;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches back to the earth page and its icon only if another page is showing, and then
        // always forwards the result to the fragment at index 0.
        if (requestCode == 1010) {
            if(mBinding.fragmentViewPager.getCurrentItem() != 0) {
                mBinding.fragmentViewPager.setCurrentItem(0);
                resetToDefaultIcon();
                mBinding.bottomNavigationView.getMenu().findItem(R.id.nav_earth).setIcon(R.mipmap.main_ic_tab_earch_select);
            }
            mFragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppLog gets a resume and a matching pause for each foreground period of this activity.
        AppLog.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(this);
    }

    /**
     * 重置图标
     */
    private void resetToDefaultIcon() {
        mBinding.bottomNavigationView.getMenu().findItem(R.id.nav_earth).setIcon(R.mipmap.main_ic_tab_earth_unselect);
        mBinding.bottomNavigationView.getMenu().findItem(R.id.nav_home).setIcon(R.mipmap.main_ic_tab_home_unselect);
        mBinding.bottomNavigationView.getMenu().findItem(R.id.nav_world).setIcon(R.mipmap.main_ic_tab_world_unselect);
        mBinding.bottomNavigationView.getMenu().findItem(R.id.nav_mine).setIcon(R.mipmap.main_ic_tab_mine_unselect);
    }
}

/*
 * Shows the world items for one menu tab. The menu arrives as a route argument, is handed to the
 * view model, and is then used to request the list one level below it. Pull-to-refresh repeats the
 * same request. Each response ends the refresh spinner, and a failure also shows the error
 * message.
 */
package cn.sollelin.module.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.sollelin.library.base.BaseFragment;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.WorldSubFragmentBinding;
import cn.sollelin.module.main.entity.WorldListData;
import cn.sollelin.module.main.entity.WorldMenu;
import cn.sollelin.module.main.viewmodel.WorldViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.disposables.Disposable;

import java.util.List;

@Route(path = "/world/worldFrag/sub")
public class WorldSubFragment extends BaseFragment<WorldSubFragmentBinding, WorldViewModel> {

    @Autowired
    public WorldMenu worldMenu;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.world_sub_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // worldMenu is read by initData and getWorldData, so it has to be injected before they
        // run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> getWorldData());

        mViewModel.setWorldMenu(worldMenu);

        getWorldData();
    }

    public void getWorldData() {
        // Asks for the level below this menu, using its country and id. For the domestic tab
        // (level 1, country 1), that means level 2, country 1.
        mViewModel.getVRList(worldMenu.getLevel() + 1, worldMenu.getCountry(), worldMenu.getId(), new ResponseListener<List<WorldListData>>() {
            @Override
            public void loadSuccess(List<WorldListData> worldListData) {
                // Every load replaces the old items, as this list has no paging.
                mViewModel.worldItems.clear();
                // 下拉刷新重新开始
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void addDisposable(Disposable disposable) {
            }

            @Override
            public void loadFailed(String code, String msg) {
                // Ends the spinner on failure too, so a failed pull does not leave it running.
                mBinding.refreshLayout.finishRefresh();
                ToastUtil.Short(msg);
            }
        });
    }
}

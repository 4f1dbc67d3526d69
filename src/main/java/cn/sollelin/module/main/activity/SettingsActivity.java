/*
 * Settings screen whose buttons act directly, with no view-model calls. Back closes it, the
 * version row only shows a toast, and two rows open the web-view route with a title and URL.
 * Logout and account cancel both clear stored account data, post a REFRESH_VIEW event and close.
 */
package cn.sollelin.module.main.activity;

import android.os.Bundle;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.MineSettingsActivityBinding;
import cn.sollelin.module.main.viewmodel.SettingsViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/mineFrag/settings")
public class SettingsActivity extends BaseActivity<MineSettingsActivityBinding, SettingsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_settings_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        // The version label is a fixed string, not read from the package.
        mBinding.tvVersion.setText("v1.0.5");
        mBinding.version.setOnClickListener(v -> {
            ToastUtil.Short("已是最新版本");
        });

        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });

        // Posting REFRESH_VIEW after clearing means any subscriber that rereads AccountManager
        // sees the logged-out state.
        mBinding.tvLogout.setOnClickListener(v -> {     //退出登录
            AccountManager.clear();
            EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW"));
            finish();
        });
        // Runs the same three steps as the logout handler above.
        mBinding.accountCancel.setOnClickListener(v -> {//注销账号
            AccountManager.clear();
            EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW"));
            finish();
        });

        // Opens the shared web-view route, with the title and url passed as string extras.
        mBinding.privateContainer.setOnClickListener(v -> {
            ARouter.getInstance().build("/main/webView")
                    .withString("title", "隐私政策")
                    .withString("url", "https://www.vendor.example/pages/rcearth/privacy")
                    .navigation();
        });

        mBinding.serviceContainer.setOnClickListener(v -> {
            ARouter.getInstance().build("/main/webView")
                    .withString("title", "用户协议")
                    .withString("url", "https://www.vendor.example/pages/rcearth/protocol")
                    .navigation();
        });
    }

}

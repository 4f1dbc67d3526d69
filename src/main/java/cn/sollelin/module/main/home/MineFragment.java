/*
 * Shows the profile page: nickname, avatar and VIP badges from the cached account, refreshed from
 * the server whenever a token is stored. A tap on settings, the avatar or customer service sends a
 * user without a token to the login page instead. EventBus events, registered in initParam,
 * trigger a redraw. A login event also sets isEvent, so the next successful profile load reports a
 * registration with the username before saving and showing the data.
 */
package cn.sollelin.module.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sollelin.library.base.BaseBindingAdapter;
import cn.sollelin.library.base.BaseFragment;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.MineFragmentBinding;
import cn.sollelin.module.main.viewmodel.MineViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
@Route(path = "/mine/mineFrag")
public class MineFragment extends BaseFragment<MineFragmentBinding, MineViewModel> {
    /**
     * Set only by the login event and cleared by the first successful profile load after it, so
     * the registration report goes out once per login event.
     */
    private boolean isEvent;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Registers this fragment so the @Subscribe refreshView receives the REFRESH_VIEW and
        // REFRESH_VIEW_BY_LOGIN events.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData() {
        mBinding.llSettings.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            ARouter.getInstance().build("/mine/mineFrag/settings").navigation();

        });
        mBinding.ivAvatar.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            ARouter.getInstance().build("/mine/mineFrag/settings").navigation();

        });
        // Opens the shared web-view route with a fixed title and support page address.
        mBinding.customer.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            ARouter.getInstance()
                    .build("/main/webView")
                    .withString("title", "客服服务")
                    .withString("url", "https://support.vendor.example/pages/contact")
                    .navigation();
        });

        loadData();
        initView();
    }

    /**
     * Draws the cached user first so the page fills at once. Then, if a token is stored, it
     * fetches the profile, which redraws on success.
     */
    public void initView() {
        refreshView(AccountManager.getUserInfo());
        if (!StringUtils.isEmpty(AccountManager.getToken())) {
            loadUserInfo();
        }
    }

    @Subscribe
    public void refreshView(BaseSimpleEvent<String> event) {
        // Putting the constant first in equals means a null event id simply matches nothing, and
        // any other id is ignored.
        if ("REFRESH_VIEW".equals(event.getEventId())) {
            initView();
        } else if ("REFRESH_VIEW_BY_LOGIN".equals(event.getEventId())) {
            isEvent = true;
            initView();
        }
    }

    /**
     * Shows the logged-in layout only when both a user object and a token exist. Otherwise it
     * resets to the 立即登录 prompt with a default avatar and no bound data.
     */
    private void refreshView(UserInfo userInfo) {
        if (userInfo != null && !StringUtils.isEmpty(AccountManager.getToken())) {
            // Falls back to the username when the nickname is empty.
            mBinding.tvNickName.setText(StringUtils.isEmpty(userInfo.getNickname()) ? userInfo.getUsername() : userInfo.getNickname());
            // isVip 1 hides ivVip and shows ivVip2 and ivVipTag. Any other value, such as 0, does
            // the reverse.
            mBinding.ivVip.setVisibility(userInfo.getIsVip() == 1 ? View.GONE : View.VISIBLE);
            mBinding.ivVip2.setVisibility(userInfo.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            mBinding.ivVipTag.setVisibility(userInfo.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            mBinding.setDataBean(userInfo);
        } else {
            mBinding.tvNickName.setText("立即登录");
            mBinding.ivVip.setVisibility(View.VISIBLE);
            mBinding.ivVip2.setVisibility(View.GONE);
            mBinding.ivVipTag.setVisibility(View.GONE);
            BaseBindingAdapter.loadAvatarIcon(mBinding.ivAvatar, null);
            mBinding.setDataBean(null);
        }
    }

    public void loadUserInfo() {
        mViewModel.requestData(new ResponseListener<UserInfo>() {
            @Override
            public void loadSuccess(UserInfo data) {
                if (isEvent){// 由登录事件触发时上报注册
                    isEvent = false;
                    mViewModel.onEventRegister(data.getUsername());
                }
                // Saving before redrawing lets later initView calls start from this fresh profile.
                AccountManager.saveUserInfo(data);
                MineFragment.this.refreshView(data);
            }

            @Override
            public void addDisposable(Disposable disposable) {
            }

            // A failed request leaves the cached profile on screen.
            @Override
            public void loadFailed(String code, String msg) {

            }
        });
    }

    private void loadData() {

    }
}

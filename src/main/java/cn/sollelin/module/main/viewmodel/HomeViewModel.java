/*
 * Pages the home feed and search results into homeItems for a data-bound list. Item clicks go to
 * the login screen or to a VR panorama page. Both loaders append to the same list, and nothing in
 * this class clears it, so refreshing or switching between feed and search needs the caller to
 * clear homeItems first.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.entity.HomeItemData;
import cn.sollelin.module.main.entity.PageListResp;
import cn.sollelin.module.main.entity.WordContent;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeViewModel extends AndroidViewModel {

    public ObservableBoolean isShowEmptyView = new ObservableBoolean(false);
    public ObservableArrayList<HomeItemData> homeItems = new ObservableArrayList<>();
    /**
     * Each row layout gets the item as dataBean and this view model as viewModel, so the row can
     * reach this class's methods.
     */
    public ItemBinding<HomeItemData> homeItemBinding = ItemBinding.<HomeItemData>of(BR.dataBean, R.layout.home_fragment_item)
            .bindExtra(BR.viewModel, this);

    private List<WordContent> mMsgDataList;

    public HomeViewModel(Application application) {
        super(application);

    }

    /**
     * pageNo and pageSize are passed straight to the API. On success the listener is told first
     * and the page's data is appended after that, so listener code that reads homeItems still sees
     * the earlier contents.
     */
    public void getHomeList(int pageNo, int pageSize, ResponseListener<PageListResp<HomeItemData>> listener) {
        RetrofitManager.create(MainApi.class)
                .getHomeList(pageNo, pageSize)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<PageListResp<HomeItemData>>() {
                    @Override
                    public void onSuccess(PageListResp<HomeItemData> response) {
                        listener.loadSuccess(response);
                        homeItems.addAll(response.getData());
                    }

                    @Override
                    public void onError(String code, String message) {
                        listener.loadFailed(code, message);

                    }
                });
    }

    /**
     * Unlike getHomeList, this takes no listener; failures are toasted. Results land in
     * the same list as the home feed.
     */
    public void getSearchList(int pageNo, int pageSize, String query) {
        RetrofitManager.create(MainApi.class).getSearchHomeList(pageNo, pageSize, query)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<PageListResp<HomeItemData>>() {
                    @Override
                    public void onSuccess(PageListResp<HomeItemData> response) {
                        homeItems.addAll(response.getData());
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Only the message is shown; the error code is dropped.
                        ToastUtil.Short(message);
                    }
                });
    }

    /**
     * 点击item
     */
    public void onClickItem(HomeItemData homeItem) {
        //判断token
        if (StringUtils.isEmpty(AccountManager.getToken())){
            // An empty or missing token sends the user to login and drops the click; the item is
            // not kept for later.
            ARouter.getInstance()
                    .build("/mine/mineFrag/login")
                    .navigation();
        }else {
            // Same destination as EarthViewModel.onClickItem: panoType "google" selects the first
            // base URL and anything else the second, followed by the raw lo and la values.
            ARouter.getInstance()
                    .build("/main/webView")
                    .withString("url", ("google".equals(homeItem.getPanoType())?"https://pano.example/static/h5/goo/index.html":"https://pano.example/static/h5/bd/index.html") + "?lo=" + homeItem.getLo() +"&la=" + homeItem.getLa())
                    .withString("title", homeItem.getTitle())
                    .withString("isStreet", "0")
                    .withBoolean("isVR", true)
                    .navigation();
        }
    }


}

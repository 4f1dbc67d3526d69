/*
 * Pages the live list into liveItems for a data-bound list and runs paged searches over the same
 * list. A clicked item opens a live detail page once the user has a token. getHomeList only
 * appends, while getSearchList replaces the list when it fetches page 1.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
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
import cn.sollelin.module.main.entity.LiveItemData;
import cn.sollelin.module.main.entity.PageListResp;

import com.alibaba.android.arouter.launcher.ARouter;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LiveViewModel extends AndroidViewModel {

    public ObservableArrayList<LiveItemData> liveItems = new ObservableArrayList<>();
    public ItemBinding<LiveItemData> liveItemBinding = ItemBinding.<LiveItemData>of(BR.dataBean, R.layout.live_fragment_item)
            .bindExtra(BR.viewModel, this);

    public LiveViewModel(Application application) {
        super(application);
    }

    public void getHomeList(int pageNo, int pageSize, ResponseListener<PageListResp<LiveItemData>> listener) {
        RetrofitManager.create(MainApi.class)
                .getLiveList(pageNo, pageSize)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<PageListResp<LiveItemData>>() {
                    @Override
                    public void onSuccess(PageListResp<LiveItemData> response) {
                        // The listener hears of success before the page is appended to liveItems.
                        // Errors are passed on with their code and message.
                        listener.loadSuccess(response);
                        liveItems.addAll(response.getData());
                    }

                    @Override
                    public void onError(String code, String message) {
                        listener.loadFailed(code, message);

                    }
                });
    }

    public void getSearchList(int pageNo, int pageSize, String query) {
        RetrofitManager.create(MainApi.class).getSearchLiveList(pageNo, pageSize, query)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<PageListResp<LiveItemData>>() {
                    @Override
                    public void onSuccess(PageListResp<LiveItemData> response) {
                        // pageNo is captured from the enclosing call, so a page-1 search clears
                        // the old rows only when its response arrives. Until then the old rows
                        // stay visible.
                        if (pageNo == 1){
                            liveItems.clear();
                        }
                        // A null or empty page shows a toast instead of appending. After a page-1
                        // clear this leaves the list empty; for example, a query with no matches
                        // shows an empty list plus the toast.
                        if (response.getData() == null || response.getData().size() == 0) {
                            ToastUtil.Short("\u6682\u65e0\u6570\u636e");
                        } else {
                            liveItems.addAll(response.getData());
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.Short(message);
                    }
                });
    }

    /**
     * 点击item
     */
    public void onClickItem(LiveItemData liveItem) {
        //判断token
        if (StringUtils.isEmpty(AccountManager.getToken())) {
            // Without a token the click goes to login, and the item is not passed along.
            ARouter.getInstance()
                    .build("/mine/mineFrag/login")
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/live/liveFrag/detail")
                    .withSerializable("liveData", liveItem)
                    .navigation();
        }
    }


}

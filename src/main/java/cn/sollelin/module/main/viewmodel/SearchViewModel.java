/*
 * Pages place search results into addressItems and passes the address the user picks back to the
 * screen. The view model binds itself as both the viewModel and the listener for each item. An
 * item's onResponse call therefore reaches the public listener field, which must be set before any
 * item is tapped.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.entity.PageListResp;
import cn.sollelin.module.main.entity.SearchAddress;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchViewModel extends AndroidViewModel implements DataResponseListener<SearchAddress> {

    public ObservableArrayList<SearchAddress> addressItems = new ObservableArrayList<>();
    public ItemBinding<SearchAddress> addressBinding = ItemBinding.<SearchAddress>of(BR.dataBean, R.layout.search_address_item)
            .bindExtra(BR.viewModel,this)
            .bindExtra(BR.listener,this);

    public DataResponseListener<SearchAddress> listener;

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * pn is the page number. Page 1 clears the list first, so a new query replaces old results
     * while later pages append.
     */
    public void getSearchAddressList(int pn,int size,String queryName){
        RetrofitManager.create(MainApi.class)
                .getSearchPlaceList(pn,size,queryName)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<PageListResp<SearchAddress>>() {
                    @Override
                    public void onSuccess(PageListResp<SearchAddress> response) {
                        if(pn == 1){
                            addressItems.clear();
                        }
                        // A null or empty page shows a no-data toast and adds nothing, which
                        // leaves page 1 empty.
                        if(response.getData() == null || response.getData().size() == 0){
                            ToastUtil.Short("暂无数据");
                        }else {
                            addressItems.addAll(response.getData());
                        }
                    }

                    // Errors are ignored: the list keeps its current contents and no message is
                    // shown.
                    @Override
                    public void onError(String code, String msg) {

                    }
                });
    }

    /**
     * Hides the text view when the address is empty and shows it otherwise, setting its text
     * either way.
     */
    @BindingAdapter(value = {"address_layoutVisibility","address_text"},requireAll = false)
    public static void addressTextView(View view, String address){
       TextView tv = (TextView) view;
       tv.setVisibility(StringUtils.isEmpty(address) ? View.GONE: View.VISIBLE);
       tv.setText(address);
    }


    @Override
    public void onResponse(SearchAddress address) {
        listener.onResponse(address);
    }
}

/*
 * Loads the earth list into earthItems for a data-bound list and opens a VR panorama web page when
 * an item is clicked. Each row binding gets this view model as both viewModel and listener, so row
 * events reach onResponse. onResponse forwards to the public listener field when one is set.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.library.base.interfaces.ResponseListener;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.entity.EarthListData;
import cn.sollelin.module.main.entity.HomeItemData;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class EarthViewModel extends AndroidViewModel implements DataResponseListener<EarthListData> {

    public DataResponseListener<EarthListData> listener;
    public ObservableArrayList<EarthListData> earthItems = new ObservableArrayList<>();
    public ItemBinding<EarthListData> earthItemBinding = ItemBinding.<EarthListData>of(BR.dataBean, R.layout.earth_fragment_item)
            .bindExtra(BR.viewModel, this)
            .bindExtra(BR.listener, this);

    public EarthViewModel(Application application) {
        super(application);
    }

    public void getEarthList(ResponseListener<List<EarthListData>> listener) {
        RetrofitManager.create(MainApi.class)
                .getEarthList()
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<List<EarthListData>>() {
                    @Override
                    public void onSuccess(List<EarthListData> response) {
                        // Here listener is the method parameter, which shadows the field. The
                        // caller hears of success before the items are appended, and nothing here
                        // clears earlier results.
                        listener.loadSuccess(response);
                        earthItems.addAll(response);
                    }

                    @Override
                    public void onError(String code, String message) {
                        listener.loadFailed(code, message);
                    }
                });
    }

    @Override
    public void onResponse(EarthListData listBean) {
        if (listener != null) {
            listener.onResponse(listBean);
        }
    }

    /**
     * 点击item
     */
    public void onClickItem(HomeItemData homeItem) {
        // The base URL depends on panoType: exactly "google" picks the first page, and any other
        // value or null picks the second. The coordinates are appended as they are; for example,
        // lo 116.4 and la 39.9 give "?lo=116.4&la=39.9".
        ARouter.getInstance()
                .build("/main/webView")
                .withString("url", ("google".equals(homeItem.getPanoType())?"https://pano.example/static/h5/goo/index.html":"https://pano.example/static/h5/bd/index.html") + "?lo=" + homeItem.getLo() +"&la=" + homeItem.getLa())
                .withString("title", homeItem.getTitle())
                .withString("isStreet", "0")
                .withBoolean("isVR", true)
                .navigation();
    }

}

/*
 * Loads world entries from MainApi into one observable list that the page's list binds to, and
 * opens an entry in the VR web view when tapped. Both the level/country/parent query and the paged
 * name search write into the same scenicItems, so whichever answer arrives last shapes what is
 * shown. Each request passes through RxUtils' response and scheduler transformers before
 * ResponseObserver hands the payload to onSuccess; onError does nothing in either loader.
 * onClickVr reads the stored token on every tap, so the login state in effect at the moment of the
 * tap decides the route.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.entity.SearchVRData;
import cn.sollelin.module.main.entity.WorldListData;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WorldSubViewModel extends AndroidViewModel {

    /**
     * Shared by both loaders. As an ObservableArrayList it notifies bound adapters on each clear
     * and addAll, and nothing here removes duplicate entries.
     */
    public ObservableArrayList<WorldListData> scenicItems = new ObservableArrayList<>();
    /**
     * Each row gets its entry as the layout's dataBean variable and this view model as viewModel,
     * so the row layout can call back into it, for example onClickVr.
     */
    public ItemBinding<WorldListData> scenicItemBinding = ItemBinding.<WorldListData>of(BR.dataBean, R.layout.world_sub_activity_item)
            .bindExtra(BR.viewModel,this);

    public WorldSubViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Appends the result without clearing, so repeated calls add to the list. Errors are ignored
     * and leave it unchanged.
     */
    public void getScenicList(int level,int country,int parentId){
        // responseTransformer unwraps the response envelope, which is why the observer is typed to
        // the payload List; NetworkTest shows that calls without it deliver the whole BaseResponse
        // instead.
        RetrofitManager.create(MainApi.class)
                .getWorldList(level,country,parentId)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<List<WorldListData>>() {
                    @Override
                    public void onSuccess(List<WorldListData> data) {
                        // Example: two calls answering 3 and 4 entries leave 7 items, because
                        // nothing clears the list first.
                        scenicItems.addAll(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    /**
     * Page 1 clears the list before the result is checked, so an empty first page leaves the list
     * empty and shows a toast. Other pages append. Errors are ignored.
     */
    public void getScenicSearchList(int pn,int size,String queryName){
        RetrofitManager.create(MainApi.class)
                .getWorldSearchList(pn,size,queryName)
                .compose(RxUtils.responseTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<SearchVRData>() {
                    @Override
                    public void onSuccess(SearchVRData response) {
                        // Clearing only for page 1 lets later pages extend the list: page 1 with
                        // 10 rows, then page 2 with 10, leaves 20.
                        if(pn == 1){
                            scenicItems.clear();
                        }
                        // A missing and an empty data list both count as no result. For a page
                        // above 1 the toast shows too, and the rows from earlier pages stay.
                        if(response.getData() == null || response.getData().size() == 0){
                            ToastUtil.Short("暂无数据");
                        }else {
                            scenicItems.addAll(response.getData());
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                });
    }

    /**
     * Without a token the user is sent to login. Otherwise the item's url opens in the web view in
     * VR mode, with isStreet passed as the string "1" rather than a boolean.
     */
    public void onClickVr(WorldListData data){
        // Read on each tap rather than cached, so a login made after this view model was created
        // is seen.
        String token = AccountManager.getToken();
        if(StringUtils.isEmpty(token)){
            ARouter.getInstance().build("/mine/mineFrag/login").navigation();
        }else{
            ARouter.getInstance().build("/main/webView")
                    .withString("url",data.getUrl())
                    .withString("isStreet","1")
                    .withBoolean("isVR",true)
                    .navigation();
        }
    }
}

/*
 * Drives the VIP purchase screen. It loads products into vipItems, tracks the chosen product
 * through the static currentView and vipProduct, then buys it with two chained requests.
 * createVipProduct gets an order number, stores it in orderNo and calls commitVipProduct, which
 * sends that number with payType. The caller's listener receives the commit result, or an empty
 * string if either request fails. Every instance shares the static selection, and onCleared resets
 * it.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.AndroidViewModel;

import cn.sollelin.library.base.entity.BaseResponse;
import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.entity.VipProduct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MineVipViewModel extends AndroidViewModel {

    public ObservableArrayList<VipProduct> vipItems = new ObservableArrayList<>();
    /**
     * Passing this as the viewModel extra lets each item layout call onClickItem on this instance.
     */
    public ItemBinding<VipProduct> vipItemBinding = ItemBinding.<VipProduct>of(BR.dataBean,R.layout.mine_vip_activity_item)
            .bindExtra(BR.viewModel,this);

    /**
     * Static, so the selection outlives one instance until onCleared nulls it; vipProduct is the
     * product that createVipProduct orders.
     */
    public static View currentView;
    public static VipProduct vipProduct;

    public int payType; //13== wechat 21==alipay

    /**
     * createVipProduct sets this and commitVipProduct reads it, so a commit must follow a
     * successful create.
     */
    private String orderNo;

    public MineVipViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps the code to a label: 13 gives wechat, 21 gives alipay, and any other value gives the
     * fallback text.
     */
    public String getPayType(){
        return payType == 13 ? "wechat" : payType == 21 ? "alipay" :"未知";
    }


    public void getVipList(){
        RetrofitManager.create(MainApi.class)
                .getVipLists()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.responseTransformer())
                .subscribe(new ResponseObserver<List<VipProduct>>() {
                    @Override
                    public void onSuccess(List<VipProduct> data) {
                        // Appends without clearing, so calling getVipList twice lists every
                        // product twice.
                        vipItems.addAll(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.Short(msg);
                    }
                });
    }

    public void onClickItem(View view,VipProduct item){
        // A tap on the view that is already selected is ignored. Otherwise the previous view is
        // deselected, so only one view stays selected.
        if(view.isSelected()){
            return;
        }

        if (currentView != null) {
            currentView.setSelected(false);
        }

        view.setSelected(true);

        currentView = view;
        vipProduct = item;
    }

    /**
     * While nothing is selected, the first item bound selects its parent view and its product as
     * the default. Later calls only draw the fixed price with a strike-through.
     */
    public static void vipItemText(View view, VipProduct item) {
        if (currentView == null) {
            currentView = (View) view.getParent();
            currentView.setSelected(true);
            vipProduct = item;
        }
        TextView textView = (TextView) view;
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText(item.getFixPriceStr());
    }

    /**
     * vipProduct must be non-null. Without responseTransformer the observer receives the whole
     * BaseResponse, and its data becomes orderNo.
     */
    public void createVipProduct(DataResponseListener<String> listener){
        RetrofitManager.create(MainApi.class)
                .createOrder(vipProduct.getId())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        orderNo = response.getData();
                        commitVipProduct(listener);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.Short(msg);
                        // The empty string tells the caller the purchase failed; the toast shows
                        // the error.
                        listener.onResponse("");
                    }
                });
    }

    /**
     * Sends orderNo, and sends payType as paymentType; a code other than 13 or 21 is still sent
     * unchanged.
     */
    public void commitVipProduct(DataResponseListener<String> listener){
        Map<String,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("paymentType",payType);

        RetrofitManager.create(MainApi.class)
                .commitOrder(map)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        listener.onResponse(response.getData());
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.Short(msg);
                        listener.onResponse("");
                    }
                });
    }


    /**
     * Visible only for the product with id 1; a null item or any other id hides the view.
     */
    @BindingAdapter(value = {"vip_descItemName","vip_descItemPrice"},requireAll = false)
    public static void loadVipItem(View view, VipProduct item){
       if( item == null || item.getId() != 1){
           view.setVisibility(View.GONE);
       }else {
           view.setVisibility(View.VISIBLE);
       }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing the statics keeps a later screen from reusing this screen's view or product.
        currentView = null;
        vipProduct = null;
    }
}

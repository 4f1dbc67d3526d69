/*
 * Bottom sheet for buying a VIP product. On show it binds its own MineVipViewModel, wires the
 * payment-method rows, the close button and the pay button, and fetches the product list into the
 * view model. Paying shows a frame-animation loader while the view model creates the order, then
 * hands the prepay data to PayManager. Dismissing clears MineVipViewModel's static selection and
 * reports to the caller through the listener with an empty string.
 */
package cn.sollelin.module.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.sollelin.library.base.dialog.BaseBottomSheetDialog;
import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.library.base.network.RetrofitManager;
import cn.sollelin.library.base.observer.ResponseObserver;
import cn.sollelin.library.base.utils.AppContext;
import cn.sollelin.library.base.utils.RxUtils;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.api.MainApi;
import cn.sollelin.module.main.databinding.VipDialogBottomBinding;
import cn.sollelin.module.main.entity.PrepayEntity;
import cn.sollelin.module.main.entity.VipProduct;
import cn.sollelin.module.main.pay.PayManager;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

import com.google.gson.Gson;

import java.util.List;

public class VipDialog extends BaseBottomSheetDialog {
    private Activity activity;
    private DataResponseListener<String> listener;
    private VipDialogBottomBinding viewDataBinding;
    private MineVipViewModel viewModel;
    private AnimationDrawable frameAnim;

    public VipDialog(Context context, DataResponseListener<String> listener) {
        super(context);
        this.listener = listener;
        // The cast throws unless the context is an Activity, which is later used for resources and
        // by PayManager.
        this.activity = (Activity) context;
        // Each dialog builds its own view model on the application context.
        this.viewModel = new MineVipViewModel(AppContext.getAppContext());
        // Touching outside does not close the sheet, so dismiss and its listener call come from
        // the close button or from code calling dismiss.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.vip_dialog_bottom, parent, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void show() {
        super.show();
        // The binding is first used after super.show(). On every show its viewBinding variable
        // receives the view model, and initView and getVipList run again.
        viewDataBinding.setVariable(BR.viewBinding, viewModel);
        initView();
        getVipList();
    }

    private void start() {
        viewDataBinding.loadingGifContainer.setVisibility(View.VISIBLE);
        if (frameAnim != null && !frameAnim.isRunning())
            frameAnim.start();
    }

    private void stop() {
        viewDataBinding.loadingGifContainer.setVisibility(View.GONE);
        if (frameAnim != null && frameAnim.isRunning())
            frameAnim.stop();
    }

    private void initView() {
        // The loading drawable comes from the library's resources and is cast to
        // AnimationDrawable. start and stop show or hide its container and start or halt it, each
        // guarded by isRunning.
        frameAnim = (AnimationDrawable) activity.getResources().getDrawable(cn.sollelin.library.base.R.drawable.base_anim_loading);
        viewDataBinding.ivLoadingGif.setBackground(frameAnim);

        // payType starts at the wxPay row's value. Each row's handler checks its own box, unchecks
        // the other and sets payType (13 for wxPay, 21 for aliPay), which keeps the two boxes
        // exclusive.
        viewModel.payType = 13;
        viewDataBinding.wxPay.setOnClickListener(v -> {
            if (!viewDataBinding.wxCheckBox.isChecked()) viewDataBinding.wxCheckBox.setChecked(true);
            viewDataBinding.aliCheckBox.setChecked(false);
            viewModel.payType = 13;
        });
        viewDataBinding.aliPay.setOnClickListener(v -> {
            if (!viewDataBinding.aliCheckBox.isChecked()) viewDataBinding.aliCheckBox.setChecked(true);
            viewDataBinding.wxCheckBox.setChecked(false);
            viewModel.payType = 21;
        });
        viewDataBinding.ivClose.setOnClickListener(v -> dismiss());
        viewDataBinding.tvPay.setOnClickListener(v -> toPay());
    }

    private void toPay() {
        // The loader is shown before the request and hidden at the top of the callback, whatever
        // the response is.
        start();
        viewModel.createVipProduct(new DataResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    stop();
                    // An empty response only hides the loader, and no payment starts.
                    if (!StringUtils.isEmpty(response)) {
                        PrepayEntity prepayEntity = new Gson().fromJson(response,PrepayEntity.class);
                        PayManager.createPayment(activity,prepayEntity,null);
                    }
                } catch (Exception e) {
                    // If the response is not PrepayEntity JSON, or the first payment call throws,
                    // PayManager gets the raw response string instead of an entity.
                    PayManager.createPayment(activity,null,response);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // After the sheet closes, the static currentView and vipProduct are cleared so nothing
        // from this sheet stays in MineVipViewModel. The listener then always receives an empty
        // string.
        super.dismiss();
        MineVipViewModel.currentView = null;
        MineVipViewModel.vipProduct = null;
        listener.onResponse("");
    }

    public void getVipList() {
        // The list request runs through the app's Rx scheduler and response transformers. On
        // success the products are appended to the view model's vipItems, and on error the message
        // is shown as a toast.
        RetrofitManager.create(MainApi.class)
                .getVipLists()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.responseTransformer())
                .subscribe(new ResponseObserver<List<VipProduct>>() {
                               @Override
                               public void onSuccess(List<VipProduct> bean) {
                                   viewModel.vipItems.addAll(bean);
                               }

                               @Override
                               public void onError(String code,String error) {
                                   ToastUtil.Short(error);
                               }
                           }
                );
    }
}

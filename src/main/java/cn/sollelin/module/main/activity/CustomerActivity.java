/*
 * Shows a customer screen with no view model of its own, using the mine_customer_activity layout.
 * The base-class hooks supply the layout and the binding variable. initData makes the back icon
 * close the screen and routes taps on the download label to downloadCode.
 */
package cn.sollelin.module.main.activity;

import android.os.Bundle;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.viewmodel.NoViewModel;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.MineCustomerActivityBinding;

public class CustomerActivity extends BaseActivity<MineCustomerActivityBinding, NoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_customer_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        mBinding.tvDownload.setOnClickListener(view -> {
            downloadCode();
        });

        mBinding.ivBack.setOnClickListener(view ->{
            finish();
        });
    }

    private void downloadCode() {
    }
}

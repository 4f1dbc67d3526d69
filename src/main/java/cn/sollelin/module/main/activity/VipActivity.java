/*
 * Membership purchase screen that shows account and VIP status and lets the user pick one of two
 * payment channels by code. On pay it asks the view model for a prepay order, parses the response
 * and hands it to PayManager. PayManager's result arrives in onActivityResult. There, "success"
 * reports the purchase to two analytics SDKs, posts REFRESH_VIEW and closes the screen, and any
 * other result is shown in a dialog. The purchased product is read from the static
 * MineVipViewModel.vipProduct, which must be set by then.
 */
package cn.sollelin.module.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import cn.sollelin.library.base.BaseActivity;
import cn.sollelin.library.base.account.AccountManager;
import cn.sollelin.library.base.event.BaseSimpleEvent;
import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.library.base.utils.AppContext;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.library.base.utils.ToastUtil;
import cn.sollelin.library.base.widget.loadView.ULoadView;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.databinding.MineVipActivityBinding;
import cn.sollelin.module.main.entity.PrepayEntity;
import cn.sollelin.module.main.pay.PayManager;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.GameReportHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/mineFrag/vip")
public class VipActivity extends BaseActivity<MineVipActivityBinding, MineVipViewModel> {

    /**
     * Overlay on the title container that shows a loading gif from the pay tap until the order
     * response arrives.
     */
    private ULoadView loadView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_vip_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        loadView = new ULoadView(mBinding.titleContainer);
        mBinding.tvName.setText(StringUtils.maskPhone(AccountManager.getPhone()));
        // Starts at 13, the value the wx row sets, so paying without touching either row uses that
        // channel.
        mViewModel.payType = 13;
        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });

        // The two rows act as a radio pair: tapping one checks its box, unchecks the other and
        // sets payType to 13 (wx) or 21 (ali).
        mBinding.wxPay.setOnClickListener(v -> {
            if (!mBinding.wxCheckBox.isChecked()) {
                mBinding.wxCheckBox.setChecked(true);
            }
            mBinding.aliCheckBox.setChecked(false);

            mViewModel.payType = 13;
        });

        mBinding.aliPay.setOnClickListener(v -> {
            if (!mBinding.aliCheckBox.isChecked()) {
                mBinding.aliCheckBox.setChecked(true);
            }
            mBinding.wxCheckBox.setChecked(false);

            mViewModel.payType = 21;
        });

        mViewModel.getVipList();

        // Without a token the user is sent to login and no order is created.
        mBinding.tvPay.setOnClickListener(v -> {
            if (StringUtils.isEmpty(AccountManager.getToken())) {
                ARouter.getInstance().build("/mine/mineFrag/login").navigation();
                return;
            }
            loadView.showOnlyLoadingGif();
            toPay();
        });
        // Replaces the masked phone set above with the nickname, or with the username when the
        // nickname is empty.
        mBinding.tvName.setText(StringUtils.isEmpty(AccountManager.getUserInfo().getNickname()) ?
                AccountManager.getUserInfo().getUsername() : AccountManager.getUserInfo().getNickname());
        // Only getVip() == 1 counts as a member here; any other value shows the not-joined texts.
        mBinding.tvPrompt.setText(AccountManager.getVip() == 1 ? "您已开通会员" : "您还未开通会员");
        mBinding.tvPrompt2.setText(AccountManager.getVip() == 1 ? "会员有效期: " + AccountManager.getUserInfo().getVipExpireTime() : "开通会员 尊享全球40万个真人讲解点");
    }

    public static int wxPayFlag;

    private void toPay() {
        mViewModel.createVipProduct(new DataResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty response only hides the loading gif. If parsing or createPayment
                // throws, createPayment is called again with no entity and the raw response
                // string.
                try {
                    loadView.hideGif();
                    if (!StringUtils.isEmpty(response)) {
                        PrepayEntity prepayEntity = new Gson().fromJson(response, PrepayEntity.class);
                        PayManager.createPayment(VipActivity.this, prepayEntity, null);
                    }
                } catch (Exception e) {
                    PayManager.createPayment(VipActivity.this, null, response);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to PayManager's request code is handled; its extras carry
        // pay_result, error_msg and extra_msg.
        if (requestCode == PayManager.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {  //表示透传返回的 支付成功
                    // Reports one unit at the product's sell price, parsed as a whole number, so a
                    // price of "30" reports 30.
                    GameReportHelper.onEventPurchase("会员", MineVipViewModel.vipProduct.getName(),
                            MineVipViewModel.vipProduct.getId() + "", 1, mViewModel.getPayType(), "¥", true,
                            Integer.parseInt(MineVipViewModel.vipProduct.getSellPrice()));
                    onEventPay();
                    ToastUtil.Short("支付成功");
                    EventBus.getDefault().post(new BaseSimpleEvent<>("REFRESH_VIEW"));
                    finish();
                    return;
                }
                showMsg(result, data.getExtras().getString("error_msg"), data.getExtras().getString("extra_msg"));
            }
        }
    }

    /**
     * 支付控件回调
     */
    public void showMsg(String title, String msg1, String msg2) {
        // Joins the title and each non-empty message with newlines, so ("fail", "bad card", "")
        // gives two lines.
        String str = title;
        if (msg1 != null && msg1.length() != 0) {
            str = str + "\n" + msg1;
        }
        if (msg2 != null && msg2.length() != 0) {
            str = str + "\n" + msg2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(VipActivity.this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // The positive button is fetched after show(), once the dialog has built its views.
        Button btn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setTextColor(Color.BLUE);
    }

    /**
     * Sends a Umeng "__finish_payment" event keyed by username, product id and product name, with
     * amount fixed at 1.
     */
    private void onEventPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", AccountManager.getUserInfo().getUsername());
        params.put("orderid", MineVipViewModel.vipProduct.getId() + "");
        params.put("item", MineVipViewModel.vipProduct.getName());
        params.put("amount", 1);
        MobclickAgent.onEventObject(AppContext.getAppContext(), "__finish_payment", params);
    }
}

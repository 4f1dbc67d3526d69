/*
 * Describes the WeChat payment steps PaymentActivity relies on: install check, API level, sending
 * the request and routing the returned intent.
 */
package cn.sollelin.module.main.pay;

import android.content.Intent;

import cn.sollelin.module.main.entity.PrepayEntity;

public interface PrepayListener {

    boolean checkWxInstalled();

    void requestWxPrepay(PrepayEntity payEntity);

    int getWXSupportApi();

    void handleIntent(Intent intent);
}

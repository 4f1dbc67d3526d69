package cn.sollelin.library.base.interfaces;

import android.view.View;

import java.util.Date;

/**
 * 时间选择接口
 */
public interface OnTimeSelectCallback {

    /**
     * 选中的时间
     */
    void onTimeSelect(Date date, View view);

    /**
     * 点击确定按钮
     */
    void clickConfirmButton();

}

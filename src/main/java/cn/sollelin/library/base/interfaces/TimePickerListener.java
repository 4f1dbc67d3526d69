/*
 * Single-method callback that receives the selected Date, so it can be written as a lambda.
 */
package cn.sollelin.library.base.interfaces;

import java.util.Date;

public interface TimePickerListener {

    void onTimeSelect(Date date);

}

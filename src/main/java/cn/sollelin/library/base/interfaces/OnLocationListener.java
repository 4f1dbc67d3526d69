/*
 * Location result callback that gives a BDLocation on success and a message string on failure.
 */
package cn.sollelin.library.base.interfaces;

import com.baidu.location.BDLocation;

/**
 * @name: OnLocationListener
 */

public interface OnLocationListener {

    void onSuccess(BDLocation bdLocation);

    void onFailed(String msg);
}

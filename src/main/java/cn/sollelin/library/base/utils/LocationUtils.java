/*
 * Wraps a Baidu LocationClient behind one shared instance that is bound to either an activity or a
 * fragment, and reports results through an OnLocationListener. A call to startLocation runs
 * checkPermissions, which checks in turn for a network, for the device location service (opening
 * system settings if it is off), for READ_PHONE_STATE and for ACCESS_FINE_LOCATION. Only a granted
 * fine-location permission reaches startPositioning; a refusal shows a dialog instead. The client
 * is static and stops itself after a configured number of fixes. onDestroy clears both the client
 * and the instance.
 */
package cn.sollelin.library.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.sollelin.library.base.dialog.AlertDialog;
import cn.sollelin.library.base.interfaces.OnLocationListener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * <p>
 * 百度定位工具类
 */
public class LocationUtils {
    /**
     * 开启定位请求码
     */
    public final static int OPEN_POSITIONING_REQUEST_CODE = 10001;
    /**
     * Set by the first call to with or withFragment and cleared only by onDestroy, so every caller
     * shares one host, one listener and one set of settings.
     */
    private static LocationUtils mLocationUtils;
    private Context mContext;
    private Fragment mFragment;
    private FragmentActivity mActivity;
    /**
     * Shared across instances. It is nulled after the final fix, after a null fix and in
     * onDestroy; stopLocation stops it but keeps it.
     */
    private static LocationClient mLocationClient = null;
    /**
     * Interval passed to option.setScanSpan, read only when a new client is built.
     */
    private int scanSpan = 5000;
    /**
     * How many fixes to deliver before the client stops itself. The default of 1 stops after the
     * first fix.
     */
    private int number = 1;
    /**
     * One-based count of fixes delivered since the latest startPositioning.
     */
    private int startNumber = 1;
    private OnLocationListener listener;

    private LocationUtils(Fragment fragment) {
        mFragment = fragment;
        if (mActivity != null) {
            mActivity = null;
        }
        mContext = fragment.getContext();
    }

    private LocationUtils(FragmentActivity activity) {
        mActivity = activity;
        if (mFragment != null) {
            mFragment = null;
        }
        mContext = activity;
    }

    /**
     * If an instance already exists, it is returned as is and the activity passed here is not
     * used; withFragment behaves the same way.
     */
    public static LocationUtils with(FragmentActivity activity) {
        if (mLocationUtils == null) {
            mLocationUtils = new LocationUtils(activity);
        }
        return mLocationUtils;
    }

    public static LocationUtils withFragment(Fragment fragment) {
        if (mLocationUtils == null) {
            mLocationUtils = new LocationUtils(fragment);
        }
        return mLocationUtils;
    }

    public static LocationUtils getInstance() {
        return mLocationUtils;
    }

    /**
     * 权限检测
     */
    public void checkPermissions() {
        // 检查网络
        if (!Utils.checkNetWork(mContext)) {
            // The listener is called here without a null check, so setListener must be called
            // before startLocation.
            listener.onFailed("暂无网络");
            ToastUtil.Long("检测到您手机未连接网络，请检查您的网络设置。");
            return;
        }

        // 检查是否打开了定位服务
        if (!Utils.checkLocationEnabled(mContext)) {
            // 未开启定位服务 优先提示开启定位服务 而非授权
            AlertDialog dialog = new AlertDialog(mContext);
            // Cancelling is not allowed, so the user must pick a button, and each button ends the
            // chain or hands it to the settings screen.
            dialog.setTitle("提示");
            dialog.setCancelable(false);
            dialog.setLeftButton("取消", v -> {
                // 取消
                listener.onFailed("开启定位服务失败");
                dialog.hide();
            });
            dialog.setMessage("检测到您手机未开启定位服务，前往开启定位服务？");
            dialog.setRightButton("确定", v -> {
                // 确定
                Intent locationSettingsIntent = new Intent();
                // The settings screen is launched for a result under
                // OPEN_POSITIONING_REQUEST_CODE. The host has to forward its onActivityResult to
                // this class for the checks to resume.
                locationSettingsIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if (mActivity != null) {
                    mActivity.startActivityForResult(locationSettingsIntent, OPEN_POSITIONING_REQUEST_CODE);
                } else {
                    mFragment.startActivityForResult(locationSettingsIntent, OPEN_POSITIONING_REQUEST_CODE);
                }
                dialog.hide();
            });
            dialog.show();
            // The chain stops here until onActivityResult runs checkPermissions again.
            return;
        }

        // check phone state permission
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The result of this request is ignored. A grant, a denial or an exception while
            // building RxPermissions all continue to the location permission check.
            RxPermissions rxPermissions;
            try {
                if (mActivity != null) {
                    rxPermissions = new RxPermissions(mActivity);
                } else {
                    rxPermissions = new RxPermissions(mFragment);
                }
                rxPermissions
                        .request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> checkLocationPermission());
            } catch (Exception ignored) {
                checkLocationPermission();
            }
        } else {
            checkLocationPermission();
        }

    }

    /**
     * check location permission
     */
    private void checkLocationPermission() {
        // If the permission is granted, positioning starts. A denial or an exception shows the
        // settings dialog instead.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            RxPermissions rxPermissions;
            try {
                if (mActivity != null) {
                    rxPermissions = new RxPermissions(mActivity);
                } else {
                    rxPermissions = new RxPermissions(mFragment);
                }
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                startPositioning();
                            } else {
                                showPermissionDialog();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                showPermissionDialog();
            }

        } else {
            startPositioning();
        }
    }

    /**
     * The settings result code is not inspected, so the whole chain, including the network check,
     * runs again and decides whether the location service is now on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (OPEN_POSITIONING_REQUEST_CODE == requestCode) {
            checkPermissions();
        }
    }

    /**
     * start positioning
     */
    private void startPositioning() {
        // This resets the fix counter for each start.
        startNumber = 1;
        // Options and the one callback are set only when the client is created. A later
        // setScanSpan takes effect only after the client is cleared, either at the stop in
        // onReceiveLocation or in onDestroy.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(mContext);
            // 设置定位参数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("GCJ02");
            option.setScanSpan(scanSpan);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) {
                        // A failed fix drops the client too, so the next start registers on a new one.
                        mLocationClient.stop();
                        mLocationClient = null;
                        if (listener != null) {
                            listener.onFailed("定位信息获取失败");
                        }
                    } else {
                        // With number 3, the first two fixes arrive while startNumber is 1 and
                        // then 2, and the client keeps running. The third fix arrives with
                        // startNumber at 3, so the client is stopped and cleared before the fix is
                        // delivered. A number of 0 or less stops after the first fix.
                        if (mLocationClient != null && (startNumber >= number)) {
                            mLocationClient.stop();
                            mLocationClient = null;
                        }
                        startNumber++;
                        listener.onSuccess(location);
                    }
                }
            });
        }
        // This is reached for both a new client and a kept one. After stopLocation the kept client
        // restarts with its existing options and callback.
        mLocationClient.start();
    }

    /**
     * <p>
     * 显示定位错误dialog
     */
    private void showPermissionDialog() {
        // No dialog is shown for a detached fragment or a finishing activity, and in that case the
        // listener is not told of the failure.
        if (mFragment != null) {
            if (mFragment.isDetached()) {
                return;
            }
        }
        if (mActivity != null) {
            if (mActivity.isFinishing()) {
                return;
            }
        }
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mContext)
                .setMessage("获取权限失败，请到设置中开启定位权限")
                .setPositiveButton("去设置", (dialog1, which) -> {
                    // After opening the app settings, the host activity is finished, whether it is
                    // the activity itself or the fragment's activity.
                    Utils.toAndroidSetting(mContext);
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                    if (mFragment != null) {
                        mFragment.getActivity().finish();
                    }
                }).setNegativeButton("取消", (dialog1, which) -> {
                    if (listener != null) {
                        listener.onFailed("获取定位权限失败");
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();
        // The button exists only once the dialog is shown, so the colour is set after show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
    }

    public void startLocation() {
        checkPermissions();
    }

    /**
     * Returns true only if a client existed. The client is kept, so a later start reuses it.
     */
    public boolean stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            return true;
        }
        return false;
    }

    public LocationUtils setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
        return mLocationUtils;
    }

    /**
     * Like the other setters, this returns the shared instance so calls can be chained.
     */
    public LocationUtils setNumber(int number) {
        this.number = number;
        return mLocationUtils;
    }

    public LocationUtils setListener(OnLocationListener listener) {
        this.listener = listener;
        return mLocationUtils;
    }

    /**
     * Because the instance is cleared, the next with or withFragment builds a fresh one bound to
     * the new host, with default settings and no listener.
     */
    public static void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        if (mLocationUtils != null) {
            mLocationUtils = null;
        }
    }

}

/*
 * Emits whether all given permissions are already granted; an empty list gives true here, while
 * RxPermissions throws IllegalArgumentException.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions: no system dialog is shown; request emits the host's current grant
 * state (true iff every permission is granted).
 */
public class RxPermissions {

    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
    }

    /** Throws IllegalStateException when the fragment is not attached. */
    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}

/*
 * Adds nothing to AndroidViewModel; it only passes the Application to the base constructor.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class SettingsViewModel extends AndroidViewModel {

    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }
}

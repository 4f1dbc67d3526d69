/*
 * Holds a CompositeDisposable for the main screen and disposes it in onDestroy, which the owner
 * must call itself because onCleared is not overridden.
 */
package cn.sollelin.module.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class MainViewModel extends AndroidViewModel {

    private CompositeDisposable mDisposable = new CompositeDisposable();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void onDestroy() {
        mDisposable.dispose();
    }

}

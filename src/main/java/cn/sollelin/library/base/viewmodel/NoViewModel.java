package cn.sollelin.library.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 不需要 ViewModel 的页面使用
 */
public class NoViewModel extends ViewModel {
}

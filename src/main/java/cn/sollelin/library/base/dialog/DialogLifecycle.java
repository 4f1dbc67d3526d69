/*
 * BaseDialog calls onShow after showing and onDismiss before dismissing.
 */
package cn.sollelin.library.base.dialog;

/**
 * Dialog生命周期
 */

public interface DialogLifecycle {

    void onShow();

    void onDismiss();

}

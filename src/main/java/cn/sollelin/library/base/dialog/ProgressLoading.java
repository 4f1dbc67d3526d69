/*
 * Wraps a ProgressDialog set up as a horizontal bar with a 0 to 100 range and a default upload
 * message. The setters pass their values straight to the wrapped dialog.
 */
package cn.sollelin.library.base.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * @description: 使用 ProgressDialog
 */

public class ProgressLoading {

    private ProgressDialog progressDialog;

    public ProgressLoading(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Neither the back key nor a touch outside can close it; only dismiss does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("  ");
        progressDialog.setMessage("正在上传");
        progressDialog.setMax(100);
    }

    public void setTitle(String title) {
        progressDialog.setTitle(title);
    }

    public void setMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void setMax(int max) {
        progressDialog.setMax(max);
    }

    public void setProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    public void show() {
        // show resets the maximum to 100 and the progress to 0, so a setMax or setProgress made
        // before show is lost; for example, setMax(50) then show gives a range of 0 to 100.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    public void dismiss() {
        progressDialog.dismiss();
    }

    /**
     * Gives access to the wrapped dialog for settings not passed through here.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }
}

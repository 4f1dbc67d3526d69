/*
 * Base dialog that loads one fixed frame layout, finds its views, and puts the subclass's content
 * view into the middle area. The constructor sets the layout and looks up the views before it
 * calls createContentView, so that hook runs before any subclass constructor body or field
 * initializer. Each bottom-row button setter makes the bottom row and its own button visible, then
 * sets the text and click handler. show and dismiss wrap the DialogLifecycle callbacks around the
 * normal Dialog calls.
 */
package cn.sollelin.library.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sollelin.library.base.R;

/**
 * @name: BaseDialog
 * @description: 基本Dialog
 */

public abstract class BaseDialog extends Dialog implements DialogLifecycle {



    /**
     * 标题
     */
    private TextView tvDialogTitle;
    /**
     * 中间层
     */
    private FrameLayout layoutDialogContent;
    /**
     * 底部层
     */
    private View dialogBottom;
    /**
     * 底部左侧按钮
     */
    public Button btnDialogLeft;
    /**
     * 底部右侧按钮
     */
    public Button btnDialogRight;
    /**
     * 底部居中按钮
     */
    public Button btnDialogCenter;
    /**
     * 最底部按钮
     */
    private TextView btnDialogBottom;
    private ScrollView scrollView;


    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.act_base_dialog);
        // This runs inside the base constructor, so createContentView is called before any
        // subclass field is assigned and must not depend on one.
        initView();
    }

    /**
     * Called once, during construction, with the content FrameLayout as parent; the view must come
     * back unattached, because addView rejects a view that already has a parent.
     */
    protected abstract View createContentView(ViewGroup parent);

    private void initView() {
        scrollView = findViewById(R.id.scrollView);

        //展示内容
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        layoutDialogContent = findViewById(R.id.layout_dialog_content);
        dialogBottom = findViewById(R.id.dialog_bottom);
        btnDialogLeft = findViewById(R.id.btn_dialog_left);
        btnDialogRight = findViewById(R.id.btn_dialog_right);
        btnDialogCenter = findViewById(R.id.btn_dialog_center);
        btnDialogBottom = findViewById(R.id.btn_dialog_bottom);

        // The content fills the width and wraps its own height.
        layoutDialogContent.addView(createContentView(layoutDialogContent), FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String title) {
        tvDialogTitle.setText(title);
    }

    public void setTitleAndColor(int color, String title) {
        tvDialogTitle.setTextColor(color);
        // Unlike setTitle, the text is parsed as HTML here, so markup is rendered and a literal
        // angle bracket must be escaped.
        tvDialogTitle.setText(Html.fromHtml(title));
    }

    /**
     * 设置dialog可滑动scroll高度
     */
    public void setScrollViewHeight(int height) {
        // The height is in pixels, as LayoutParams use it; setting the params again makes the
        // scroll view lay out at the new height.
        if (null != scrollView) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = height;
            scrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置Title排版
     */
    public void setTitleGravity(int gravity) {
        tvDialogTitle.setGravity(gravity);
    }

    /**
     * 设置底部左侧按钮
     */
    public void setLeftButton(String title, View.OnClickListener clickListener) {
        // The bottom row is shown as well, because a visible button inside a hidden parent would
        // still not appear.
        dialogBottom.setVisibility(View.VISIBLE);
        btnDialogLeft.setVisibility(View.VISIBLE);
        btnDialogLeft.setText(title);
        btnDialogLeft.setOnClickListener(clickListener);
    }

    /**
     * 设置底部右侧按钮
     */
    public void setRightButton(String title, View.OnClickListener clickListener) {
        dialogBottom.setVisibility(View.VISIBLE);
        btnDialogRight.setVisibility(View.VISIBLE);
        btnDialogRight.setText(title);
        btnDialogRight.setOnClickListener(clickListener);
    }

    /**
     * 设置底部居中按钮
     */
    public void setCenterButton(String title, View.OnClickListener clickListener) {
        dialogBottom.setVisibility(View.VISIBLE);
        btnDialogCenter.setVisibility(View.VISIBLE);
        btnDialogCenter.setText(title);
        btnDialogCenter.setOnClickListener(clickListener);
    }

    /**
     * 设置最底部按钮
     */
    public void setBottomButton(String title, View.OnClickListener clickListener) {
        // Unlike the other button setters, this one does not touch the bottom row container and
        // changes only this view.
        btnDialogBottom.setVisibility(View.VISIBLE);
        btnDialogBottom.setText(title);
        btnDialogBottom.setOnClickListener(clickListener);
    }

    @Override
    public void show() {
        // onShow runs after super.show, so the dialog is already on screen when a subclass reacts.
        super.show();
        onShow();
    }

    @Override
    public void dismiss() {
        // onDismiss runs before super.dismiss, so a subclass can still read the dialog's views
        // before it closes.
        onDismiss();
        super.dismiss();
    }

    /**
     * 隐藏Title
     */
    protected void hideTitle() {
        // GONE rather than INVISIBLE, so the title takes no space in the layout.
        tvDialogTitle.setVisibility(View.GONE);
    }

    /**
     * 隐藏底部按钮层
     */
    protected void hideBottom() {
        // GONE, so the left, right and center button row takes no space.
        dialogBottom.setVisibility(View.GONE);
    }

}

package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in for BottomNavigationViewEx: Material's bottom bar plus enableAnimation and setIconSize,
 * done through Material's public API.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: items no longer shift, and selected and unselected labels share one 12sp text
     * appearance, so the label does not scale and the icon does not move on selection.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        if (!enable) {
            setItemTextAppearanceInactive(android.R.style.TextAppearance_Material_Caption);
            setItemTextAppearanceActive(android.R.style.TextAppearance_Material_Caption);
        }
        return this;
    }

    /**
     * Sizes in dp. Material draws item icons square, so the larger side is used.
     */
    public BottomNavigationViewEx setIconSize(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        setItemIconSize(Math.round(Math.max(width, height) * density));
        return this;
    }
}

/*
 * A horizontal menu row that pairs an icon with a text label, configured from XML attributes. The
 * constructor inflates the row layout into itself, binds the two child views through ButterKnife,
 * and then reads the styled attributes into them, so binding must finish before the attributes are
 * applied. Callers can change the label or the bottom divider later, and call unbindViews once the
 * view is no longer used.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbelia.fjb.R;

import app.core.ThemeUtils;

public class MenuItemView extends LinearLayout {

    private Unbinder unbinder;
    private View view;

    @BindView(R.id.txt_menu_item)
    TextView txtMenuItem;
    @BindView(R.id.img_menu_item)
    ImageView imgMenuItem;

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // setBackground exists only from API 16, so older versions fall back to the deprecated
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(ThemeUtils.getSelectableBackground(context));
        } else {
            setBackgroundDrawable(ThemeUtils.getSelectableBackground(context));
        }
        view = LinearLayout.inflate(context, R.layout.partial_menu_item_view, this);
        bindViews();
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
        // The indexes are positions in the MenuItemView styleable array. Enabled defaults to true,
        // and the divider flag at index 3 defaults to false when absent.
        setEnabled(a.getBoolean(0, true));
        String menuItemLabel = a.getString(2);
        txtMenuItem.setText(menuItemLabel);

        Drawable menuItemResources = a.getDrawable(1);
        imgMenuItem.setImageDrawable(menuItemResources);
        if (a.getBoolean(3, false)) {
            txtMenuItem.setBackgroundResource(R.drawable.bg_bottom_line_grey);
        }
        // Padding is set after the background because assigning a background resource can replace
        // the view's padding with the drawable's own.
        txtMenuItem.setPadding(0, getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                0, getResources().getDimensionPixelSize(R.dimen.spacing_normal));
        a.recycle();
    }

    public void bindViews() {
        unbinder = ButterKnife.bind(this, view);
    }


    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setMenuItemLabel(String s){
        txtMenuItem.setText(s);
    }

    public void setShowBottomLine(boolean isShow){
        // Passing 0 removes the background. Padding is reapplied afterwards for the same reason as
        // in applyAttributes.
        txtMenuItem.setBackgroundResource(isShow ? R.drawable.bg_bottom_line_grey : 0);
        txtMenuItem.setPadding(0, getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                0, getResources().getDimensionPixelSize(R.dimen.spacing_normal));
    }
}

/*
 * Builds a vertical item made of an icon above a label, on a selectable background taken from the
 * theme. The constructor inflates the layout into itself and binds the two child views. It then
 * reads XML attributes for enabled state, label, icon and label padding; binding has to come first
 * because the attributes write into the bound views. Setters change the icon, its visibility and
 * the label later, and unbindViews releases the bindings.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbelia.fjb.R;

import app.core.ThemeUtils;


/**
 * Reusable layout to be used in the user feedback item. This view consists of one icon, labelled with
 * a label.
 */

public class FeedbackItemView extends LinearLayout {

    private Unbinder unbinder;

    @BindView(R.id.img_item)
    ImageView imgItem;

    @BindView(R.id.txt_item)
    TextView txtItem;

    public FeedbackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        int hookVersion = Build.VERSION.SDK_INT;
        // setBackground exists from Jelly Bean on; older versions get the same drawable through
        // the earlier setBackgroundDrawable.
        if (hookVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(ThemeUtils.getSelectableBackground(context));
        } else {
            setBackgroundDrawable(ThemeUtils.getSelectableBackground(context));
        }

        // inflate layout
        unbinder = ButterKnife.bind(this, inflate(context, R.layout.partial_feedback_item_view, this));

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.FeedbackItemView);

        // Indices follow the order of R.styleable.FeedbackItemView, and reordering that array
        // breaks these reads. Enabled and padding default to true.
        boolean enabled = typedArray.getBoolean(0, true);
        setEnabled(enabled);

        String label = typedArray.getString(2);
        txtItem.setText(label);

        Drawable drawable = typedArray.getDrawable(1);
        imgItem.setImageDrawable(drawable);

        // When true, the label gets small top spacing and normal bottom spacing; when false, all
        // of its padding is set to zero.
        boolean padding = typedArray.getBoolean(4, true);

        if(padding) {
            txtItem.setPadding(0,
                    getResources().getDimensionPixelSize(R.dimen.spacing_2xsmall),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.spacing_normal));
        }else{
            txtItem.setPadding(0,
                    0,
                    0,
                    0);
        }

        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        typedArray.recycle();
    }

    public void unbindViews() {
        // The null check and the reset make repeated calls do nothing instead of unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setIcon(Drawable drawable) {
        imgItem.setImageDrawable(drawable);
    }

    public void setIconVisibility(int visibility) {
        imgItem.setVisibility(visibility);
    }

    public void setLabel(String text) {
        txtItem.setText(text);
    }
}

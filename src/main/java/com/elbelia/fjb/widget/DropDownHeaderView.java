/*
 * Collapsible section header. It inflates a header row with a title and an arrow, styles it from
 * XML attributes, and on tap fades a separately supplied detail view in or out while rotating the
 * arrow. Taps do nothing until setDetail supplies the view, and unbindViews releases the bindings.
 * On expand, the listener is called first and focus moves to the detail when the fade-in ends. On
 * collapse, focus moves to this header when the fade starts, and the detail becomes GONE when it
 * ends.
 */
package com.elbelia.fjb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elbelia.fjb.R;


public class DropDownHeaderView extends RelativeLayout {
    private View detailView;
    private Unbinder unbinder;
    private OnToggleListener listener;

    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.txt_header)
    TextView tvHeader;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    public DropDownHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views must be bound before the attributes are read, because initAttributes writes to
        // header, tvHeader and imgArrow.
        bindViews();
        initAttributes(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.DropDownHeaderView, defStyleAttr, 0);

        try {
            // Reads values by index from R.styleable.DropDownHeaderView. A default of 0, false or
            // -1 means unset and keeps the inflated layout's value.
            String title = typedArray.getString(5);
            int textColor = typedArray.getColor(6, 0);
            int textSize = typedArray.getDimensionPixelSize(7, 0);
            float arrowRotation = typedArray.getFloat(0, 0);
            boolean bold = typedArray.getBoolean(1, false);
            int paddingRight = typedArray.getDimensionPixelSize(4, -1);
            int paddingLeft = typedArray.getDimensionPixelSize(3, -1);
            int paddingTop = typedArray.getDimensionPixelSize(8, -1);
            int paddingBottom = typedArray.getDimensionPixelSize(2, -1);

            tvHeader.setText(title);
            if (textColor != 0) {
                tvHeader.setTextColor(textColor);
            }

            if (textSize > 0) {
                // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX avoids scaling
                // the size twice.
                tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            if (arrowRotation != 0) {
                imgArrow.setRotation(arrowRotation);
            }

            if (bold) {
                tvHeader.setTypeface(tvHeader.getTypeface(), Typeface.BOLD);
            }

            // Each side with -1 keeps its current padding; for example, setting only a left
            // padding of 16px changes just that side.
            header.setPadding(
                    (paddingLeft == -1) ? header.getPaddingLeft() : paddingLeft,
                    (paddingTop == -1) ? header.getPaddingTop() : paddingTop,
                    (paddingRight == -1) ? header.getPaddingRight() : paddingRight,
                    (paddingBottom == -1) ? header.getPaddingBottom() : paddingBottom
            );
        } finally {
            // Called in finally, so the TypedArray is recycled even if applying a value throws.
            typedArray.recycle();
        }
    }

    private void bindViews() {
        // Inflates the layout as children of this view, then binds the fields and the header click
        // to this instance.
        View view = RelativeLayout.inflate(getContext(), R.layout.partial_drop_down_header_view, this);
        this.unbinder = ButterKnife.bind(this, view);
    }

    /**
     * After this call, header, tvHeader and imgArrow are null.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setDetail(View detail) {
        detailView = detail;
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.header)
    public void toggle() {
        // Does nothing until setDetail has supplied a view.
        if (detailView == null) {
            return;
        }

        // Only GONE and VISIBLE are handled; an INVISIBLE detail ignores taps.
        if (detailView.getVisibility() == View.GONE) {
            if (listener != null) {
                listener.onExpand();
            }
            detailView.setVisibility(View.VISIBLE);
            // The fade starts from fully transparent.
            detailView.setAlpha(0.0f);
            // animate() reuses one animator per view, so this listener replaces the one from the
            // previous toggle.
            detailView.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    requestChildFocus2(detailView);
                }
            });

            // The arrow's target angles come from integer resources.
            imgArrow.animate().rotation(getResources().getInteger(R.integer.dropdown_arrow_rotation_up));
        } else if (detailView.getVisibility() == View.VISIBLE) {
            detailView.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    requestChildFocus2(DropDownHeaderView.this);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    detailView.setVisibility(View.GONE);
                }
            });

            imgArrow.animate().rotation(getResources().getInteger(R.integer.dropdown_arrow_rotation_down));
        }
    }

    public interface OnToggleListener {
        void onExpand();
    }

    /**
     * The same setup as the two-argument constructor, but defStyleAttr is passed to the attribute
     * lookup.
     */
    public DropDownHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Asks the child's parent to focus the child; the child must already be attached to a parent.
     */
    private void requestChildFocus2(View child) {
        ViewParent parent = child.getParent();
        parent.requestChildFocus(child, child);
    }
}

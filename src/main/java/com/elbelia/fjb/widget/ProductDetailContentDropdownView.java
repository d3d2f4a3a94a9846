/*
 * Header bar with a rotating arrow that switches a separately supplied detail view between two
 * layouts. The header inflates from a layout and binds through ButterKnife. A header click runs
 * toggle, which picks collapse or expand from the collapsed flag; only collapse also notifies the
 * CollapseListener. toggle does nothing until setDetail supplies a view, while expand and collapse
 * called directly read detailView's layout params at once. Three flags record the state for
 * callers, and reset clears them without touching any view.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elbelia.fjb.R;

public class ProductDetailContentDropdownView extends RelativeLayout {

    public interface CollapseListener {
        void onCollapsed();
    }

    @BindView(R.id.header) RelativeLayout header;
    @BindView(R.id.txt_header) TextView txtHeader;
    @BindView(R.id.img_arrow) ImageView imgArrow;

    /**
     * Supplied by setDetail; its layout params are cast to MarginLayoutParams, so its parent must
     * give it margin-capable params or the cast throws.
     */
    private View detailView;
    private Unbinder unbinder;
    /**
     * Set by collapse and cleared by expand; toggle reads it to choose the next step, so a fresh
     * view collapses on its first click.
     */
    private boolean collapsed;
    /**
     * Only toggle sets it, and only to true, so it marks that the header was tapped at least once
     * since the last reset.
     */
    private boolean toggleRequested;
    /**
     * Becomes true at the end of expand and is cleared only by reset, not by collapse.
     */
    private boolean expanded = false;
    private CollapseListener listener;

    public ProductDetailContentDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public ProductDetailContentDropdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so
        // the header fields can be bound against it.
        View viewRoot = inflate(getContext(), R.layout.product_detail_content_dropdown_view, this);
        unbinder = ButterKnife.bind(this, viewRoot);
    }

    /**
     * Writing the params back through setLayoutParams makes the view lay itself out again with the
     * new margins.
     */
    private void setDetailMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) detailView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        detailView.setLayoutParams(layoutParams);
    }

    private void setHeaderMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        header.setLayoutParams(layoutParams);
    }

    /**
     * Releases the bindings once; later calls do nothing because the unbinder is nulled.
     */
    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isToggleRequested() {
        return toggleRequested;
    }

    public void reset() {
        collapsed = false;
        toggleRequested = false;
        expanded = false;
    }

    /**
     * Caps the detail view at viewHeight pixels with normal spacing on every side and rotates the
     * arrow to its down angle; toggle passes the detail_content_dropdown_max_height dimension.
     */
    public void expand(final int viewHeight) {
        int normalSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        txtHeader.setText(R.string.productdetail_label_complete);
        collapsed = false;
        setHeaderMargins(0, normalSpacing, 0, 0);
        setDetailMargins(normalSpacing, normalSpacing, normalSpacing, normalSpacing);
        setDetailHeight(viewHeight);

        // withEndAction exists only from API 16, so there the whole view becomes visible when the
        // arrow rotation ends; older versions set visibility at once while the rotation runs.
        if (Build.VERSION.SDK_INT >= 16) {
            imgArrow.animate()
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(VISIBLE);
                        }
                    })
                    .rotation(getResources().getInteger(R.integer.dropdown_arrow_rotation_down));
        } else {
            imgArrow.animate()
                    .rotation(getResources().getInteger(R.integer.dropdown_arrow_rotation_down));
            setVisibility(VISIBLE);
        }
        expanded = true;
    }

    /**
     * Lets the detail view wrap its full content and reserves room below it: the bottom margin is
     * the header's current height plus extra-large spacing, e.g. a 48 px header and 32 px spacing
     * give 80 px. Before the first layout the header height is zero, which leaves only the
     * spacing.
     */
    public void collapse() {
        int normalSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        int xSmallSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
        int extraLarge = getResources().getDimensionPixelOffset(R.dimen.spacing_xlarge);
        txtHeader.setText(R.string.productdetail_label_hide);
        collapsed = true;

        setHeaderMargins(0, xSmallSpacing, 0, 0);
        setDetailMargins(normalSpacing, normalSpacing, normalSpacing, header.getHeight() + extraLarge);
        setDetailHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        imgArrow.animate()
                .rotation(getResources().getInteger(R.integer.dropdown_arrow_rotation_up));
    }

    public void setDetail(View view) {
        detailView = view;
    }

    /**
     * Takes a pixel size or a LayoutParams constant such as WRAP_CONTENT.
     */
    public void setDetailHeight(int height) {
        ViewGroup.LayoutParams layoutParams = detailView.getLayoutParams();
        layoutParams.height = height;
        detailView.setLayoutParams(layoutParams);
    }

    public void setListener(CollapseListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.header)
    public void toggle() {
        // Bound to header clicks; the listener is called right after collapse, so setListener must
        // run before the first collapsing click.
        if (detailView == null) {
            return;
        }

        toggleRequested = true;
        int dropDownMaxHeight = getResources().getDimensionPixelSize(R.dimen.detail_content_dropdown_max_height);

        if (!collapsed) {
            collapse();
            listener.onCollapsed();
        } else {
            expand(dropDownMaxHeight);
        }
    }
}

/*
 * Provides a vertical toolbar, hidden at first, whose buttons pass taps to a ToolsListener and
 * whose smiley panel holds a SmileyFragment. The constructor inflates and binds the layout before
 * it reads the XML attributes that hide single buttons, so the bound fields exist when visibility
 * is set. The owner calls setupFragment to put the picker in the container and setListener to
 * receive events. It then calls showSmiley or hideSmiley in answer to onSmileyToggled. Smiley
 * picks go from the fragment to onSmileySelected here and then on to the listener.
 */
package com.elbelia.fjb.widget.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elbelia.fjb.R;

import app.feed.CarouselItem;


public class KeyboardToolsView extends LinearLayout implements SmileyFragment.SmileySelectionListener {

    @BindView(R.id.smiley_container)
    FrameLayout smileyContainer;

    @BindView(R.id.img_smiley)
    ImageView imgSmiley;

    @BindView(R.id.img_spoiler)
    ImageView imgSpoiler;

    @BindView(R.id.img_camera)
    ImageView imgCamera;

    @BindView(R.id.img_gallery)
    ImageView imgGallery;

    private Unbinder unbinder;
    /**
     * Only showSmiley and hideSmiley set this flag, and onSmileyToggled receives it; isSmileyShown
     * reads the container height instead.
     */
    private boolean smileyShown;
    private ToolsListener listener;

    /**
     * Receives every toolbar action; each click handler below does nothing while no listener is
     * set.
     */
    public interface ToolsListener {

        void onSmileySelected(CarouselItem item);
        void onSmileyToggled(boolean smileyShown);

        void onGalleryClicked();
        void onCameraClicked();

        void onSpoilerClicked();

        void onBoldClicked();

        void onItalicClicked();
    }

    public KeyboardToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before applyAttributes, which sets visibility on image fields that binding
        // fills in; in the other order those fields would still be null.
        initView(context);
        applyAttributes(context, attrs);
    }

    /**
     * Each button stays visible when its attribute is absent; styleable indices 3, 0, 1 and 2
     * control spoiler, camera, gallery and smiley in that order.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.KeyboardToolsView, 0, 0);

        boolean showSpoiler = attributes.getBoolean(3, true);
        imgSpoiler.setVisibility(showSpoiler ? VISIBLE : GONE);

        boolean showCamera = attributes.getBoolean(0, true);
        imgCamera.setVisibility(showCamera ? VISIBLE : GONE);

        boolean showGallery = attributes.getBoolean(1, true);
        imgGallery.setVisibility(showGallery ? VISIBLE : GONE);

        boolean showSmiley = attributes.getBoolean(2, true);
        imgSmiley.setVisibility(showSmiley ? VISIBLE : GONE);

        // Returns the TypedArray to the shared pool, so it must not be read after this point.
        attributes.recycle();
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout directly under this view.
        View view = LinearLayout.inflate(context, R.layout.partial_keyboard_tools_view, this);
        unbinder = ButterKnife.bind(this, view);

        setOrientation(VERTICAL);
        // Starts hidden, so the owner must make the toolbar visible itself.
        setVisibility(GONE);

        smileyShown = false;
    }

    /**
     * Can be called more than once: the null check skips a second unbind, which would otherwise
     * throw IllegalStateException. After this the bound fields are null, so hideSmiley and
     * showSmiley must not be called.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void hideSmiley() {
        // Changing the existing LayoutParams does not start a layout pass, so requestLayout is
        // needed; a height of 0 collapses the panel but keeps the fragment in place.
        smileyContainer.getLayoutParams().height = 0;
        smileyContainer.requestLayout();

        smileyShown = false;
        imgSmiley.setImageResource(R.drawable.ic_keyboard_smiley);
    }

    public boolean isSmileyShown() {
        // Takes its answer from the container height rather than the smileyShown flag, and returns
        // false once the views are unbound and the container is null.
        return smileyContainer != null && smileyContainer.getLayoutParams().height != 0;
    }

    /**
     * The argument becomes the layout height in pixels as given. While the panel is open, the
     * toggle shows the keyboard icon.
     */
    public void showSmiley(int dpi) {
        smileyContainer.getLayoutParams().height = dpi;
        smileyContainer.requestLayout();

        smileyShown = true;
        imgSmiley.setImageResource(R.drawable.ic_keyboard);
    }

    @OnClick(R.id.img_bold)
    public void onBoldClicked() {
        if (listener != null) {
            listener.onBoldClicked();
        }
    }

    @OnClick(R.id.img_camera)
    public void onCameraClicked() {
        if (listener != null) {
            listener.onCameraClicked();
        }
    }

    @OnClick(R.id.img_gallery)
    public void onGalleryClicked() {
        if (listener != null) {
            listener.onGalleryClicked();
        }
    }

    @OnClick(R.id.img_italic)
    public void onItalicClicked() {
        if (listener != null) {
            listener.onItalicClicked();
        }
    }

    @OnClick(R.id.img_smiley)
    public void onSmileyClicked() {
        // Reports the current state without changing it; the listener decides whether to call
        // showSmiley or hideSmiley.
        if (listener != null) {
            listener.onSmileyToggled(smileyShown);
        }
    }

    @OnClick(R.id.img_spoiler)
    public void onSpoilerClicked() {
        if (listener != null) {
            listener.onSpoilerClicked();
        }
    }

    public void setListener(ToolsListener listener) {
        this.listener = listener;
    }

    /**
     * Each call makes a new SmileyFragment and replaces whatever the container held. commit is
     * asynchronous, so the fragment is not yet attached when this method returns.
     */
    public void setupFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        SmileyFragment smileyFragment = SmileyFragment.newInstance();
        smileyFragment.setListener(this);

        fragmentManager.beginTransaction()
                .replace(R.id.smiley_container, smileyFragment, "SMILEY_FRAGMENT_TAG")
                .commit();
    }

    @Override
    public void onSmileySelected(CarouselItem item) {
        if (listener != null) {
            listener.onSmileySelected(item);
        }
    }
}

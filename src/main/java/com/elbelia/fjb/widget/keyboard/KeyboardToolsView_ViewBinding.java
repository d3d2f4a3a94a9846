/*
 * Connects KeyboardToolsView's annotated fields and click handlers to views in its inflated
 * layout, and undoes this on unbind. The constructor finds each view by id and casts it into the
 * target field where one exists. It then installs a debouncing listener that calls the matching
 * target method; the bold and italic buttons get a listener but no field. The clicked views are
 * also stored here, so unbind can remove their listeners after it clears the target's fields.
 */
package com.elbelia.fjb.widget.keyboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class KeyboardToolsView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and marks that the bindings are cleared.
   */
  private KeyboardToolsView target;

  private View smileyView;

  private View spoilerView;

  private View cameraView;

  private View galleryView;

  private View boldView;

  private View italicView;

  public KeyboardToolsView_ViewBinding(KeyboardToolsView target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a FrameLayout,
    // so a mismatched layout fails at construction.
    target.smileyContainer = Utils.findRequiredViewAsType(source, R.id.smiley_container, "field 'smileyContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_smiley, "field 'imgSmiley' and method 'onSmileyClicked'");
    target.imgSmiley = Utils.castView(view, R.id.img_smiley, "field 'imgSmiley'", ImageView.class);
    smileyView = view;
    // The debouncing listener drops clicks that come right after an earlier one until the main
    // thread runs again, so a quick double tap calls the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmileyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_spoiler, "field 'imgSpoiler' and method 'onSpoilerClicked'");
    target.imgSpoiler = Utils.castView(view, R.id.img_spoiler, "field 'imgSpoiler'", ImageView.class);
    spoilerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpoilerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onCameraClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gallery, "field 'imgGallery' and method 'onGalleryClicked'");
    target.imgGallery = Utils.castView(view, R.id.img_gallery, "field 'imgGallery'", ImageView.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClicked();
      }
    });
    // Bold and italic have no field in the target, so only the view reference is kept, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.img_bold, "method 'onBoldClicked'");
    boldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_italic, "method 'onItalicClicked'");
    italicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItalicClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardToolsView target = this.target;
    // A second call fails here instead of doing nothing; KeyboardToolsView.unbindViews guards
    // against this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smileyContainer = null;
    target.imgSmiley = null;
    target.imgSpoiler = null;
    target.imgCamera = null;
    target.imgGallery = null;

    // Removing the listeners stops clicks from reaching the target's methods once its fields are
    // null.
    smileyView.setOnClickListener(null);
    smileyView = null;
    spoilerView.setOnClickListener(null);
    spoilerView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    boldView.setOnClickListener(null);
    boldView = null;
    italicView.setOnClickListener(null);
    italicView = null;
  }
}

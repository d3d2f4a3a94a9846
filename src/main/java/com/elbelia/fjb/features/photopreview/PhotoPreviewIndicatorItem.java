/*
 * Pairs one image with a mutable selected flag for a single thumbnail row.
 */
package com.elbelia.fjb.features.photopreview;

import com.elbelia.core.data.model.Image;

/**
 * Data class for holding the {@link Image} data.
 */
public class PhotoPreviewIndicatorItem {
    private Image image;
    private boolean selected;

    public PhotoPreviewIndicatorItem(Image image, boolean selected) {
        // A new Image is built from the URL alone, so only the URL of the passed image is kept.
        this.image = new Image(image.getUrl());
        this.selected = selected;
    }

    public Image getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * STAND-IN for PhotoView 2's OnViewTapListener (com.github.chrisbanes.photoview), which no registry here serves
 * (README, "Stubs"). Called with the tapped view and the tap position.
 */
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

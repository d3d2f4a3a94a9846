/*
 * Two callbacks: each scroll with the new and old positions, and reaching the bottom.
 */
package com.elbelia.core.ui.view;

/**
 * Scroll callbacks of {@link ObservableScrollView}.
 */
public interface ScrollViewListener {

    void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);

    void onScrolledToBottom();
}

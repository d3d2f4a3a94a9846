/*
 * Dialog that shows a screenshot with share and report actions. The screenshot path is carried in
 * the fragment arguments set by Builder, read back in onCreateView, and handed unchanged to the
 * listener's onShare or onReport. The listener is a plain field, so it is lost if the system
 * recreates the fragment and must be set again. It must also be set before showIfNotShown, which
 * refuses to show the dialog without one.
 */
package com.elbelia.fjb.features.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elbelia.fjb.R;

import app.glide.GlideManager;

/**
 * Offered after a screenshot is taken (BaseActivity.onScreenshotTaken): shows the screenshot with
 * a share and a report button, and hands the screenshot path to the listener.
 */
public class ScreenshotDetectorDialog extends DialogFragment {

    /**
     * Used both to show the dialog and to look it up, which is how showIfNotShown avoids adding a
     * second copy.
     */
    private static final String TAG = ScreenshotDetectorDialog.class.getName();
    /**
     * Key of the path in the arguments bundle, which the framework keeps when the fragment is
     * recreated.
     */
    private static final String ARGUMENT_SCREENSHOT_PATH = "ARGUMENT_SCREENSHOT_PATH";

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog unless one is already added, or there is no listener, or the listener says
     * the host is paused (isHostPaused).
     */
    public void showIfNotShown(FragmentManager fragmentManager) {
        // The checks run in order, so isHostPaused is asked only when no copy is added yet and a
        // listener exists.
        if (fragmentManager.findFragmentByTag(TAG) == null && listener != null && !listener.isHostPaused()) {
            show(fragmentManager, TAG);
        }
    }

    private String getScreenshotPath() {
        // Null when the dialog was built without arguments; with Builder the value is the path
        // given, which may itself be null.
        return getArguments() != null ? getArguments().getString(ARGUMENT_SCREENSHOT_PATH) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_screenshot_detector, container, false);
        ImageView imgScreenshot = view.findViewById(R.id.img_screenshot);
        final String screenshotPath = getScreenshotPath();
        // Without a path the image stays empty, but both buttons still work and pass null.
        if (screenshotPath != null) {
            GlideManager.with(getActivity()).asDrawable(screenshotPath).into(imgScreenshot);
        }
        view.findViewById(R.id.txt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on click, so it may be set after the view is created.
                if (listener != null) listener.onShare(screenshotPath);
            }
        });
        view.findViewById(R.id.txt_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onReport(screenshotPath);
            }
        });
        return view;
    }

    public interface Listener {
        /** True while the host is paused, when the dialog must not be shown. */
        boolean isHostPaused();

        void onShare(String screenshotPath);

        void onReport(String screenshotPath);
    }

    public static class Builder {
        private String screenshotPath;

        public Builder setScreenshotPath(String screenshotPath) {
            this.screenshotPath = screenshotPath;
            return this;
        }

        public ScreenshotDetectorDialog build() {
            ScreenshotDetectorDialog dialog = new ScreenshotDetectorDialog();
            Bundle bundle = new Bundle();
            // Stored even when null, so getScreenshotPath then returns null as well.
            bundle.putString(ARGUMENT_SCREENSHOT_PATH, screenshotPath);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}

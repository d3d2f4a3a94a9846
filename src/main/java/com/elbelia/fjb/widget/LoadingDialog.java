/*
 * Shows a modal progress dialog with a message. newInstance builds it and stores the text in the
 * fragment arguments, where onCreateView reads it. The dialog has no title, cannot be cancelled by
 * the back key or by outside taps, and gets a transparent, wrap-content window in onStart.
 * showLoading replaces any dialog already under TAG and sets the flag that isShowing reports until
 * dismiss clears it.
 */
package com.elbelia.fjb.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ButterKnifeFragment;

/**
 * Reusable component for showing loading dialog.
 */

public class LoadingDialog extends ButterKnifeFragment {

    private static final String BUNDLE_TEXT = "BUNDLE_TEXT";
    /**
     * Fragment tag that findLoadingDialog and showLoading use to find the dialog in a
     * FragmentManager.
     */
    public static final String TAG = LoadingDialog.class.getName();

    @BindView(R.id.text)
    TextView tvText;

    private boolean showing;

    /**
     * Returns null when no fragment holds TAG.
     */
    public static LoadingDialog findLoadingDialog(FragmentManager fm) {
        return (LoadingDialog) fm.findFragmentByTag(TAG);
    }

    public static LoadingDialog newInstance(String message) {
        LoadingDialog loadingDialog = new LoadingDialog();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TEXT, message);
        loadingDialog.setArguments(bundle);

        return loadingDialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        setCancelable(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Only newInstance sets arguments; an instance built any other way has none, and this line
        // throws.
        String text = getArguments().getString(BUNDLE_TEXT);
        tvText.setText(text);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The transparent window background lets the layout's own shape show, and both sizes
            // wrap the content.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            int width = WindowManager.LayoutParams.WRAP_CONTENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void showLoading(FragmentManager fm) {
        DialogFragment loadingDialog = (DialogFragment) fm.findFragmentByTag(LoadingDialog.TAG);
        if (loadingDialog != null) {
            // Any earlier dialog under TAG is dismissed, even after the host's state has been
            // saved, before this one is shown under the same tag.
            loadingDialog.dismissAllowingStateLoss();
        }

        show(fm, LoadingDialog.TAG);
        showing = true;
    }
}

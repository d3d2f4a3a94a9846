/*
 * Displays a generic dialog with an optional image and title, an HTML message and one or two
 * buttons. A Builder collects the settings, and build passes it to createDialog. createDialog
 * stores the display values in the fragment arguments and keeps the callback in a field.
 * onCreateDialog and onCreateView read the arguments back to set cancellation and to fill or hide
 * each view. showDialog shows the dialog only when the callback reports its host is not paused,
 * and the callback then learns which button closed the dialog or that it was cancelled.
 */
package com.elbelia.fjb.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ButterKnifeFragment;

import app.glide.GlideManager;

import app.util.StringUtils;

/**
 * Reusable dialog for generic material dialog.
 */

public class MaterialDialog extends ButterKnifeFragment {

    /**
     * Tag used both to look for an existing dialog and to show this one.
     */
    private static final String TAG = MaterialDialog.class.getName();

    private static final String ARGUMENT_DRAWABLE_RES_ID = "ARGUMENT_DRAWABLE_RES_ID";
    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    private static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";
    private static final String ARGUMENT_POSITIVE_BUTTON_TEXT = "ARGUMENT_POSITIVE_BUTTON_TEXT";
    private static final String ARGUMENT_NEGATIVE_BUTTON_TEXT = "ARGUMENT_NEGATIVE_BUTTON_TEXT";
    private static final String ARGUMENT_CANCELABLE = "ARGUMENT_CANCELABLE";

    @BindView(R.id.img_drawable)
    ImageView imgDrawable;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.txt_positive)
    TextView txtPositive;
    @BindView(R.id.txt_negative)
    TextView txtNegative;

    private Callback callback;

    /**
     * Package-level entry point that Builder.build calls.
     */
    static MaterialDialog buildDialog(Builder builder) {
        return MaterialDialog.createDialog(builder);
    }

    private static MaterialDialog createDialog(Builder builder) {
        MaterialDialog dialog = new MaterialDialog();
        // The callback is held only in this field, not in the arguments bundle like the other
        // settings.
        dialog.setCallback(builder.callback);

        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_DRAWABLE_RES_ID, builder.drawableResId);
        bundle.putString(ARGUMENT_TITLE, builder.title);
        bundle.putString(ARGUMENT_MESSAGE, builder.message);
        bundle.putString(ARGUMENT_POSITIVE_BUTTON_TEXT, builder.positiveText);
        bundle.putString(ARGUMENT_NEGATIVE_BUTTON_TEXT, builder.negativeText);
        // cancelable is true unless setCancelable2 changed it, because both Builder constructors
        // set it to true.
        bundle.putBoolean(ARGUMENT_CANCELABLE, builder.cancelable);

        dialog.setArguments(bundle);

        return dialog;
    }

    public void setCallback(Callback buttonCallback) {
        this.callback = buttonCallback;
    }

    public void showDialog(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        // Shows only when no fragment holds TAG, a callback is set and its isHostPaused()
        // returns false. With no callback, nothing is shown.
        if (fragment == null && (callback != null && !callback.isHostPaused())) {
            MaterialDialog.this.show(fragmentManager, TAG);
        }
    }

    @OnClick(R.id.txt_positive)
    final void onPositiveButtonClicked() {
        // Each button dismisses the dialog before it notifies the callback; when no callback is
        // set, the button only closes the dialog.
        dismiss();

        if (callback != null) {
            callback.onPositiveClicked();
        }
    }

    @OnClick(R.id.txt_negative)
    final void onNegativeButtonClicked() {
        dismiss();

        if (callback != null) {
            callback.onNegativeClicked();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled where that is allowed; the callback is told before the
        // parent handles the cancel.
        if (callback != null) {
            callback.onCancelled();
        }

        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Handle the cancellation
        boolean cancelable = getArguments().getBoolean(ARGUMENT_CANCELABLE, true);
        // One flag controls outside taps and, through setCancelable, the back key; the default of
        // true matches the Builder.
        dialog.setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_material, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Drawable
        int drawableResId = getArguments().getInt(ARGUMENT_DRAWABLE_RES_ID, 0);
        // Resource ID 0 means no image, so the view is hidden instead of loaded through
        // GlideManager.
        if (drawableResId != 0) {
            GlideManager.with(getActivity())
                    .asDrawableResource(drawableResId)
                    .into(imgDrawable);
        } else {
            imgDrawable.setVisibility(View.GONE);
        }

        // Title
        String title = getArguments().getString(ARGUMENT_TITLE);
        if (!StringUtils.isBlank(title)) {
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        // Message
        String message = getArguments().getString(ARGUMENT_MESSAGE);
        // Html.fromHtml parses the message, so its tags are rendered; the message always comes
        // from a Builder constructor argument.
        txtMessage.setText(Html.fromHtml(message));

        // Positive text
        String positiveText = getArguments().getString(ARGUMENT_POSITIVE_BUTTON_TEXT);
        if (!StringUtils.isBlank(positiveText)) {
            txtPositive.setText(positiveText);
        } else {
            // A blank positive text falls back to the general OK label, so the positive button is
            // always shown.
            txtPositive.setText(getString(R.string.general_label_ok));
        }

        // Negative text
        String negativeText = getArguments().getString(ARGUMENT_NEGATIVE_BUTTON_TEXT);
        if (!StringUtils.isBlank(negativeText)) {
            txtNegative.setText(negativeText);
        } else {
            // A blank negative text hides that button and leaves a single-button dialog.
            txtNegative.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * isHostPaused gates showDialog; the other methods report which way the dialog was closed.
     */
    public interface Callback {

        /**
         * Returning true blocks showDialog, so the dialog is not shown while the host is paused.
         */
        boolean isHostPaused();

        void onPositiveClicked();

        void onNegativeClicked();

        void onCancelled();
    }

    public static class Builder {
        /**
         * 0 means no image; onCreateView then hides the image view.
         */
        private int drawableResId = 0;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private boolean cancelable;
        private Callback callback;

        /**
         * Every dialog needs a message. cancelable starts as true, and the other settings stay
         * unset until their setters run.
         */
        public Builder(String message) {
            this.message = message;
            this.cancelable = true;
        }

        /**
         * Shortcut that also sets the positive button text.
         */
        public Builder(String message, String positiveText) {
            this(message);
            this.positiveText = positiveText;
        }

        public MaterialDialog build() {
            return MaterialDialog.buildDialog(this);
        }

        /**
         * Passing false makes the dialog ignore the back key and outside taps.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDrawableResId(int drawableResId) {
            this.drawableResId = drawableResId;
            return this;
        }

        public Builder setCallback(Callback buttonCallback) {
            this.callback = buttonCallback;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}

/*
 * Connects the fragment's annotated fields and handlers to the inflated layout, and
 * ButterKnife.bind finds this class by the fragment's class name and passes in the root view. The
 * constructor looks up each required view by id and assigns the three password fields and the Save
 * text view. It also installs click listeners for Save and forgot-password, plus touch listeners
 * for the three reveal icons. unbind reverses every step, and the views that carry listeners are
 * kept in fields so those listeners can be removed.
 */
package com.elbelia.fjb.features.password.change;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ChangePasswordFragment target;

    private View revealConfirmNewPasswordView;

    private View revealCurrentPasswordView;

    private View revealNewPasswordView;

    private View forgotPasswordView;

    private View saveView;

    /**
     * Suppresses the lint warning for touch listeners on views that never call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from the layout or has another view type, and
        // the quoted text names the field or method in that error.
        target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", MaterialEditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", MaterialEditText.class);
        target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'", MaterialEditText.class);
        // The Save view is looked up once and serves both the txtSave field and the onSaveClicked
        // handler.
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onSaveClicked'");
        target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
        saveView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onSaveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_forgot_password, "method 'onForgotPasswordClicked'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reveal_current_password, "method 'onRevealCurrentPasswordTouched'");
        revealCurrentPasswordView = view;
        // Touch listeners pass every MotionEvent through and return the fragment's result, which
        // decides whether the event is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onRevealCurrentPasswordTouched(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reveal_new_password, "method 'onRevealNewPasswordTouched'");
        revealNewPasswordView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onRevealNewPasswordTouched(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reveal_confirm_new_password, "method 'onRevealConfirmNewPasswordTouched'");
        revealConfirmNewPasswordView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onRevealConfirmNewPasswordTouched(event);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // A second unbind throws instead of running against cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields detaches the views from the fragment once its view is destroyed.
        target.etCurrentPassword = null;
        target.etNewPassword = null;
        target.etConfirmNewPassword = null;
        target.txtSave = null;

        // Each kept view loses its listener before the reference to it is dropped.
        saveView.setOnClickListener(null);
        saveView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        revealCurrentPasswordView.setOnTouchListener(null);
        revealCurrentPasswordView = null;
        revealNewPasswordView.setOnTouchListener(null);
        revealNewPasswordView = null;
        revealConfirmNewPasswordView.setOnTouchListener(null);
        revealConfirmNewPasswordView = null;
    }
}

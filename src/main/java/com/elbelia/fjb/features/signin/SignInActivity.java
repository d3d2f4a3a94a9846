/*
 * Hosts the sign-in form fragment under a toolbar and handles its callbacks: opening
 * forgot-password, starting the settings sync service, and finishing with a result. Back press
 * finishes with RESULT_CANCELED, while a successful sign-in finishes with RESULT_OK, so a caller
 * that started this screen for a result can tell the two apart. Activity results are passed to the
 * fragment, which hands them on to its presenter for social login.
 */
package com.elbelia.fjb.features.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordActivity;
import com.elbelia.fjb.service.GetSettingsService;

public class SignInActivity extends ToolbarActivity implements SignInFragment.SignInListener {
    /**
     * The same tag is used to find an existing fragment and to register a new one, so a recreated
     * activity reuses the restored instance instead of adding a duplicate.
     */
    private static final String SIGN_IN_FRAGMENT_TAG = "SIGN_IN_FRAGMENT_TAG";

    /**
     * Creates an intent for {@link SignInActivity}.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @Override
    public void goToForgotPassword() {
        tracker.setSource("");

        startActivity(ForgotPasswordActivity.newIntent(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // When no fragment is registered under the tag, the result is dropped.
        SignInFragment signInFragment = (SignInFragment) findFragment(SIGN_IN_FRAGMENT_TAG);

        if (signInFragment != null) {
            signInFragment.onActivityResult(requestCode, responseCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling does not call super, so this finish is the only way out on back, and it
        // always reports cancellation.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.signin_title));
        setupFragment();
    }

    private void setupFragment() {
        SignInFragment signInFragment = (SignInFragment) findFragment(SIGN_IN_FRAGMENT_TAG);

        if (signInFragment == null) {
            signInFragment = SignInFragment.newInstance();
        }

        replaceFragment(signInFragment, SIGN_IN_FRAGMENT_TAG);
    }

    @Override
    public void startSettingsSync() {
        startService(GetSettingsService.createIntent(this));
    }

    @Override
    public void hideKeyboardAndFinish(EditText editText) {
        // Null is possible here: the fragment calls this from its onCreate, before its views are
        // bound, when the user is already verified. In that case only the result is set and the
        // activity finishes.
        if (editText != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }


}

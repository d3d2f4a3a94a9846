/*
 * Hosts the private message compose screen and picks its mode from the launching intent. The
 * static factories store the form type and any subject, message or recipient as extras. onCreate
 * reads these back and shows a fragment titled for that type, reusing a fragment found by tag
 * after recreation. The fragment reports back through its listener: a sent message closes the
 * screen. The first back request opens sign-in and the next one finishes. The flag recording that
 * sign-in attempt is kept across recreation in the saved state.
 */
package com.elbelia.fjb.features.pm.compose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelia.core.enums.PostAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class PrivateMessageComposeActivity extends ToolbarActivity implements PrivateMessageComposeFragment.ComposeFragmentListener {

    private Intent intent;
    private boolean forceLoggedIn;

    /**
     * Every factory starts from this bare explicit intent and must add EXTRA_FORM_TYPE, because
     * onCreate switches on it.
     */
    private static Intent createBaseIntent(Context context) {
        return new Intent(context, PrivateMessageComposeActivity.class);
    }

    public static Intent createCreateIntent(Context context) {
        Intent intent = createBaseIntent(context);
        intent.putExtra("EXTRA_FORM_TYPE", PostAction.CREATE);
        return intent;
    }

    /**
     * Still a CREATE form; the recipient extra alone makes the fragment prefill the recipient.
     */
    public static Intent createRecipientIntent(Context context, String recipient) {
        Intent intent = createBaseIntent(context);
        intent.putExtra("EXTRA_RECIPIENT", recipient);
        intent.putExtra("EXTRA_FORM_TYPE", PostAction.CREATE);
        return intent;
    }

    public static Intent createForwardIntent(Context context, String subject, String message) {
        Intent intent = createBaseIntent(context);
        intent.putExtra("EXTRA_SUBJECT", subject);
        intent.putExtra("EXTRA_MESSAGE", message);
        intent.putExtra("EXTRA_FORM_TYPE", PostAction.FORWARD);
        return intent;
    }

    public static Intent createReplyIntent(Context context, String subject, String message, String recipient) {
        Intent intent = createBaseIntent(context);
        intent.putExtra("EXTRA_SUBJECT", subject);
        intent.putExtra("EXTRA_MESSAGE", message);
        intent.putExtra("EXTRA_RECIPIENT", recipient);
        intent.putExtra("EXTRA_FORM_TYPE", PostAction.REPLY);
        return intent;
    }

    private void showFragmentForType(PostAction formType) {
        // After a configuration change the fragment restored under this tag is kept, so the switch
        // only sets the title and builds a new fragment when none exists.
        PrivateMessageComposeFragment fragment =
                (PrivateMessageComposeFragment) findFragmentByTag("PRIVATE_MESSAGE_COMPOSE_FRAGMENT_TAG");

        switch (formType) {
            case REPLY:
                setTitle(R.string.privatemessage_compose_title_reply);
                if (fragment == null) {
                    fragment = PrivateMessageComposeFragment.newReplyInstance(
                            intent.getStringExtra("EXTRA_SUBJECT"),
                            intent.getStringExtra("EXTRA_MESSAGE"),
                            intent.getStringExtra("EXTRA_RECIPIENT"));
                }
                break;
            case FORWARD:
                setTitle(R.string.privatemessage_compose_title_forward);
                if (fragment == null) {
                    fragment = PrivateMessageComposeFragment.newForwardInstance(
                            intent.getStringExtra("EXTRA_SUBJECT"),
                            intent.getStringExtra("EXTRA_MESSAGE")
                    );
                }
                break;
            case CREATE:
                setTitle(R.string.privatemessage_compose_title_newmessage);
                if (fragment == null) {
                    // A missing recipient extra gives null, which selects the plain instance with
                    // no prefilled recipient.
                    String recipient = intent.getStringExtra("EXTRA_RECIPIENT");
                    fragment = recipient != null ? PrivateMessageComposeFragment.newInstanceWithRecipient(recipient)
                            : PrivateMessageComposeFragment.newInstance();
                }
                break;
            default:
                break;
        }

        replaceFragment(fragment, "PRIVATE_MESSAGE_COMPOSE_FRAGMENT_TAG");
    }

    @Override
    public void onBackRequested() {
        // The first request sends the user to sign-in and keeps this screen open; any later
        // request, such as the fragment resuming still unverified after sign-in, closes it.
        if (!forceLoggedIn) {
            startSignIn();
            forceLoggedIn = true;
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached because showFragmentForType reads the extras from this field.
        intent = getIntent();

        // formType must not be null: switching on a null enum throws NullPointerException, so
        // every launching intent needs EXTRA_FORM_TYPE.
        PostAction formType = (PostAction) intent.getSerializableExtra("EXTRA_FORM_TYPE");
        showFragmentForType(formType);

        setHomeButtonEnabled(true);

        // Restored after the fragment is shown; showFragmentForType does not read this flag.
        if (savedInstanceState != null) {
            forceLoggedIn = savedInstanceState.getBoolean("ARGUMENT_FORCE_LOGGED_IN", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated activity does not start sign-in a second time.
        outState.putBoolean("ARGUMENT_FORCE_LOGGED_IN", forceLoggedIn);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMessageSent() {
        finish();
    }
}

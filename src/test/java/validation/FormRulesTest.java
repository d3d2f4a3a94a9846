/*
 * Robolectric tests that put plain EditText fields in a live Activity and check what the
 * validation classes report as the text changes. In the first test each field gets a RequiredRule,
 * a ValidatorTextWatcher and membership in one ValidatableGroup, whose listener switches the
 * submit button on or off. The second test has no watchers, so validation runs only when the
 * submit click calls group.validate() and the message is shown in a TextView. Every text change is
 * followed by idling the main looper, so queued work has run before the asserts.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import rules.EmailRule;
import rules.MinLengthRule;
import rules.RequiredRule;

/**
 * A sign-up style form: each field gets its rules and a ValidatorTextWatcher, the group enables the
 * submit button only when every field is valid.
 */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    private TextViewValidatable field(EditText view, ValidatableGroup group) {
        // The RequiredRule is added here, before the caller adds its own rule, so it is the first
        // validator on every field this helper builds.
        TextViewValidatable validatable = new TextViewValidatable(view);
        validatable.addValidator(new RequiredRule("Required"));
        group.addValidatable(validatable);
        view.addTextChangedListener(new ValidatorTextWatcher(validatable));
        return validatable;
    }

    /** Sets the views, one under another, as the activity's content. */
    private static void show(Activity activity, View... views) {
        LinearLayout form = new LinearLayout(activity);
        for (View view : views) {
            form.addView(view);
        }
        activity.setContentView(form);
    }

    private static void type(EditText view, String text) {
        view.setText(text);
        // Runs whatever the text change left queued on the main looper, so the asserts that follow
        // see its outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rejectsEmptyRequiredFieldAndAcceptsGoodInput() {
        // setup() takes the activity through create, start and resume, so the views below sit in a
        // visible activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText email = new EditText(activity);
        EditText password = new EditText(activity);
        final Button submit = new Button(activity);
        show(activity, email, password, submit);

        ValidatableGroup group = new ValidatableGroup();
        group.addListener(new AbstractValidatableListener() {
            @Override
            public void onValidated(Validatable source, ValidationResult result) {
                // The asserts expect this to follow the whole group: the button stays off with a
                // good e-mail and a 5-character password, and turns on only when both fields pass.
                submit.setEnabled(ValidationResult.isValid(result));
            }
        });
        TextViewValidatable emailField = field(email, group);
        emailField.addValidator(new EmailRule("Not an e-mail"));
        TextViewValidatable passwordField = field(password, group);
        passwordField.addValidator(new MinLengthRule(6, "At least 6 characters"));

        // typed and then cleared: the required rule speaks first and stops the rest
        type(email, "a");
        // Three spaces are expected to count as empty, so the message is "Required" and not the
        // e-mail rule's.
        type(email, "   ");
        assertFalse(emailField.isValid());
        assertEquals("Required", emailField.getResult().getMessage());
        // getError() returns a CharSequence, so it is turned into a String before the comparison.
        assertEquals("Required", String.valueOf(email.getError()));
        assertFalse(submit.isEnabled());

        type(email, "buyer@example.com");
        type(password, "12345");
        assertTrue(emailField.isValid());
        // A null error means the watcher cleared the earlier "Required" from the view.
        assertNull(email.getError());
        // "12345" is 5 characters, one under the MinLengthRule's 6.
        assertEquals("At least 6 characters", passwordField.getResult().getMessage());
        assertFalse(submit.isEnabled());

        type(password, "123456");
        assertTrue(passwordField.isValid());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void twoFieldsEmptiedAfterAGoodSubmitGetTheGroupMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final EditText name = new EditText(activity);
        final EditText city = new EditText(activity);
        Button submit = new Button(activity);
        final TextView error = new TextView(activity);
        show(activity, name, city, submit, error);

        // checked on submit only: the fields have no watcher
        final ValidatableGroup group =
                new ValidatableGroup("Fill in the form", ValidatableGroup.MessageMode.USE_SELF_IF_MULTIPLE);
        for (EditText view : new EditText[] {name, city}) {
            TextViewValidatable validatable = new TextViewValidatable(view);
            validatable.addValidator(new RequiredRule("Required"));
            group.addValidatable(validatable);
        }
        // The assert on "" passes whether getMessage() gives null or an empty string, since a
        // TextView shows null text as empty.
        submit.setOnClickListener(v -> error.setText(group.validate().getMessage()));

        // Without watchers, typing only changes the text, and nothing is validated until the
        // click.
        type(name, "Budi");
        type(city, "Jakarta");
        submit.performClick();
        assertEquals("", error.getText().toString());

        // With both fields empty, two of them fail. The test expects the USE_SELF_IF_MULTIPLE
        // group to give its own message in that case, not a field's "Required".
        type(name, "");
        type(city, "");
        submit.performClick();
        assertEquals("Fill in the form", error.getText().toString());
    }
}

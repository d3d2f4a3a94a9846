/*
 * Builds a report form inside the toolbar activity's container: one radio button per reason from
 * resources, plus a free note field. On submit it checks that a reason is chosen, composes an
 * e-mail to the support address with the reported id in the subject, opens the system chooser for
 * it and closes the form. The app does not send anything itself.
 */
package com.elbelia.fjb.features.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.StringUtils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

/**
 * Report of a listing or a comment: the user picks a reason and may add a note; the report goes
 * to support as an e-mail that names the reported post.
 */
public class ReportActivity extends ToolbarActivity {

    private static final String EXTRA_REPORTED_ID = "com.elbelia.fjb.extras.EXTRA_REPORTED_ID";

    private String reportedId;
    private RadioGroup groupReason;
    private EditText etNote;

    /**
     * The only way to pass the reported id; without it reportedId is null and goes into the
     * subject as null.
     */
    public static Intent newIntent(Context context, String reportedId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(EXTRA_REPORTED_ID, reportedId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.report_title));
        setHomeButtonEnabled(true);
        reportedId = getIntent().getStringExtra(EXTRA_REPORTED_ID);

        ViewGroup container = findViewById(R.id.fragment_container);
        // attachToRoot is true, so this returns the container itself, and the lookups below search
        // the whole container.
        View form = getLayoutInflater().inflate(R.layout.activity_report, container, true);
        groupReason = form.findViewById(R.id.group_report_reason);
        etNote = form.findViewById(R.id.et_report_note);
        for (String reason : getResources().getStringArray(R.array.report_reasons)) {
            RadioButton option = new RadioButton(this);
            // Each option needs its own id so RadioGroup can keep just one checked and report
            // which one it is.
            option.setId(View.generateViewId());
            option.setText(reason);
            groupReason.addView(option);
        }
        TextView txtSubmit = form.findViewById(R.id.txt_report_submit);
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * A reason is required; the note is optional.
     */
    private void submit() {
        // With nothing checked the group returns -1, the lookup finds no view, and the instanceof
        // test below fails.
        View checked = groupReason.findViewById(groupReason.getCheckedRadioButtonId());
        if (!(checked instanceof RadioButton)) {
            showErrorMessage(getString(R.string.report_error_noreason));
            return;
        }
        String reason = ((RadioButton) checked).getText().toString();
        String note = etNote.getText().toString().trim();
        Intent email = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that send e-mail.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.general_support_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_format_subject, reportedId));
        // Reason "Spam" with note "  see photo " gives "Spam", a blank line, then "see photo"; a
        // blank note leaves the reason alone.
        email.putExtra(Intent.EXTRA_TEXT, StringUtils.isBlank(note) ? reason : reason + "\n\n" + note);
        tracker.setSource("");
        startActivity(Intent.createChooser(email, getString(R.string.report_title)));
        // Finishing right after opening the chooser means the form is not shown again on return.
        finish();
    }
}

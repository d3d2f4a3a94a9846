/*
 * Multi-token text field for recipients, where a token ends at any configured split character. The
 * first split character is the one written when inserting. The tokenizer drives completion of the
 * token under the cursor. getObjects re-parses the whole text into Recipients, and addObject
 * appends one with a separator. All of them read splitChars, and getObjects and addObject also
 * read duplicatesAllowed.
 */
package com.elbelia.fjb.features.pm.compose;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recipient field of the compose form: usernames as tokens separated by the split characters
 * ("budi, sari"). The field's text is what is validated; getObjects reads the tokens from it.
 */
public class RecipientCompletionView extends AppCompatMultiAutoCompleteTextView {

    /**
     * Must hold at least one character, because index 0 is read whenever a separator is written or
     * appended.
     */
    private char[] splitChars = {','};
    private boolean duplicatesAllowed = true;
    private boolean completionEnabled = true;

    public RecipientCompletionView(Context context) {
        super(context);
        setTokenizer(new SplitCharTokenizer());
    }

    public RecipientCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new SplitCharTokenizer());
    }

    public void setSplitChar(char[] splitChars) {
        // The array is cloned, so later changes to the caller's array have no effect; the
        // tokenizer reads the field on each call.
        this.splitChars = splitChars.clone();
    }

    /** With false, a recipient already in the field is not taken a second time. */
    public void setInputEnabled(boolean duplicatesAllowed) {
        // Affects only later getObjects and addObject calls; text already in the field is not
        // rewritten.
        this.duplicatesAllowed = duplicatesAllowed;
    }

    /** With false, completing keeps the typed text instead of taking the first suggestion. */
    public void setCompletionEnabled(boolean completionEnabled) {
        this.completionEnabled = completionEnabled;
    }

    @Override
    public void performCompletion() {
        // With completion off, a completion is still taken while the drop-down is showing.
        // Otherwise the call does nothing and the typed text stays.
        if (completionEnabled || isPopupShowing()) {
            super.performCompletion();
        }
    }

    public List<Recipient> getObjects() {
        List<Recipient> recipients = new ArrayList<>();
        StringBuilder token = new StringBuilder();
        // The appended separator closes the last token inside the loop. Example: "budi, sari"
        // becomes "budi, sari," and yields "budi" and "sari" after trimming. In "budi,,sari" the
        // empty middle token is skipped.
        String text = getText().toString() + splitChars[0];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isSplitChar(c)) {
                Recipient recipient = new Recipient(token.toString().trim());
                // With duplicates disallowed, "Budi, budi" yields one recipient, because equals
                // ignores case.
                if (!recipient.getUsername().isEmpty() && (duplicatesAllowed || !recipients.contains(recipient))) {
                    recipients.add(recipient);
                }
                token.setLength(0);
            } else {
                token.append(c);
            }
        }
        return recipients;
    }

    public void addObject(Recipient recipient) {
        // getObjects re-parses the whole field text on every call.
        if (!duplicatesAllowed && getObjects().contains(recipient)) {
            return;
        }
        String text = getText().toString().trim();
        // Example: text "budi" gets ", sari, " appended, giving "budi, sari, ". Text "budi, "
        // trims to "budi,", so only "sari, " is appended.
        boolean needsSplit = !text.isEmpty() && !isSplitChar(text.charAt(text.length() - 1));
        append((needsSplit ? splitChars[0] + " " : "") + recipient.getUsername() + splitChars[0] + " ");
    }

    private boolean isSplitChar(char c) {
        for (char split : splitChars) {
            if (c == split) {
                return true;
            }
        }
        return false;
    }

    /** Tokens end at any split character. */
    private class SplitCharTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            // Walks back to just after the previous split character, then skips leading spaces.
            // Example: in "budi, sa" with the cursor at 8, the walk stops at 5, after the comma,
            // and the space moves the start to 6.
            int i = cursor;
            while (i > 0 && !isSplitChar(text.charAt(i - 1))) {
                i--;
            }
            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            // The token ends at the first split character at or after the cursor, or at the end of
            // the text.
            for (int i = cursor; i < text.length(); i++) {
                if (isSplitChar(text.charAt(i))) {
                    return i;
                }
            }
            return text.length();
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // A completed username gets the first separator and a space, so "sari" becomes "sari,
            // ".
            return text + String.valueOf(splitChars[0]) + " ";
        }
    }
}

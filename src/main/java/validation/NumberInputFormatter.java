package validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import rx.functions.Action0;

/**
 * A <code>TextWatcher</code> which reformats the number entered into a <code>TextView</code>.
 * The thousands place separator (grouping separator) will automatically be applied
 * when the input can be parsed, but will be stripped before the input is parsed
 * <br>
 */
public class NumberInputFormatter implements TextWatcher {

    /* Fields */

    /** The DecimalFormatSymbols instance relevant to this NumberInputFormatter */
    private DecimalFormatSymbols symbols;
    /** The DecimalFormat instance to use for formatting with decimals as necessary */
    private DecimalFormat decimalFormat;
    /** The DecimalFormat instance to use for formatting with no decimals */
    private DecimalFormat integerFormat;

    /**
     * Set in onTextChanged and read in afterTextChanged for the same edit.
     */
    private boolean decimalEntered;
    private final TextView textView;
    private final Action0 callback;

    /* Constructors */

    public NumberInputFormatter(TextView textView, DecimalFormatSymbols symbols) {
        this(textView, symbols, null);
    }

    public NumberInputFormatter(TextView textView, DecimalFormatSymbols symbols, Action0 callback) {
        this.symbols = symbols;
        //  Initialize the number formatters
        decimalFormat = new DecimalFormat("#,###.##", this.symbols);
        // Keeps a trailing separator while typing, e.g. "1234." formats as "1,234.". The pattern
        // keeps at most two fraction digits, so "1.239" becomes "1.24".
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        integerFormat = new DecimalFormat("#,###", this.symbols);

        decimalEntered = false;
        this.textView = textView;
        this.callback = callback;
    }

    /* Public TextWatcher implementation */

    /**
     * Does nothing
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Records whether or not the changed text contains the decimal separator
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String finalString = s.toString();
        // Checks the whole text, not only the inserted characters.
        decimalEntered = finalString.contains(String.valueOf(symbols.getDecimalSeparator()));
    }

    /**
     * Reapplies the number formatting based on whether or not the final text entry resulted
     * in the user inputting a decimal separator or not
     */
    @Override
    public void afterTextChanged(Editable editable) {
        //  Disable this listener and update the text
        textView.removeTextChangedListener(this);
        try {
            int initialLength = textView.getText().length();
            // Grouping separators are stripped, so misplaced ones from editing do not affect the
            // parse.
            String noSeparators = editable.toString().replace(String.valueOf(symbols.getGroupingSeparator()), "");
            // Text without a leading number, including empty text, throws ParseException and is
            // left unchanged.
            Number number = decimalFormat.parse(noSeparators);
            // Read before setText, which resets the cursor.
            int start = textView.getSelectionStart();

            //  Keep the decimal separator only if one was entered
            if (decimalEntered) {
                // Keep the fraction digits typed so far, including trailing zeros
                int fractionDigits = noSeparators.length() - noSeparators.indexOf(symbols.getDecimalSeparator()) - 1;
                decimalFormat.setMinimumFractionDigits(Math.min(fractionDigits, decimalFormat.getMaximumFractionDigits()));
                textView.setText(decimalFormat.format(number));
            } else {
                textView.setText(integerFormat.format(number));
            }

            if (textView instanceof EditText) {
                EditText editText = (EditText) textView;
                int finalLength = editText.getText().length();
                int numberLengthDifference = finalLength - initialLength;
                // Shifts the cursor by the change in length so it stays after the same digit.
                // Example: "1234" with the cursor at 4 becomes "1,234", a difference of 1, so the
                // cursor goes to 5.
                int deltaStart = start + numberLengthDifference;
                // A position of 0 is excluded and falls through to finalLength - 1.
                if (deltaStart > 0 && deltaStart <= finalLength) {
                    editText.setSelection(deltaStart);
                } else {
                    //  Catch cases where an error could occur (like overrunning
                    //  the end of an editText)
                    editText.setSelection(finalLength - 1);
                }
            }
        } catch (NumberFormatException | ParseException e) {
            //  Leave the text as it is if it cannot be parsed
        }

        // Runs whether or not the text parsed, while this watcher is still detached.
        if (callback != null) callback.call();

        //  Re-enable the listener
        textView.addTextChangedListener(this);
    }

}

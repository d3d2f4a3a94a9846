package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the support library's AppCompatAutoCompleteTextView, which MaterialEditText 2.1.4 (served, but
 * built on the support library) extends. The support library is served (appcompat-v7 28.0.0), but
 * it would put a second AppCompat, with the same attributes, beside androidx's; this is androidx's
 * AppCompatAutoCompleteTextView under the old name, as an Android build's jetifier maps it, so MaterialEditText
 * runs on androidx.
 */
public class AppCompatAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {

    public AppCompatAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

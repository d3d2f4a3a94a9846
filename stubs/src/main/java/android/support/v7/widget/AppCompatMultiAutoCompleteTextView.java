package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the support library's AppCompatMultiAutoCompleteTextView, which MaterialEditText 2.1.4 (served, but
 * built on the support library) extends. The support library is served (appcompat-v7 28.0.0), but
 * it would put a second AppCompat, with the same attributes, beside androidx's; this is androidx's
 * AppCompatMultiAutoCompleteTextView under the old name, as an Android build's jetifier maps it, so MaterialEditText
 * runs on androidx.
 */
public class AppCompatMultiAutoCompleteTextView extends androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView {

    public AppCompatMultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

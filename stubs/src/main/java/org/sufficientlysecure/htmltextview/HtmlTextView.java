/*
 * Renders HTML through the framework alone; unlike html-textview, whose own tag handler adds
 * lists, code blocks and tables, those tags get only the framework's treatment here.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for html-textview's HtmlTextView (org.sufficientlysecure:html-textview, not served
 * here): a TextView that renders an HTML string with the framework's Html.fromHtml and makes its
 * links clickable. Only setHtml(String), which the app calls, is provided.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("deprecation")
    public void setHtml(String html) {
        if (html == null) {
            setText(null);
            return;
        }
        setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Shows HTML text in a TextView, from an XML attribute or from setHtmlText, and can drop the
 * underline from links. Both constructors apply the attributes. A non-blank HTML attribute is
 * parsed, and when the underline attribute is false each URLSpan is replaced by a subclass that
 * draws without an underline. Text set later through setHtmlText keeps the default underline.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elbelia.fjb.R;

import app.util.StringUtils;


/**
 * Customized {@link TextView} to handle html text with underline options.
 *
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs, 0);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.HtmlTextView, defStyleAttr, 0);

        try {
            String htmlText = attributes.getString(0);
            // Attribute 0 is the HTML string and attribute 1 is the underline switch, which
            // defaults to true.
            boolean showUnderline = attributes.getBoolean(1, true);

            if (!StringUtils.isBlank(htmlText)) {
                setHtmlText(htmlText);
                if (!showUnderline) {
                    removeUnderlines(this);
                }
            }
        } finally {
            attributes.recycle();
        }
    }

    private void removeUnderlines(TextView textView) {
        // The text is copied into a SpannableString so that spans can be removed and added, and
        // the copy is then set back.
        Spannable span = new SpannableString(textView.getText());
        URLSpan[] urls = span.getSpans(0, span.length(), URLSpan.class);

        for (URLSpan url : urls) {
            int start = span.getSpanStart(url);
            int end = span.getSpanEnd(url);
            span.removeSpan(url);

            // The new span keeps the same URL and range, so only the drawing changes.
            span.setSpan(new URLSpanNoUnderline(url.getURL()), start, end, 0);
        }

        textView.setText(span);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttributes(context, attrs, defStyleAttr);
    }

    public void setHtmlText(String htmlText) {
        setText(Html.fromHtml(htmlText));
    }

    private class URLSpanNoUnderline extends URLSpan {

        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Runs after the parent has set link colour and underline, and overrides only the
            // underline.
            ds.setUnderlineText(false);
        }
    }

}

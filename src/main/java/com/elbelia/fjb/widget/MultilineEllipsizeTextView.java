/*
 * A labelled field that shows either a hint or a wrapped content text, with a divider line beneath
 * it that doubles as an error indicator. Construction inflates the layout and binds the child
 * views through ButterKnife. It also registers a pre-draw hook that trims the content's line count
 * to its height, then applies the label and hint from XML. setText switches between hint and
 * content, while setErrorText and clearError restyle the divider, the error text and the
 * container's bottom padding, keeping hasError in step for callers to query.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbelia.fjb.R;

import app.util.StringUtils;
import androidx.core.content.ContextCompat;

public class MultilineEllipsizeTextView extends LinearLayout {

    private Unbinder unbinder;
    private View view;
    private Context context;
    private boolean hasError;
    @BindView(R.id.txt_label)
    TextView txtLabel;
    @BindView(R.id.txt_hint)
    TextView txtHint;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.container)
    LinearLayout container;

    public MultilineEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // initViews uses getContext() rather than this field. The error methods read the field, so
        // it must be assigned here before they run.
        this.context = context;
        setAttributes(context, attrs, 0);
    }

    public MultilineEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        this.context = context;
        setAttributes(context, attrs, defStyleAttr);
    }

    private void setAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultilineEllipsizeTextView, defStyleAttr, 0);
        try {
            // Index 1 of the styleable array supplies the label and index 0 the hint. Recycling in
            // finally releases the array even if setting the text throws.
            String labelText = typedArray.getString(1);
            txtLabel.setText(labelText);

            String hintText = typedArray.getString(0);
            txtHint.setText(hintText);
        } finally {
            typedArray.recycle();
        }
    }

    private void initViews(){
        view = LinearLayout.inflate(getContext(), R.layout.multiline_ellipsize_textview, this);
        bindViews();
    }

    private void setLineHeight(int lineHeight){
        ViewGroup.LayoutParams lineParams = line.getLayoutParams();
        lineParams.height = lineHeight;
        line.setLayoutParams(lineParams);
    }


    public void bindViews() {
        unbinder = ButterKnife.bind(this, view);
        // The listener stays registered and runs before every draw. The null check turns it into a
        // no-op once unbind has cleared txtContent.
        txtContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Cap the line count to what fits in the view's height so the text ellipsizes
                if (txtContent != null && txtContent.getLayout() != null) {
                    if (txtContent.getLayout().getLineCount() > 2) {
                        // Integer division rounds down, so a height of 100 px with a line height
                        // of 30 px allows 3 lines.
                        int maxLines = txtContent.getHeight()
                                / txtContent.getLineHeight();
                        txtContent.setMaxLines(maxLines);
                    }
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public boolean hasError(){
        return hasError;
    }

    public void clearError(){
        hasError = false;
        // The error styling is undone only while the error text is showing: the divider goes back
        // to grey at normal thickness, and the large bottom padding is restored.
        if(txtError.getVisibility() == VISIBLE && !hasError){
            txtError.setVisibility(GONE);
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.grey4));
            setLineHeight(context.getResources().getDimensionPixelSize(R.dimen.line_size));
            container.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacing_large));
        }
    }

    public void setErrorText(String errorText){
        setLineHeight(context.getResources().getDimensionPixelSize(R.dimen.line_size_large));
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        txtError.setVisibility(VISIBLE);
        txtError.setText(errorText);
        container.setPadding(0, 0, 0, 0);
        hasError = true;
    }

    public void setText(String text){
        // When StringUtils.isBlank reports the text as blank, the hint shows and the content
        // hides; otherwise the reverse. The text is set either way.
        txtHint.setVisibility(StringUtils.isBlank(text)? VISIBLE: GONE);
        txtContent.setVisibility(StringUtils.isBlank(text)? GONE: VISIBLE);
        txtContent.setText(text);
    }

}

/*
 * Horizontal comment bar with a text field, an advanced button and a send button, which reports
 * taps to a QuickReplyListener. Input rules arrive later through setCommentSetting, which installs
 * validators that report to the send views on each text change and caps the input length. Send
 * fires only when txtSend is enabled and a listener is set; after notifying the listener, each tap
 * clears the field's focus.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.fjb.R;

import validation.AbstractValidatable;
import validation.TextViewValidatable;
import validation.ValidatorTextWatcher;

import rules.MinLengthRule;
import rules.RequiredRule;

import viewstate.ViewEnabledListener;

/**
 * Custom view for displaying a form for quick reply.
 */
public class QuickReplyView extends LinearLayout {

    /**
     * Listener for quick reply events.
     */
    public interface QuickReplyListener {
        void onSendComment(String comment);
        
        void onAdvanced();
    }

    @BindView(R.id.txt_advanced) TextView txtAdvanced;
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.txt_send) TextView txtSend;
    @BindView(R.id.container_advanced) RelativeLayout containerAdvanced;
    @BindView(R.id.container_send) RelativeLayout containerSend;

    /**
     * Held so unbindViews can release the bindings; null after that.
     */
    private Unbinder unbinder;
    private QuickReplyListener listener;
    /**
     * Null until setCommentSetting; while null, no validation or length cap is installed.
     */
    private LapakSetting commentSetting;

    public QuickReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        unbinder = ButterKnife.bind(this, inflate(context, R.layout.partial_quick_reply_view, this));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.grey1);
    }

    /**
     * The text is required and needs at least getMin() characters. The result goes to listeners
     * on both txtSend and containerSend. getMax() caps the input length.
     */
    private void setupCommentFilter() {
        if (commentSetting != null) {
            AbstractValidatable<CharSequence> textViewValidatable = new TextViewValidatable(etComment, true, false);
            textViewValidatable.addValidator(new RequiredRule(""));
            textViewValidatable.addValidator(new MinLengthRule(commentSetting.getMin(), ""));
            // Validation runs on each text change through the ValidatorTextWatcher; onSendClicked
            // checks txtSend.isEnabled(), so the send tap depends on the state these listeners
            // give txtSend.
            textViewValidatable.addListener(new ViewEnabledListener(txtSend));
            textViewValidatable.addListener(new ViewEnabledListener(containerSend));

            etComment.addTextChangedListener(new ValidatorTextWatcher(textViewValidatable));
            // The new array replaces any filters on the field, leaving this length cap as the only
            // InputFilter; with a max of 500, a 501st character is not inserted.
            etComment.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(commentSetting.getMax()) });
        }
    }

    /**
     * Clear comment input and remove focus from the field.
     */
    public void clearComment() {
        etComment.setText("");
        etComment.clearFocus();
    }

    /**
     * Unbind views.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Retrieve text from the comment input.
     *
     * @return {@link String} of the comment input text.
     */
    public String getText() {
        return etComment.getText().toString();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.container_advanced)
    void onAdvancedClicked() {
        // Without a listener the tap is ignored and focus stays in the field.
        if(listener != null) {
            listener.onAdvanced();
            etComment.clearFocus();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.container_send)
    void onSendClicked() {
        // The text is read straight from the field and left in place after sending; clearComment
        // empties it.
        if (txtSend.isEnabled()) {
            if (listener != null) {
                listener.onSendComment(etComment.getText().toString());
                etComment.clearFocus();
            }
        }
    }

    /**
     * Each call installs another text watcher alongside any from earlier calls, while the length
     * filter is replaced.
     */
    public void setCommentSetting(LapakSetting commentSetting) {
        this.commentSetting = commentSetting;
        setupCommentFilter();
    }
    
    public void setHint(String hint) {
        etComment.setHint(hint);
    }

    public void setListener(QuickReplyListener listener) {
        this.listener = listener;
    }
}

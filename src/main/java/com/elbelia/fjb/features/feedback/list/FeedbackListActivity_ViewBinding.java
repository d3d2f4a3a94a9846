/*
 * Connects FeedbackListActivity's view fields and button clicks to the views of its layout, and
 * undoes that in unbind. The toolbar must be present. Each filter button is looked up without a
 * requirement, so its field can be null, and a click listener is only attached when the view
 * exists. The views that got listeners are kept so unbind can detach them.
 */
package com.elbelia.fjb.features.feedback.list;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity_ViewBinding;

public class FeedbackListActivity_ViewBinding extends ToolbarPagerActivity_ViewBinding {
    private FeedbackListActivity target;

    private View receivedFeedbackFabView;
    private View sentFeedbackFabView;

    public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no top_toolbar view, because the field is required.
        target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);

        View onFabFilterReceivedFeedbackClickedView = source.findViewById(R.id.fab_filter_received_feedback);
        target.fabFilterReceivedFeedback = Utils.castView(onFabFilterReceivedFeedbackClickedView, R.id.fab_filter_received_feedback, "field 'fabFilterReceivedFeedback'", FloatingActionButton.class);

        // Matches the @Optional click handler: a layout without this button gets no listener and
        // no crash.
        if (onFabFilterReceivedFeedbackClickedView != null) {
            receivedFeedbackFabView = onFabFilterReceivedFeedbackClickedView;
            // The debouncing listener drops rapid repeated taps, so a double tap does not open the
            // filter twice.
            onFabFilterReceivedFeedbackClickedView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onFabFilterReceivedFeedbackClicked();
                }
            });
        }

        View onFabFilterSentFeedbackClickedView = source.findViewById(R.id.fab_filter_sent_feedback);
        target.fabFilterSentFeedback = Utils.castView(onFabFilterSentFeedbackClickedView, R.id.fab_filter_sent_feedback, "field 'fabFilterSentFeedback'", FloatingActionButton.class);

        if (onFabFilterSentFeedbackClickedView != null) {
            sentFeedbackFabView = onFabFilterSentFeedbackClickedView;
            onFabFilterSentFeedbackClickedView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onFabFilterSentFeedbackClicked();
                }
            });
        }
    }

    /**
     * Only one unbind is allowed: the target is cleared first, so a second call throws.
     */
    @Override
    public void unbind() {
        FeedbackListActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.topToolbar = null;
        target.fabFilterReceivedFeedback = null;
        target.fabFilterSentFeedback = null;

        // Detaching the listener releases the lambda's reference to the activity.
        if (receivedFeedbackFabView != null) {
            receivedFeedbackFabView.setOnClickListener(null);
            receivedFeedbackFabView = null;
        }

        if (sentFeedbackFabView != null) {
            sentFeedbackFabView.setOnClickListener(null);
            sentFeedbackFabView = null;
        }

        // The parent binding's fields are released after this class's own fields.
        super.unbind();
    }
}

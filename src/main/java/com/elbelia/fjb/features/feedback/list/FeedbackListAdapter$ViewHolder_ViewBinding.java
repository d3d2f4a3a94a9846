/*
 * Links the six row views of a feedback list item to its ViewHolder fields and clears them on
 * unbind. Every view is required, so a row layout missing any of these ids throws while the holder
 * is being built. After one unbind the target is cleared, and a second call throws
 * IllegalStateException.
 */
package com.elbelia.fjb.features.feedback.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeedbackListAdapter.ViewHolder target;

    public FeedbackListAdapter$ViewHolder_ViewBinding(FeedbackListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtUserRole = Utils.findRequiredViewAsType(source, R.id.txt_user_role, "field 'txtUserRole'", TextView.class);
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
        target.imgFeedback = Utils.findRequiredViewAsType(source, R.id.img_feedback, "field 'imgFeedback'", ImageView.class);
        target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txtFeedback'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedbackListAdapter.ViewHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.txtUserRole = null;
        target.txtUsername = null;
        target.txtDate = null;
        target.txtItemName = null;
        target.imgFeedback = null;
        target.txtFeedback = null;
    }
}

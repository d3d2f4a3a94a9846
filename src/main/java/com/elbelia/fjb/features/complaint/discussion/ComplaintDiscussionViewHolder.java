/*
 * Renders one discussion message row: avatar, sender name, timestamp, text and an optional
 * attached image. The data comes from a Product: its seller gives the sender's name and avatar,
 * its id is read as a time in seconds, and its thumbnail and image give the attachment. Because
 * rows are reused, bindItem sets or clears each view, including the image click handler, on every
 * call.
 */
package com.elbelia.fjb.features.complaint.discussion;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.enums.ComplaintDiscussionRole;
import com.elbelia.fjb.R;

import app.feed.Product;
import app.glide.CornerType;
import app.glide.GlideManager;
import app.util.DateFormatKt;
import app.util.StringUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ComplaintDiscussionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_discussion_profile_picture) ImageView imgProfilePicture;
    @BindView(R.id.txt_discussion_username) TextView txtUsername;
    @BindView(R.id.txt_discussion_timestamp) TextView txtTimestamp;
    @BindView(R.id.txt_discussion_message) TextView txtMessage;
    @BindView(R.id.img_discussion_image) ImageView imgDiscussion;
    @BindView(R.id.divider_bottom) View dividerBottom;

    public ComplaintDiscussionViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private SpannableStringBuilder buildUsername(Context context, Product product) {
        final String username = product.getSeller().getUsername().toString();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        // Admin messages use the formatted admin label around the name, with the label part
        // coloured; other roles show the bare name.
        if (product.getCategory() == ComplaintDiscussionRole.ADMIN) {
            spanBuilder.append(context.getString(R.string.complaintdetail_format_adminusername, username));
            // The span ends at length - username.length() - 1, which assumes the name comes last
            // after one separator. Example: if the text were "Admin: bob" (10 characters, name 3),
            // the span covers 0 to 6, "Admin:", and leaves " bob" uncoloured.
            spanBuilder = StringUtils.applyForegroundColorSpan(spanBuilder, 0, spanBuilder.length() - username.length() - 1,
                    ContextCompat.getColor(context, R.color.black_alpha_87));
        } else {
            spanBuilder.append(username);
        }

        return spanBuilder;
    }

    public void bindItem(Context context, final Product product, final ImageClickListener listener) {
        // The avatar is cropped to a circle, grey while loading, and shows the default avatar on
        // failure.
        GlideManager.with(context)
                .asDrawable(product.getSeller().getAvatar().getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.placeholder_avatar)
                .circleCrop()
                .into(imgProfilePicture);

        txtUsername.setText(buildUsername(context, product));

        // The product id is taken as a time in seconds and formatted with this pattern.
        txtTimestamp.setText(DateFormatKt.formatWithDefaults(product.getId(), TimeUnit.SECONDS, "dd MMM yyyy, HH:mm"));

        txtMessage.setText(product.getDescription());

        // Only the thumbnail decides whether the attachment shows; the full image is read only on
        // tap and is not checked here.
        if (product.getThumbnail() != null) {
            GlideManager.with(context)
                    .asDrawable(product.getThumbnail().getUrl())
                    .placeholder(R.color.grey1)
                    .error(R.drawable.ic_elbelia_fjb)
                    .roundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_xsmall), 0, CornerType.ALL)
                    .into(imgDiscussion);

            imgDiscussion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds single-item lists and passes position 0, so the preview
                    // opens on this one image.
                    List<Image> thumbnails = new ArrayList<>(1);
                    List<Image> fulls = new ArrayList<>(1);
                    thumbnails.add(product.getThumbnail());
                    fulls.add(product.getImage());

                    listener.onImageClick(thumbnails, fulls, 0);
                }
            });

            imgDiscussion.setVisibility(View.VISIBLE);

        } else {
            // Clearing the handler stops a reused row without an image from opening the previous
            // row's picture.
            imgDiscussion.setOnClickListener(null);
            imgDiscussion.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the bound divider for the caller to adjust; this holder never changes it.
     */
    public View getDividerBottom() {
        return dividerBottom;
    }

    /**
     * Gets the single-item lists built by the image click handler.
     */
    public interface ImageClickListener {
        void onImageClick(List<Image> imageThumbnail, List<Image> imageFull, int position);
    }
}

/*
 * Holds the views of one social media row and fills them from a SocialMediaVM in bind. A connected
 * row shows the username and the disconnect label. An unconnected row shows the capitalized
 * platform id and the connect label, with the icon and name set disabled. The adapter attaches the
 * click listener to txtConnection.
 */
package com.elbelia.fjb.features.socialmedia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import app.util.StringUtils;

/**
 * A view holder of a social media
 */
public class SocialMediaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used only to resolve the connect or disconnect label string.
     */
    private Context context;

    @BindView(R.id.img_social_media)
    ImageView imgSocialMedia;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_connection)
    TextView txtConnection;

    public SocialMediaViewHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(SocialMediaVM vm) {
        boolean isConnected = vm.isConnected();
        imgSocialMedia.setImageResource(vm.getSocialMediaType().getSocialMediaDrawableResId());
        // The enabled state follows the connection, so the icon and the name both take their
        // disabled state when the account is not connected.
        imgSocialMedia.setEnabled(isConnected);
        if (isConnected) {
            txtUsername.setText(vm.getUsername());
        } else {
            // With no connected account, the platform id is shown capitalized in place of a
            // username.
            txtUsername.setText(StringUtils.capitalize(vm.getSocialMediaType().getSocialMediaId()));
        }
        txtUsername.setEnabled(isConnected);
        txtConnection.setText(context.getString(isConnected
                ? R.string.socialmedia_label_disconnect
                : R.string.socialmedia_label_connect));
    }
}

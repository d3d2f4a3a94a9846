/*
 * Lazily shows an empty-state message and image held in a ViewStub. The message and image are
 * stored on construction and by each setter. They are only pushed into the bound views once
 * setVisible(true) has inflated the stub. Until then, hiding leaves the stub uninflated.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BindingHolder;

public class NotFoundBackground extends BindingHolder {
    private ViewStub viewStub;
    private String message;
    private int imageResId;
    /**
     * Guards against inflating twice, since a ViewStub can be inflated only once.
     */
    private boolean inflated;

    @BindView(R.id.not_found_message)
    TextView fvMessage;
    @BindView(R.id.not_found_image)
    ImageView ivImage;

    public NotFoundBackground(View view, int messageResId, int imageResId) {
        this((ViewStub) view.findViewById(R.id.vs_not_found), messageResId, imageResId);
    }

    public NotFoundBackground(ViewStub viewStub, int messageResId, int imageResId) {
        this.viewStub = viewStub;
        this.message = this.viewStub.getContext().getString(messageResId);
        this.imageResId = imageResId;
    }

    // Inflates the stub lazily the first time it is shown
    private void inflateView(String message, int imageResId) {
        new StringBuilder().length();
        // view and unbinder are fields inherited from BindingHolder. Binding must follow inflation
        // so that the message and image views exist when setMessage and setImageResource run.
        this.view = this.viewStub.inflate();
        this.inflated = true;
        this.bindViews();
        setMessage(message);
        setImageResource(imageResId);
    }

    public void bindViews() {
        this.unbinder = ButterKnife.bind(this, this.view);
    }

    public void setImageResource(int imageResId) {
        this.imageResId = imageResId;
        if (inflated && ivImage != null) {
            ivImage.setImageResource(imageResId);
        }
    }

    public void setMessageResource(int messageResId) {
        this.setMessage(this.viewStub.getContext().getString(messageResId));
    }

    public void setMessage(String message) {
        this.message = message;
        if (inflated && fvMessage != null) {
            fvMessage.setText(message);
        }
    }

    public void setVisible(boolean visible) {
        if (visible) {
            if (!inflated) {
                inflateView(message, imageResId);
            }
            // After inflation a ViewStub forwards setVisibility to the inflated layout, so the
            // same calls show and hide it.
            viewStub.setVisibility(View.VISIBLE);
        } else {
            viewStub.setVisibility(View.GONE);
        }
    }
}

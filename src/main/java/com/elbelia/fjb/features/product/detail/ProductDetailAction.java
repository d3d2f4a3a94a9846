/*
 * Drives the action row of the product detail screen. After binding, updateVisibility uses
 * ownership, the bump permission and the thread's state to decide which action containers show and
 * whether bump is enabled. Each container's click is then forwarded to a ProductDetailListener. No
 * action container is shown for a thread that is not open.
 */
package com.elbelia.fjb.features.product.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.enums.ThreadType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BindingHolder;

import app.feed.FjbThread;

public class ProductDetailAction extends BindingHolder {

    @BindView(R.id.container_action_message)
    View containerMessage;
    @BindView(R.id.container_action_favorite)
    View containerFavorite;
    @BindView(R.id.container_action_reply)
    View containerReply;
    @BindView(R.id.container_action_share)
    View containerShare;
    @BindView(R.id.container_action_bump)
    View containerBump;
    @BindView(R.id.container_action_edit)
    View containerEdit;

    @BindView(R.id.txt_action_bump)
    TextView txtBump;
    @BindView(R.id.txt_action_favorite)
    TextView txtFavorite;

    /**
     * May stay null; every click handler checks for null and then does nothing.
     */
    private ProductDetailListener listener;

    public ProductDetailAction(View view) {
        this.view = view;
        bindViews();
    }

    public void bindViews() {
        unbinder = ButterKnife.bind(this, view);
    }

    public void setListener(ProductDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Owners of an open thread see share, bump and edit; other users see message, favorite and
     * reply. For example, an owner with bump allowed, a prefix that is not sold out and a stock of
     * 0 gets a visible but disabled bump with the disabled icon. Edit appears only for FJB_LAPAK.
     */
    public void updateVisibility(boolean isOwner, boolean isBumpAllowed, FjbThread fjbThread) {
        Prefix prefix = fjbThread.getPrefix();
        int threadStock = fjbThread.getStock();
        boolean isFavorite = fjbThread.isSubscribed();
        ThreadType threadType = fjbThread.getThreadType();
        boolean isOpened = fjbThread.isOpen();

        containerMessage.setVisibility(isOpened && !isOwner ? View.VISIBLE : View.GONE);
        containerFavorite.setVisibility(isOpened && !isOwner ? View.VISIBLE : View.GONE);
        // The favorite icon follows the subscription state even when its container is hidden.
        txtFavorite.setCompoundDrawablesWithIntrinsicBounds(isFavorite ? R.drawable.ic_favorite_active : R.drawable.ic_favorite_grey, 0, 0, 0);
        containerReply.setVisibility(isOpened && !isOwner ? View.VISIBLE : View.GONE);
        containerShare.setVisibility(isOpened && isOwner ? View.VISIBLE : View.GONE);
        containerBump.setVisibility(isOpened && isOwner
                && isBumpAllowed
                && !prefix.isSoldOutOrGotIt() ? View.VISIBLE : View.GONE);
        // Bump is enabled based only on the open state and stock, apart from whether its container
        // is visible.
        txtBump.setEnabled(isOpened && threadStock > 0);
        containerBump.setEnabled(isOpened && threadStock > 0);
        if (isOpened && threadStock > 0) {
            txtBump.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bump_dark, 0, 0, 0);
        } else {
            txtBump.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bump_disabled, 0, 0, 0);
        }
        containerEdit.setVisibility(isOpened && isOwner && threadType == ThreadType.FJB_LAPAK ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.container_action_bump)
    void onClickBump() {
        if (listener != null) {
            listener.onBumpClicked();
        }
    }

    @OnClick(R.id.container_action_edit)
    void onClickEdit() {
        if (listener != null) {
            listener.onEditClicked();
        }
    }

    @OnClick(R.id.container_action_favorite)
    void onClickFavorite() {
        if (listener != null) {
            listener.onFavoriteClicked();
        }
    }

    @OnClick(R.id.container_action_message)
    void onClickMessage() {
        if (listener != null) {
            listener.onMessageClicked();
        }
    }

    @OnClick(R.id.container_action_reply)
    void onClickReply() {
        if (listener != null) {
            listener.onClickReply();
        }
    }

    @OnClick(R.id.container_action_share)
    void onClickShare() {
        if (listener != null) {
            listener.onShareClicked();
        }
    }

    /**
     * Set through setListener; each method matches the click of one action container.
     */
    public interface ProductDetailListener {
        void onBumpClicked();
        void onEditClicked();
        void onFavoriteClicked();
        void onMessageClicked();
        void onClickReply();
        void onShareClicked();
    }
}

/*
 * Binds a paged list of cart entries to rows showing the seller, the item thumbnail, a sale-type
 * label, and either an offered price or a quantity editor with increment and decrement buttons
 * capped by ListingLimits.maxQuantity. Quantity edits are written back into each CheckoutItem, so
 * a row rebinds with the value the user left there. Selection is kept twice: in each item's
 * checked flag and in selectedKeys, which is keyed by entry title. Row taps are not handled here.
 * Each one resolves the row's adapter position at click time and is passed to the
 * CheckoutActionListener, which owns navigation, title updates and payment.
 */
package com.elbelia.fjb.features.checkout.list;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.SaleType;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.ItemAdapter;

import app.feed.CursoredList;
import app.feed.ForumEntry;
import app.feed.ForumEntryStats;
import app.feed.ShopItem;
import app.core.ListingLimits;
import app.glide.GlideManager;
import app.util.AndroidUtils;
import app.util.StringUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class CheckoutListAdapter extends ItemAdapter<CursoredList<CheckoutItem>, CheckoutItemViewHolder> {

    private final Context context;
    private final LapakSetting lapakSetting;
    private final PriceSetting priceSetting;

    private CheckoutActionListener listener;
    /**
     * Created in the constructor, so it is never null. addItems merges pages into it.
     */
    private CursoredList<CheckoutItem> items;

    /**
     * Stays null until the first addItems call with clear set to true. clearItems and hasSelection
     * dereference it without a check. The LinkedHashSet keeps titles in click order, and two
     * entries with the same title share one key.
     */
    private Set<String> selectedKeys;

    public interface CheckoutActionListener {

        void openProductDetail(int position);

        void updateTitle();

        void openSellerProfile(int position);

        void onPayNow(int position, int quantity);

    }

    public CheckoutListAdapter(Context context, LapakSetting lapakSetting, PriceSetting priceSetting) {
        this.context = context;
        this.lapakSetting = lapakSetting;
        this.priceSetting = priceSetting;

        items = new CursoredList<>();
    }

    public void setListener(CheckoutActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasMoreItems() {
        return items.hasMore();
    }

    @Override
    public int getItemCount() {
        return items.getItems().size();
    }

    @Override
    public void addItems(CursoredList<CheckoutItem> items, boolean clear) {
        if (clear) {
            // A fresh set sized to the incoming page replaces the old one. A reference obtained
            // earlier from getSelectedKeys keeps the old contents.
            selectedKeys = new LinkedHashSet<>(items.size());
        }

        this.items.update(items, clear);
    }

    public void clearItems() {
        selectedKeys.clear();
        this.items.clear();
    }

    /**
     * Resets both the key set and every item's flag, then redraws so the checkboxes show
     * unchecked. It does nothing before the first cleared page.
     */
    public void clearSelection() {
        if (selectedKeys != null) {
            selectedKeys.clear();
            for (CheckoutItem item : items.getItems()) {
                item.setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public CursoredList<CheckoutItem> getData() {
        return items;
    }

    /**
     * Returns the live set, which the fragment hands to the presenter for deletion.
     */
    public Set<String> getSelectedKeys() {
        return selectedKeys;
    }

    public boolean hasItems() {
        return !items.getItems().isEmpty();
    }

    public boolean hasSelection() {
        return !selectedKeys.isEmpty();
    }

    private void bindUser(CheckoutItemViewHolder holder, User user) {
        // Avatar
        Image avatar = user.getAvatar();
        // A missing avatar is passed as an empty string, so the loader still receives a string.
        GlideManager.with(context)
                .asDrawable(avatar == null ? "" : avatar.getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .centerCrop()
                .into(holder.imgUserProfPict);

        // Assumes getDetail() is non-null. The verified badge is hidden with GONE, so it takes no
        // space.
        boolean isSeller = user.getDetail().isVerifiedSeller();
        holder.imgVsl.setVisibility(isSeller ? View.VISIBLE : View.GONE);

        // Name
        holder.txtUsername.setText(user.getUsername());
    }

    @Override
    public void onBindViewHolder(CheckoutItemViewHolder holder, int position) {
        CheckoutItem item = items.getItem(position);
        // Restored from the item because holders are reused across positions.
        holder.cbRemove.setChecked(item.isChecked());

        User user = item.getItem().getCategory().getAuthor();
        bindUser(holder, user);

        bindItem(holder, item);
    }

    private void bindItem(CheckoutItemViewHolder holder, CheckoutItem item) {
        ForumEntry forumEntry = item.getItem();
        ShopItem shopItem = forumEntry.getCategory();
        // The type label and editability follow the entry's kind, but the price branch below
        // follows the entry's runtime type.
        boolean isNego = forumEntry.getKind() == SaleType.NEGO;
        // The cap depends on the adapter's settings and the discounted unit price. Both
        // bindBuyNowItem and the click handlers use it.
        int maxQuantity = ListingLimits.maxQuantity(
                lapakSetting,
                priceSetting,
                shopItem.getDiscountedPrice()
        );

        Image thumbnail = shopItem.getThumbnail();
        GlideManager.with(context)
                .asDrawable(thumbnail == null ? "" : thumbnail.getUrl())
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(holder.imgItemThumbnail);

        holder.txtType.setText(context.getString(isNego
                ? R.string.checkoutlist_label_type_nego
                : R.string.checkoutlist_label_type_buynow));
        holder.txtItemTitle.setText(shopItem.getTitle());
        holder.setEditable(!isNego);
        // The previous row's watcher is detached before the amount is set. Otherwise setting the
        // text on a recycled holder could write into the item that row showed before.
        if (holder.orderAmountWatcher != null) {
            holder.etOrderAmount.removeTextChangedListener(holder.orderAmountWatcher);
        }
        holder.setOrderAmount(item.getQuantity());
        holder.setMaxAmountLength(maxQuantity);

        // The offer branch installs no watcher or click handlers, so a holder reused from a
        // buy-now row keeps its old button listeners.
        if (forumEntry instanceof ForumEntryStats) {
            bindNegoItem(holder, forumEntry);
        } else {
            bindBuyNowItem(holder, item, maxQuantity);
        }
    }

    private void bindBuyNowItem(CheckoutItemViewHolder holder, final CheckoutItem item, final int maxQuantity) {
        final long price = item.getItem().getCategory().getDiscountedPrice();
        final int quantity = item.getQuantity();

        String formattedPrice = StringUtils.formatCurrency(price, new Locale("in"));
        holder.txtInitialPrice.setText(formattedPrice);
        // Initial control state matches bindQuantityControls. For example, quantity 1 with a cap
        // of 5 enables increment and disables decrement.
        holder.setTotalPrice(price, quantity);
        holder.imgIncrementAmount.setImageResource(
                quantity < maxQuantity ? R.drawable.ic_increment_teal : R.drawable.ic_increment_disabled
        );
        holder.imgIncrementAmount.setEnabled(quantity < maxQuantity);
        holder.imgDecrementAmount.setImageResource(
                quantity > 1 ? R.drawable.ic_decrement_teal : R.drawable.ic_decrement_disabled
        );
        holder.imgDecrementAmount.setEnabled(quantity > 1);

        holder.txtShippingNotIncluded.setVisibility(View.VISIBLE);
        // Padding is reset here because nego rows add a bottom padding and holders are recycled
        // between the two kinds.
        holder.txtItemTitle.setPadding(0, 0, 0, 0);

        // Only a focused field syncs typed text into the item. Programmatic setText calls from
        // binding happen while it is unfocused, so the watcher skips them.
        holder.etOrderAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                item.setNeedsSync(hasFocus);
            }
        });
        holder.orderAmountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!item.isNeedsSync()) {
                    return;
                }

                // Empty or non-numeric text counts as 1. A typed 0 is rewritten to "1". needsSync
                // is dropped around that setText so the nested afterTextChanged returns at once
                // instead of re-entering, then restored.
                int quantity = AndroidUtils.parseIntOrDefault(s.toString(), 1);
                if (quantity == 0) {
                    item.setNeedsSync(false);
                    holder.etOrderAmount.setText(String.valueOf(1));
                    item.setNeedsSync(true);
                    quantity = 1;
                }
                // There is no upper clamp here. An amount above the cap only disables increment,
                // and the fragment rejects it at pay time.
                updateQuantityControls(CheckoutListAdapter.this, holder, price, quantity, maxQuantity);
                item.setQuantity(quantity);
                item.setOrderAmountChanged(true);
            }
        };
        holder.etOrderAmount.addTextChangedListener(holder.orderAmountWatcher);

        holder.imgIncrementAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than item.getQuantity(), so typed but unsynced text is
                // honoured. For example, a field showing "3" becomes 4. Buttons are disabled at 1
                // and at the cap, which keeps clicks within range.
                String currentValue = holder.etOrderAmount.getText().toString();
                int currentValueInt = AndroidUtils.parseIntOrDefault(currentValue, 1);
                currentValueInt++;

                // If the field still has focus, this setText also runs the watcher, which marks
                // orderAmountChanged as well.
                holder.etOrderAmount.setText(String.valueOf(currentValueInt));
                item.setQuantityChanged(true);
                item.setQuantity(currentValueInt);
                updateQuantityControls(CheckoutListAdapter.this, holder, price, currentValueInt, maxQuantity);
            }
        });

        holder.imgDecrementAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentValue = holder.etOrderAmount.getText().toString();
                int currentValueInt = AndroidUtils.parseIntOrDefault(currentValue, 1);
                currentValueInt--;

                holder.etOrderAmount.setText(String.valueOf(currentValueInt));
                item.setQuantityChanged(true);
                item.setQuantity(currentValueInt);
                updateQuantityControls(CheckoutListAdapter.this, holder, price, currentValueInt, maxQuantity);
            }
        });
    }

    /**
     * A static bridge that reaches the private binder through an explicit adapter reference. The
     * anonymous watcher calls it with CheckoutListAdapter.this.
     */
    static void updateQuantityControls(CheckoutListAdapter adapter, CheckoutItemViewHolder holder, long price, int quantity, int maxQuantity) {
        adapter.bindQuantityControls(holder, price, quantity, maxQuantity);
    }

    /**
     * The displayed offer is the sum of three ForumEntryStats counters. onPayNow sends the same
     * sum as the checkout price.
     */
    private void bindNegoItem(CheckoutItemViewHolder holder, ForumEntry item) {
        ForumEntryStats negoItem = (ForumEntryStats) item;

        // Seller's initial asking price
        String stringPrice = StringUtils.formatCurrency(negoItem.getCategory().getDiscountedPrice(),
                new Locale("in"));
        holder.txtInitialPrice.setText(stringPrice);

        // Price offer you set
        holder.setNewPrice(negoItem.getViewCount() + negoItem.getReplyCount() + negoItem.getLastViewed());

        holder.txtShippingNotIncluded.setVisibility(View.GONE);
        // Nego rows hide the shipping note and add bottom spacing under the title instead.
        holder.txtItemTitle.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.spacing_2xsmall));
    }

    /**
     * Recomputes the total and button states after any change. A quantity at or above maxQuantity
     * disables increment, and a quantity of 1 or less disables decrement.
     */
    private void bindQuantityControls(CheckoutItemViewHolder holder, long price, int quantity, int maxQuantity) {
        holder.setTotalPrice(price, quantity);
        holder.imgIncrementAmount.setImageResource(
                quantity < maxQuantity ? R.drawable.ic_increment_teal : R.drawable.ic_increment_disabled
        );
        holder.imgIncrementAmount.setEnabled(quantity < maxQuantity);
        holder.imgDecrementAmount.setImageResource(
                quantity > 1 ? R.drawable.ic_decrement_teal : R.drawable.ic_decrement_disabled
        );
        holder.imgDecrementAmount.setEnabled(quantity > 1);
    }

    @Override
    public CheckoutItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_checkout_list, parent, false);
        final CheckoutItemViewHolder holder = new CheckoutItemViewHolder(inflate);

        // Click handlers are attached once per holder. Each looks up its position when clicked,
        // and -1 (no position, as while the row is being removed) is ignored.
        holder.txtPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        // Sends the amount currently in the field, which may differ from the
                        // item's stored quantity.
                        listener.onPayNow(position, holder.getOrderAmount());
                    }
                }
            }
        });

        holder.cbRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other handlers, the selection toggle does nothing at all without a
                // listener. It flips state from the item's flag, not the checkbox's.
                int position = holder.getAdapterPosition();
                if (listener != null && position != -1) {
                    CheckoutItem item = items.getItem(position);
                    if (item.isChecked()) {
                        selectedKeys.remove(item.getItem().getTitle());
                        item.setChecked(false);
                    } else {
                        selectedKeys.add(item.getItem().getTitle());
                        item.setChecked(true);
                    }

                    listener.updateTitle();
                }
            }
        });

        holder.imgUserProfPict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        listener.openSellerProfile(position);
                    }
                }
            }
        });

        holder.txtUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        listener.openSellerProfile(position);
                    }
                }
            }
        });

        holder.imgItemThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        listener.openProductDetail(position);
                    }
                }
            }
        });

        holder.txtItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        listener.openProductDetail(position);
                    }
                }
            }
        });

        return holder;
    }

}

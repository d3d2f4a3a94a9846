/*
 * Shows a buy-now dialog for one item. Builder collects the image URL, title, price, quantity and
 * maximum quantity, and newInstance stores them in the fragment's arguments. onCreateView then
 * inflates the layout, binds the button handlers and creates a ViewHolder, which bindArguments
 * fills from those arguments. While the dialog is shown, typing a quantity recomputes the total as
 * price times quantity, and the two buttons forward to a BuyNowListener set by the caller. The
 * ViewHolder exists only between onCreateView and onDestroyView, so getQuantity must be called in
 * that window.
 */
package com.elbelia.fjb.features.product.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BindingHolder;
import com.elbelia.fjb.base.ButterKnifeFragment;

import app.glide.GlideManager;
import app.util.NumberParser;
import app.util.StringUtils;

public class BuyNowDialog extends ButterKnifeFragment {

    private static final String TAG = BuyNowDialog.class.getName();
    private static final String BUNDLE_ITEM_IMAGE_URL = "BUNDLE_ITEM_IMAGE_URL";
    private static final String BUNDLE_ITEM_TITLE = "BUNDLE_ITEM_TITLE";
    private static final String BUNDLE_ITEM_PRICE = "BUNDLE_ITEM_PRICE";
    private static final String BUNDLE_ITEM_QUANTITY = "BUNDLE_ITEM_QUANTITY";
    private static final String BUNDLE_ITEM_MAX_QUANTITY = "BUNDLE_ITEM_MAX_QUANTITY";

    /**
     * Null before onCreateView runs; after onDestroyView its view fields have been nulled by
     * unbind.
     */
    private ViewHolder viewHolder;
    private BuyNowListener listener;

    private void bindArguments(ViewHolder viewHolder, Bundle args) {
        long price = args.getLong(BUNDLE_ITEM_PRICE);
        int quantity = args.getInt(BUNDLE_ITEM_QUANTITY);
        int maxQuantity = args.getInt(BUNDLE_ITEM_MAX_QUANTITY);

        GlideManager.with(getContext())
                .asDrawable(args.getString(BUNDLE_ITEM_IMAGE_URL))
                .placeholder(R.color.grey1)
                .error(R.drawable.ic_elbelia_fjb)
                .into(viewHolder.getThumbnailView());
        // A missing or null title becomes an empty string through getString's default.
        viewHolder.setTitle(args.getString(BUNDLE_ITEM_TITLE, ""));
        viewHolder.setPrice(price);
        viewHolder.setQuantity(quantity);
        // setQuantity's setText already fires the quantity watcher, which computes the total from
        // the price stored on the line before. This call sets the same total explicitly.
        viewHolder.updateTotalPrice(price, quantity);
        // A maximum of 0 or less, which is the Builder default, leaves the field without a length
        // filter.
        if (maxQuantity > 0) {
            viewHolder.setMaxQuantity(maxQuantity);
        }
    }

    /**
     * Fields never set on the Builder are stored as null or 0. Keeping the values in arguments
     * lets a recreated fragment rebuild the same view.
     */
    protected static BuyNowDialog newInstance(Builder builder) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_ITEM_IMAGE_URL, builder.imageUrl);
        args.putString(BUNDLE_ITEM_TITLE, builder.title);
        args.putInt(BUNDLE_ITEM_QUANTITY, builder.quantity);
        args.putLong(BUNDLE_ITEM_PRICE, builder.price);
        args.putInt(BUNDLE_ITEM_MAX_QUANTITY, builder.maxQuantity);

        BuyNowDialog dialog = new BuyNowDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public int getQuantity() {
        // Reads the EditText on each call, so it returns what is typed now, not the initial
        // quantity.
        return viewHolder.getQuantity();
    }

    public void setListener(BuyNowListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_buy_now, container, false);
        // This binding attaches the two button handlers to the fragment. The ViewHolder below
        // makes its own binding for its fields and the quantity watcher.
        unbinder = ButterKnife.bind(this, root);
        viewHolder = new ViewHolder(root);

        Bundle args = getArguments();
        if (args != null) {
            bindArguments(viewHolder, args);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        // Releases the holder's view fields and removes its quantity watcher.
        viewHolder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.txt_pay_now)
    void onPayNowClicked() {
        if (listener != null) {
            listener.onPayNow();
        }
    }

    @OnClick(R.id.txt_shop_more)
    void onShopMoreClicked() {
        if (listener != null) {
            listener.onShopMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            d.setCancelable(true);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void showIfNotAdded(FragmentManager manager) {
        // Skips show when a fragment is already registered under the same TAG, so repeated calls
        // don't stack dialogs.
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment == null) {
            show(manager, TAG);
        }
    }

    public static class Builder {

        private String imageUrl;
        private String title;
        private int quantity;
        private long price;
        private int maxQuantity;

        public BuyNowDialog build() {
            return BuyNowDialog.newInstance(this);
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setPrice(long price) {
            this.price = price;
            return this;
        }

        public Builder setMaxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
            return this;
        }
    }

    public static class ViewHolder extends BindingHolder {

        @BindView(R.id.img_item_thumbnail)
        ImageView imgItemThumbnail;
        @BindView(R.id.txt_item_title)
        TextView txtItemTitle;
        @BindView(R.id.et_quantity)
        EditText etQuantity;
        @BindView(R.id.txt_total_price)
        TextView txtTotalPrice;

        private long price;

        public ViewHolder(View view) {
            this.view = view;
            bindViews();
        }

        public void bindViews() {
            unbinder = ButterKnife.bind(this, view);
        }

        public int getQuantity() {
            return NumberParser.parseIntOrDefault(etQuantity.getText().toString(), 0);
        }

        public ImageView getThumbnailView() {
            return imgItemThumbnail;
        }

        public void setMaxQuantity(int maxQuantity) {
            // Limits the number of digits, not the value. A maximum of 150 gives "150", length 3,
            // so LengthFilter(3). Any filters already on the field are replaced.
            int length = String.valueOf(maxQuantity).length();
            etQuantity.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            etQuantity.setText(String.valueOf(quantity));
            etQuantity.setSelection(etQuantity.getText().length());
        }

        public void setTitle(String title) {
            txtItemTitle.setText(title);
        }

        public void setTotalPrice(long totalPrice) {
            txtTotalPrice.setText(StringUtils.formatRupiah(totalPrice));
        }

        public void updateTotalPrice(long price, int quantity) {
            // quantity is widened to long before the multiply, so a price of 25000 and a quantity
            // of 3 give 75000 without int overflow.
            long priceTotal = price * quantity;
            setTotalPrice(priceTotal);
        }

        @OnTextChanged(R.id.et_quantity)
        void onTextChangedQuantity(CharSequence s) {
            // Uses the price saved by setPrice, with 0 passed as the parser's default for text it
            // cannot read.
            int quantity = NumberParser.parseIntOrDefault(s.toString(), 0);
            updateTotalPrice(price, quantity);
        }
    }

    public interface BuyNowListener {
        void onPayNow();
        void onShopMore();
    }
}

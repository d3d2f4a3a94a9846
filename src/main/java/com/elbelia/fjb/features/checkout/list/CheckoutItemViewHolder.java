/*
 * Holds the views of one checkout list row and switches its quantity display between two modes. In
 * editable mode the EditText and the increment and decrement images show; otherwise a plain
 * TextView shows. setEditable chooses the mode, setOrderAmount writes into the matching view, and
 * getOrderAmount reads back by checking which view is visible. Prices are formatted through
 * StringUtils.formatCurrency, and setTotalPrice multiplies a unit price by the quantity first.
 */
package com.elbelia.fjb.features.checkout.list;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;

import java.util.Locale;

public class CheckoutItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_user_prof_pict) ImageView imgUserProfPict;
    @BindView(R.id.txt_username) TextView txtUsername;
    @BindView(R.id.txt_type) TextView txtType;
    @BindView(R.id.cb_remove) CheckBox cbRemove;
    @BindView(R.id.img_item_thumbnail) ImageView imgItemThumbnail;
    @BindView(R.id.img_vsl) ImageView imgVsl;
    @BindView(R.id.txt_item_title) TextView txtItemTitle;
    @BindView(R.id.txt_order_amount) TextView txtOrderAmount;
    @BindView(R.id.img_increment_amount) ImageView imgIncrementAmount;
    @BindView(R.id.et_order_amount) EditText etOrderAmount;
    @BindView(R.id.img_decrement_amount) ImageView imgDecrementAmount;
    @BindView(R.id.txt_initial_price) TextView txtInitialPrice;
    @BindView(R.id.txt_new_price) TextView txtNewPrice;
    @BindView(R.id.container_price) LinearLayout containerTotalPrice;
    @BindView(R.id.txt_shipping_not_included) TextView txtShippingNotIncluded;
    @BindView(R.id.txt_pay_now) TextView txtPayNow;
    /**
     * False until setEditable is called, so setOrderAmount writes to the read-only TextView by
     * default.
     */
    private boolean editable;
    /** The quantity watcher of the item last bound here, removed before the next bind. */
    TextWatcher orderAmountWatcher;

    public CheckoutItemViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; the fields are null until this call, so it
        // must come before any other method.
        ButterKnife.bind(this, itemView);
    }

    public int getOrderAmount() {
        // The source is chosen by visibility, not by the editable flag; the two agree only because
        // setEditable sets both.
        if (etOrderAmount.getVisibility() == View.VISIBLE) {
            // An empty input counts as a single item.
            if (StringUtils.isBlank(etOrderAmount.getText().toString())) {
                return 1;
            }

            // The text must be a decimal integer, for example "3" gives 3; any other text makes
            // Integer.parseInt throw NumberFormatException.
            return Integer.parseInt(etOrderAmount.getText().toString());
        } else {
            // The read-only TextView is parsed with no blank fallback, so it must already hold a
            // number, as set by setOrderAmount.
            return Integer.parseInt(txtOrderAmount.getText().toString());
        }
    }

    public void setMaxAmountLength(int length) {
        // The limit becomes the digit count of the given value, for example 150 gives "150" and a
        // limit of three characters.
        length = String.valueOf(length).length();
        // setFilters replaces any filters the EditText already had with this single length filter.
        etOrderAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setNewPrice(long price) {
        // The amount is formatted with a Locale built from the language code "in".
        txtNewPrice.setText(StringUtils.formatCurrency(price, new Locale("in")));
    }

    public void setTotalPrice(long total, int orderAmount) {
        // The int quantity is widened to long before multiplying, for example 25000 × 3 gives
        // 75000, which is then formatted as the new price.
        setNewPrice(total * orderAmount);
    }

    public void setOrderAmount(int orderAmount) {
        // Only the view for the current mode is updated; the hidden one keeps its old text.
        if (editable) {
            etOrderAmount.setText(String.valueOf(orderAmount));
        } else {
            txtOrderAmount.setText(String.valueOf(orderAmount));
        }
    }

    /**
     * Switches which views are visible and sets the flag that setOrderAmount reads; GONE also
     * removes the hidden views from the layout.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            imgIncrementAmount.setVisibility(View.VISIBLE);
            imgDecrementAmount.setVisibility(View.VISIBLE);
            etOrderAmount.setVisibility(View.VISIBLE);
            txtOrderAmount.setVisibility(View.GONE);
        } else {
            imgIncrementAmount.setVisibility(View.GONE);
            imgDecrementAmount.setVisibility(View.GONE);
            etOrderAmount.setVisibility(View.GONE);
            txtOrderAmount.setVisibility(View.VISIBLE);
        }
    }
}

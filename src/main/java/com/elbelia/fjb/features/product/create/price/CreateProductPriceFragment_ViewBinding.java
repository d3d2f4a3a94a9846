/*
 * Looks up the price fragment's views in an inflated layout and stores them in the fragment's
 * fields. It also forwards focus, text and checkbox events from the price field, the discount
 * checkbox and the discount field to the fragment's handler methods. The constructor does all the
 * binding at once, and unbind undoes it by nulling the fragment's fields and detaching each
 * listener it added. The binding keeps its own references to the three listened-to views and both
 * text watchers, because removeTextChangedListener needs the same watcher instance that was added.
 * unbind may run only once; a second call throws.
 */
package com.elbelia.fjb.features.product.create.price;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateProductPriceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CreateProductPriceFragment target;

  private View viewEtPrice;

  /**
   * Kept so unbind can remove this exact watcher; a newly built watcher would not match the
   * registered one.
   */
  private TextWatcher viewEtPriceTextWatcher;

  private View viewCbDiscount;

  private View viewEtDiscount;

  private TextWatcher viewEtDiscountTextWatcher;

  public CreateProductPriceFragment_ViewBinding(final CreateProductPriceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing from the
    // layout or the view has another type, so a layout change shows up at bind time rather than
    // later as a null field.
    target.txtPriceLabel = Utils.findRequiredViewAsType(source, R.id.txt_price_label, "field 'txtPriceLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_price, "field 'etPrice', method 'onPriceFocusChanged', and method 'onPriceTextChanged'");
    target.etPrice = Utils.castView(view, R.id.et_price, "field 'etPrice'", MaterialEditText.class);
    this.viewEtPrice = view;
    // Focus changes on the price field reach the fragment as the focus flag alone; the view
    // argument is dropped.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPriceFocusChanged(hasFocus);
      }
    });
    // Only onTextChanged forwards. The CharSequence it passes is the field's whole current text,
    // so typing "12" and then "0" hands the fragment "12" and then "120".
    this.viewEtPriceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPriceTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPriceTextWatcher);
    target.containerDiscountDetail = Utils.findRequiredViewAsType(source, R.id.container_discount_detail, "field 'containerDiscountDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_discount, "field 'cbDiscount' and method 'onDiscountCheckedChanged'");
    target.cbDiscount = Utils.castView(view, R.id.cb_discount, "field 'cbDiscount'", CheckBox.class);
    // Kept for unbind. The checked-change listener set next forwards only the new checked state to
    // onDiscountCheckedChanged.
    this.viewCbDiscount = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDiscountCheckedChanged(isChecked);
      }
    });
    target.txtDiscountLabel = Utils.findRequiredViewAsType(source, R.id.txt_discount_label, "field 'txtDiscountLabel'", TextView.class);
    // The discount field gets the same focus and text wiring as the price field, with its own
    // watcher instance so each can be removed separately.
    view = Utils.findRequiredView(source, R.id.et_discount, "field 'etDiscount', method 'onDiscountFocusChanged', and method 'onDiscountTextChanged'");
    target.etDiscount = Utils.castView(view, R.id.et_discount, "field 'etDiscount'", MaterialEditText.class);
    this.viewEtDiscount = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onDiscountFocusChanged(hasFocus);
      }
    });
    this.viewEtDiscountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onDiscountTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtDiscountTextWatcher);
    target.txtPriceChangeLabel = Utils.findRequiredViewAsType(source, R.id.txt_price_change_label, "field 'txtPriceChangeLabel'", TextView.class);
    target.txtDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txt_discounted_price, "field 'txtDiscountedPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateProductPriceFragment target = this.target;
    // Copying target to a local and clearing the field before anything else makes a second unbind
    // fail fast instead of nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPriceLabel = null;
    target.etPrice = null;
    target.containerDiscountDetail = null;
    target.cbDiscount = null;
    target.txtDiscountLabel = null;
    target.etDiscount = null;
    target.txtPriceChangeLabel = null;
    target.txtDiscountedPrice = null;

    // Listeners are removed through the views held by this binding, not through the fragment's
    // fields, because those were just set to null.
    viewEtPrice.setOnFocusChangeListener(null);
    ((TextView) viewEtPrice).removeTextChangedListener(viewEtPriceTextWatcher);
    viewEtPriceTextWatcher = null;
    viewEtPrice = null;
    ((CompoundButton) viewCbDiscount).setOnCheckedChangeListener(null);
    viewCbDiscount = null;
    viewEtDiscount.setOnFocusChangeListener(null);
    ((TextView) viewEtDiscount).removeTextChangedListener(viewEtDiscountTextWatcher);
    viewEtDiscountTextWatcher = null;
    viewEtDiscount = null;
  }
}

/*
 * Edits a product price and an optional percentage discount, showing the discounted price live and
 * checking the price against a PriceSetting's min, max and divisibility rules. onCreateView loads
 * the PriceVm (saved state, else arguments, else builder defaults), attaches formatters and
 * validators, then fills the fields. The price and discount change handlers recompute the
 * discounted amount on every edit. On back press the inputs are checked again: the first failure
 * shows an error and keeps the screen, otherwise the vm is updated and passed to the host through
 * OnPriceSelectedListener.
 */
package com.elbelia.fjb.features.product.create.price;

import rx.functions.Action0;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BackPressHandler;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.product.create.vms.PriceVm;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Locale;

import javax.inject.Inject;

import app.core.TextFormatter;

import app.util.AndroidUtils;
import app.util.StringUtils;


import rules.DivisibleRule;
import rules.MaxValueRule;
import rules.MinValueRule;

import validation.AbstractValidatable;
import validation.NumberInputFormatter;
import validation.TextViewValidatable;
import validation.ValidatorTextWatcher;

import androidx.core.content.ContextCompat;

public class CreateProductPriceFragment extends BaseFragment implements BackPressHandler {

    private static final String ARGUMENT_PRICE_VM = "ARGUMENT_PRICE_VM";
    private static final String ARGUMENT_PRICE_SETTING = "ARGUMENT_PRICE_SETTING";
    private static final String BUNDLE_PRICE_VM = "BUNDLE_PRICE_VM";

    @BindView(R.id.container_discount_detail) LinearLayout containerDiscountDetail;
    @BindView(R.id.et_discount) MaterialEditText etDiscount;
    @BindView(R.id.et_price) MaterialEditText etPrice;
    @BindView(R.id.txt_discount_label) TextView txtDiscountLabel;
    @BindView(R.id.txt_discounted_price) TextView txtDiscountedPrice;
    @BindView(R.id.txt_price_change_label) TextView txtPriceChangeLabel;
    @BindView(R.id.txt_price_label) TextView txtPriceLabel;

    @BindView(R.id.cb_discount) CheckBox cbDiscount;

    @Inject CreateProductPricePresenter presenter;

    /**
     * Read from the arguments in setupPriceValidation; handleBackPress uses it for the
     * divisibility and range checks.
     */
    private PriceSetting priceSetting;

    private OnPriceSelectedListener listener;
    private PriceVm priceVm;

    /**
     * A zero price or zero discount counts as unset and leaves its field blank. Checking
     * cbDiscount here shows the discount container through onDiscountCheckedChanged, and each
     * setText passes through the watchers and text handlers attached earlier.
     */
    private void populateViews() {
        if (priceVm.getOriginalPrice() != 0L) {
            etPrice.setText(String.valueOf(priceVm.getOriginalPrice()));
        }
        if (priceVm.getDiscount() !=  0F) {
            cbDiscount.setChecked(true);
            etDiscount.setText(String.valueOf(priceVm.getDiscount()));
        }
    }

    /**
     * Each call adds a new watcher that revalidates the wrapped view on every text change; the
     * returned validatable receives the rules.
     */
    private TextViewValidatable attachValidator(TextView textView) {
        TextViewValidatable validatable = new TextViewValidatable(textView);
        textView.addTextChangedListener(new ValidatorTextWatcher(validatable));
        return validatable;
    }

    private void setupTextWatchers() {
        etPrice.addTextChangedListener(new NumberInputFormatter(etPrice, TextFormatter.decimalSymbols));

        // The callback parses a non-blank discounted text back to a number and shows it as
        // currency for Locale "in". The price change label is visible only while the discounted
        // price has text.
        txtDiscountedPrice.addTextChangedListener(new NumberInputFormatter(txtDiscountedPrice, TextFormatter.decimalSymbols, new Action0() {
            @Override
            public void call() {
                String price = txtDiscountedPrice.getText().toString();
                if (!StringUtils.isBlank(price)) {
                    price = TextFormatter.removeDots(price);
                    long priceNumeric = AndroidUtils.parseLongOrDefault(price, 0);
                    String priceFormatStripped = StringUtils.formatCurrency(priceNumeric, new Locale("in"));
                    txtDiscountedPrice.setText(priceFormatStripped);
                    txtPriceChangeLabel.setVisibility(View.VISIBLE);
                } else {
                    txtPriceChangeLabel.setVisibility(View.GONE);
                }
            }
        }));

        etDiscount.addTextChangedListener(new DecimalInputWatcher(etDiscount, 2));
    }

    private void setupDiscountValidation() {
        AbstractValidatable discountValidatable = attachValidator(etDiscount);
        // Discount is capped at 100 with no minimum rule here, though updateVmFromInputs treats a
        // negative discount as no discount.
        discountValidatable.addValidator(new MaxValueRule(
                100, getString(R.string.general_error_format_maxvalue, String.valueOf(100.0))));
    }

    private void setupPriceValidation() {
        // The price setting is read here, so handleBackPress can use it only after onCreateView
        // has run. A null setting fails at the first getMinPrice call.
        priceSetting = getArguments().getParcelable(ARGUMENT_PRICE_SETTING);

        AbstractValidatable priceValidatable = attachValidator(etPrice);
        priceValidatable.addValidator(new MinValueRule(
                priceSetting.getMinPrice(), getString(R.string.general_error_format_minvalue, StringUtils.formatRupiah(priceSetting.getMinPrice()))));
        priceValidatable.addValidator(new MaxValueRule(
                priceSetting.getMaxPrice(), getString(R.string.general_error_format_maxvalue, StringUtils.formatRupiah(priceSetting.getMaxPrice()))));
        priceValidatable.addValidator(new DivisibleRule(
                getString(R.string.createproduct_price_error_notdivisible, priceSetting.getDivisibleBy()), priceSetting.getDivisibleBy()));

        // The character counter and the length filter use the same resource, so the shown limit
        // and the hard input limit agree.
        etPrice.setMaxCharacters(getResources().getInteger(R.integer.numerical_textbox_max_length));
        etPrice.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(
                        getResources().getInteger(R.integer.numerical_textbox_max_length)) });
    }

    public static CreateProductPriceFragment newInstance(PriceVm vm, PriceSetting setting) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_PRICE_VM, vm);
        args.putParcelable(ARGUMENT_PRICE_SETTING, setting);
        CreateProductPriceFragment fragment = new CreateProductPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A discount counts only when the box is checked, both fields are non-blank and the value lies
     * in 0..100; otherwise the stored discount is reset to 0. For example, with the box unchecked
     * and a discount of 10, the vm stores not discounted and discount 0.
     */
    private void updateVmFromInputs() {
        String priceString = etPrice.getText().toString();
        String discountString = etDiscount.getText().toString();

        priceString = TextFormatter.removeDots(priceString);

        float discount = AndroidUtils.parseFloatOrDefault(discountString, 0F);
        boolean isDiscounted = cbDiscount.isChecked() && !StringUtils.isBlank(priceString)
                && !StringUtils.isBlank(discountString)
                && discount <= 100.0
                && discount >= 0F;
        long price = AndroidUtils.parseLongOrDefault(priceString, 0);

        priceVm.setOriginalPrice(price);
        priceVm.setDiscounted(isDiscounted);
        if (priceVm.isDiscounted()) {
            priceVm.setDiscount(discount);
        } else {
            priceVm.setDiscount(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnPriceSelectedListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before onCreateView, so the presenter is set by the time views exist.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_product_price, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Saved state is preferred so values survive recreation; a null argument vm falls back to
        // builder defaults.
        if (savedInstanceState != null) {
            priceVm = savedInstanceState.getParcelable(BUNDLE_PRICE_VM);
        } else {
            priceVm = getArguments().getParcelable(ARGUMENT_PRICE_VM);

            if (priceVm == null) {
                priceVm = new PriceVm.Builder().build();
            }
        }

        // Watchers, validators and bound text handlers are in place before populateViews, so its
        // setText calls are formatted, validated and update the discounted price as typing would.
        setupTextWatchers();
        setupPriceValidation();
        setupDiscountValidation();
        populateViews();

        // The screen is tracked each time the view is created, including after recreation.
        tracker.trackScreen(R.string.createproduct_price_ga_screen);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Shows the discount inputs only while the box is checked. Unchecking does not clear the typed
     * discount, which updateVmFromInputs then ignores.
     */
    @OnCheckedChanged(R.id.cb_discount)
    final void onDiscountCheckedChanged(boolean checked) {
        int visibility = checked ? View.VISIBLE : View.GONE;
        containerDiscountDetail.setVisibility(visibility);
    }

    @OnFocusChange(R.id.et_discount)
    public void onDiscountFocusChanged(boolean hasFocus) {
        // Skips recoloring when the label is not bound.
        if (txtDiscountLabel != null) {
            txtDiscountLabel.setTextColor(ContextCompat.getColor(getContext(), hasFocus ? R.color.teal4 : R.color.black_alpha_87));
        }
    }

    /**
     * A blank price or discount copies the price text unchanged; otherwise the result is price
     * minus discount*price/100, truncated to a whole number. For example, price 999 and discount
     * 33 give 669.33, shown as 669. A NumberFormatException resets the discount to 0, which
     * re-enters this handler and shows the full price.
     */
    @OnTextChanged(R.id.et_discount)
    final void onDiscountTextChanged(CharSequence text) {
        try {
            if (StringUtils.isBlank(etPrice.getText().toString()) || StringUtils.isBlank(text.toString())) {
                txtDiscountedPrice.setText(etPrice.getText());
            } else {
                float discount = AndroidUtils.parseFloatOrDefault(etDiscount.getText().toString(), 0F);
                double price = AndroidUtils.parseLongOrDefault(TextFormatter.removeDots(etPrice.getText().toString()), 0);
                price = price - (discount * price / 100);
                txtDiscountedPrice.setText(String.valueOf((long) price));
            }
        } catch (NumberFormatException e) {
            etDiscount.setText(String.valueOf(0));
        }
    }

    @OnFocusChange(R.id.et_price)
    public void onPriceFocusChanged(boolean hasFocus) {
        if (txtPriceLabel != null) {
            txtPriceLabel.setTextColor(ContextCompat.getColor(getContext(), hasFocus ? R.color.teal4 : R.color.black_alpha_87));
        }
    }

    /**
     * Same calculation as onDiscountTextChanged, but driven by the new price text and without its
     * exception handling; price 150000 with discount 12.5 shows 150000 - 18750 = 131250.
     */
    @OnTextChanged(R.id.et_price)
    final void onPriceTextChanged(CharSequence text) {
        if (StringUtils.isBlank(etDiscount.getText().toString()) || StringUtils.isBlank(text.toString())) {
            txtDiscountedPrice.setText(text);
        } else {
            float discount = AndroidUtils.parseFloatOrDefault(etDiscount.getText().toString(), 0F);
            double price = AndroidUtils.parseLongOrDefault(TextFormatter.removeDots(text.toString()), 0);
            price = price - (discount * price / 100);
            txtDiscountedPrice.setText(String.valueOf((long) price));
        }
    }

    /**
     * Saves the vm as last updated by handleBackPress; field edits since then are not copied in
     * here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_PRICE_VM, priceVm);
    }

    @Override
    public boolean handleBackPress() {
        String priceString = TextFormatter.removeDots(etPrice.getText().toString());
        String discountString = etDiscount.getText().toString();

        long price = AndroidUtils.parseLongOrDefault(priceString, 0);
        float discount = AndroidUtils.parseFloatOrDefault(discountString, 0F);

        // Checks run in this order and only the first failure is shown. Each failure returns true,
        // leaving the vm and listener untouched. A discount with no price fails first, and a
        // discount over 100 fails only while the box is checked.
        if (cbDiscount.isChecked() && StringUtils.isBlank(priceString) && !StringUtils.isBlank(discountString)) {
            showError(getString(R.string.createproduct_price_error_emptyprice));
            return true;
        } else if (cbDiscount.isChecked() && discount > 100.0) {
            showError(getString(R.string.createproduct_price_error_discounttoolarge));
            return true;
        } else if (!StringUtils.isBlank(priceString) && price % priceSetting.getDivisibleBy() != 0) {
            showError(getString(R.string.createproduct_price_error_notdivisible, priceSetting.getDivisibleBy()));
            return true;
        } else if (!StringUtils.isBlank(priceString) && (price < priceSetting.getMinPrice() || price > priceSetting.getMaxPrice())) {
            showError(getString(R.string.createproduct_price_error_priceoutsiderange));
            return true;
        } else {
            tracker
                    .trackEvent(R.string.createproduct_price_ga_event_category,
                            R.string.createproduct_price_ga_event_action, Integer.MIN_VALUE);
        }

        // Reached only when every check passed; the vm is updated from the fields before the host
        // receives it, then false is returned.
        updateVmFromInputs();
        listener.onPriceSelected(priceVm);

        return false;
    }

    public interface OnPriceSelectedListener {
        void onPriceSelected(PriceVm vm);
    }
}

/*
 * Shared screen for approving or rejecting an order: a subclass supplies a Bundle from one of the
 * static argument factories. onCreateView binds the views, reads the three flags, and sets labels
 * and visibility for the chosen mode. In approve mode only, it also builds a validation group that
 * drives the confirm button's enabled state. Clicking confirm parses the shipping cost text into a
 * long and passes mode, cost, message and mark-as-sold state to the subclass's submitConfirmation.
 */
package com.elbelia.fjb.features.confirmorder;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.core.TextFormatter;
import app.util.StringUtils;

import validation.AbstractValidatableListener;
import validation.CheckBoxValidatable;
import validation.NumberInputFormatter;
import validation.TextViewValidatable;
import validation.Validatable;
import validation.ValidatableGroup;
import validation.ValidationResult;
import validation.ValidatorTextWatcher;
import rules.MaxValueRule;
import rules.RequiredRule;
import rules.TextRule;

public abstract class ConfirmOrderFragment extends BaseFragment {

    /**
     * Bundle.getBoolean returns false for an absent key, so any flag a factory leaves out reads as
     * false.
     */
    private static final String ARGUMENT_APPROVE = "ARGUMENT_APPROVE";
    private static final String ARGUMENT_SHIPPING_METHOD_OTHER = "ARGUMENT_SHIPPING_METHOD_OTHER";
    private static final String ARGUMENT_FREE_SHIPPING = "ARGUMENT_FREE_SHIPPING";

    @BindView(R.id.txt_info)
    TextView txtInfo;

    @BindView(R.id.container_shipping_cost)
    LinearLayout containerShippingCost;

    @BindView(R.id.et_shipping_cost)
    MaterialEditText etShippingCost;

    @BindView(R.id.txt_message_label)
    TextView txtMessageLabel;

    @BindView(R.id.et_message)
    MaterialEditText etMessage;

    @BindView(R.id.cb_mark_as_sold)
    CheckBox cbMarkAsSold;

    @BindView(R.id.cb_confirm)
    CheckBox cbConfirm;

    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    /**
     * Stays null in reject mode, because only the approve branch of setupConfirmButton creates it.
     */
    private ValidatableGroup validator;
    /**
     * Set only in approve mode when the shipping cost field is shown, that is, for an "other"
     * shipping method without free shipping.
     */
    private TextViewValidatable shippingCostValidator;
    protected boolean approve;
    private boolean shippingMethodOther;
    private boolean freeShipping;

    private void setupConfirmCheckBox() {
        final CheckBoxValidatable validatable = new CheckBoxValidatable(cbConfirm);
        validatable.addValidator(new TextRule(""));
        cbConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Revalidates on every toggle so the group's listener can update the confirm
                // button right away.
                validatable.validate();
            }
        });
        // Needs validator to exist already; setupConfirmButton creates the group before calling
        // this.
        validator.addValidatable(validatable);
    }

    private void readArguments() {
        // Assumes arguments were set; each factory below produces them.
        approve = getArguments().getBoolean(ARGUMENT_APPROVE);
        shippingMethodOther = getArguments().getBoolean(ARGUMENT_SHIPPING_METHOD_OTHER);
        freeShipping = getArguments().getBoolean(ARGUMENT_FREE_SHIPPING);
    }

    /**
     * Setup validatable for the shipping cost field
     *
     * @return shippingCost validatable
     */
    private TextViewValidatable setupShippingCostValidation() {
        TextViewValidatable shippingCostValidatable = new TextViewValidatable(etShippingCost);
        shippingCostValidatable.addValidator(new RequiredRule(getString(R.string.general_error_required)));
        // Revalidates the field on every text change, so the confirm button tracks the current
        // input.
        etShippingCost.addTextChangedListener(new ValidatorTextWatcher(shippingCostValidatable));
        etShippingCost.addTextChangedListener(new NumberInputFormatter(etShippingCost, TextFormatter
                .decimalSymbols));
        // The visual counter and the LengthFilter both use the same integer resource, so the shown
        // limit matches the hard limit on typed characters.
        etShippingCost.setMaxCharacters(getResources().getInteger(R.integer.numerical_textbox_max_length));
        etShippingCost.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.numerical_textbox_max_length))});

        // Joining the group makes this field's result feed the same listener that enables the
        // confirm button.
        validator.addValidatable(shippingCostValidatable);
        return shippingCostValidatable;
    }

    private void setupConfirmButton() {
        if (approve) {
            // Must be created before the setup calls below, because each of them adds its
            // validatable to this group.
            validator = new ValidatableGroup();
            validator.addListener(new AbstractValidatableListener() {
                @Override
                public void onValidated(Validatable validatable, ValidationResult validationResult) {
                    // The button's enabled state is set from whichever validation result the group
                    // reports.
                    txtConfirm.setEnabled(ValidationResult.isValid(validationResult));
                }
            });
            // Same condition as the visibility check in applyModeViews, so the field is validated
            // exactly when it is visible. With free shipping it is hidden and skipped.
            if (shippingMethodOther && !freeShipping) {
                shippingCostValidator = setupShippingCostValidation();
            }
            setupConfirmCheckBox();
        } else {
            // Reject mode has no required inputs, so the button is enabled without any validation.
            txtConfirm.setEnabled(true);
        }
    }

    private void applyModeViews() {
        if (approve) {
            txtInfo.setText(getString(R.string.confirmorder_label_info_approve));
            containerShippingCost.setVisibility(shippingMethodOther && !freeShipping ? View.VISIBLE : View.GONE);

            txtMessageLabel.setText(getString(R.string.confirmorder_label_messageforbuyer));
            etMessage.setHint(getString(R.string.confirmorder_hint_messageforbuyer));

            cbMarkAsSold.setVisibility(View.VISIBLE);
            cbConfirm.setVisibility(View.VISIBLE);
        } else {
            txtInfo.setText(getString(R.string.confirmorder_label_info_reject));
            txtMessageLabel.setText(getString(R.string.confirmorder_label_rejectreason));
            etMessage.setHint(getString(R.string.confirmorder_hint_rejectreason));

            cbMarkAsSold.setVisibility(View.GONE);
            cbConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the free-shipping key unset, so it reads as false and the shipping field shows
     * whenever shippingMethodOther is true.
     */
    protected static Bundle createApproveArguments(boolean shippingMethodOther) {
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_APPROVE, true);
        args.putBoolean(ARGUMENT_SHIPPING_METHOD_OTHER, shippingMethodOther);
        return args;
    }

    protected static Bundle createApproveWithShippingArguments(boolean shippingMethodOther, boolean freeShipping) {
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_APPROVE, true);
        args.putBoolean(ARGUMENT_SHIPPING_METHOD_OTHER, shippingMethodOther);
        args.putBoolean(ARGUMENT_FREE_SHIPPING, freeShipping);
        return args;
    }

    /**
     * Only approve is stored; shippingMethodOther and freeShipping both read as false.
     */
    protected static Bundle createRejectArguments() {
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_APPROVE, false);
        return args;
    }

    /**
     * Only meaningful after onCreateView, which binds cbMarkAsSold and makes it visible in approve
     * mode.
     */
    protected void hideMarkAsSold() {
        cbMarkAsSold.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless approve mode set up the shipping field. The old validatable is removed
     * and rebuilt, then a MaxValueRule is added. For example, maxValue 50000 rejects larger
     * amounts with the max-value message formatted with 50000.
     */
    protected void setShippingCostMaxValue(long maxValue) {
        if (validator != null && shippingCostValidator != null) {
            validator.removeValidatable(shippingCostValidator);
            shippingCostValidator = setupShippingCostValidation();
            shippingCostValidator.addValidator(
                    new MaxValueRule(maxValue, getString(R.string.general_error_format_maxvalue, maxValue))
            );
        }
    }

    @OnClick(R.id.txt_confirm)
    final void onConfirmClicked() {
        try {
            // A blank field, such as a hidden shipping field, submits a cost of 0.
            long shippingCost = 0;
            if (!StringUtils.isBlank(etShippingCost.getText().toString())) {
                shippingCost = Long.parseLong(TextFormatter.removeDots(etShippingCost.getText().toString()));
            }
            submitConfirmation(approve, shippingCost, etMessage.getText().toString(), cbMarkAsSold.isChecked());
        } catch (NumberFormatException e) {
            showError(e.getMessage());
        }

    }

    /**
     * Called only from onConfirmClicked, with the fragment's own approve flag and the current
     * input values.
     */
    protected abstract void submitConfirmation(boolean approve, long shippingCost, String message, boolean markAsSold);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        // The Unbinder is kept in the inherited field so the bindings can be released later.
        unbinder = ButterKnife.bind(this, rootView);

        // Flags must be read first, since both following steps branch on approve,
        // shippingMethodOther and freeShipping.
        readArguments();
        applyModeViews();
        setupConfirmButton();
        return rootView;
    }
}

/*
 * Builds TextViewValidatable objects for text fields and hooks them to their views.
 * createRequiredValidator is the common start: it adds a RequiredRule when asked and attaches a
 * ValidatorTextWatcher. The other factories then add length, value or divisibility rules from a
 * LapakSetting or PriceSetting to the object it returns. The price and quantity factories call
 * clearTextWatchers on the view before that step. They then replace the view's input filters with
 * a length limit read from an integer resource.
 */
package app.core;

import android.content.Context;
import android.text.InputFilter;
import android.widget.TextView;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.product.create.BasicTokenTextView;
import com.elbelia.fjb.widget.CustomMaterialEditText;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.util.StringUtils;

import validation.NumberInputFormatter;
import validation.TextViewValidatable;
import validation.ValidatorTextWatcher;
import rules.DivisibleRule;
import rules.MaxLengthRule;
import rules.MaxValueRule;
import rules.MinLengthRule;
import rules.MinValueRule;
import rules.RequiredRule;

public class ValidatorFactory {

    public static TextViewValidatable createRequiredValidator(Context context, boolean enabled, TextView textView) {
        TextViewValidatable textViewValidatable = new TextViewValidatable(textView);
        // When disabled, no required rule is added. The watcher is still attached, to the same
        // object that later rules are added to.
        if (enabled) {
            textViewValidatable.addValidator(new RequiredRule(context.getString(
                    R.string.general_error_required
            )));
        }

        textView.addTextChangedListener(new ValidatorTextWatcher(textViewValidatable));

        return textViewValidatable;
    }

    public static TextViewValidatable createTokenValidator(Context context, LapakSetting lapakSetting,
                                                           BasicTokenTextView basicTokenTextView) {

        TextViewValidatable textViewValidatable = createRequiredValidator(
                context,
                lapakSetting.isEnabled(),
                basicTokenTextView
        );

        // A minimum of 0 or less adds nothing. Otherwise the view setting and the rule get the
        // same number.
        if (lapakSetting.getMin() > 0) {
            basicTokenTextView.setMinCharacters(lapakSetting.getMin());
            textViewValidatable.addValidator(new MinLengthRule(lapakSetting.getMin(), context.getString(
                    R.string.general_error_format_mincharacters, lapakSetting.getMin()
            )));
        }

        // A maximum is set only when it exceeds the minimum. For example, min 5 and max 3 add
        // no maximum, which avoids an impossible range.
        if (lapakSetting.getMax() > 0 && lapakSetting.getMax() > lapakSetting.getMin()) {
            basicTokenTextView.setMaxCharacters(lapakSetting.getMax());
            textViewValidatable.addValidator(new MaxLengthRule(lapakSetting.getMax(), context.getString(
                    R.string.general_error_format_maxcharacters, lapakSetting.getMax()
            )));
        }

        return textViewValidatable;

    }

    public static TextViewValidatable createEditTextValidator(Context context, LapakSetting lapakSetting,
                                                              MaterialEditText materialEditText) {

        TextViewValidatable textViewValidatable = createRequiredValidator(
                context,
                lapakSetting.isEnabled(),
                materialEditText
        );

        if (lapakSetting.getMin() > 0) {
            materialEditText.setMinCharacters(lapakSetting.getMin());
            textViewValidatable.addValidator(new MinLengthRule(lapakSetting.getMin(), context.getString(
                    R.string.general_error_format_mincharacters, lapakSetting.getMin()
            )));
        }

        // The bounds work as in the token validator. A minimum of 0 with a maximum of 50 adds a
        // 50-character limit. A minimum of 10 with a maximum of 10 adds none, because the maximum
        // must be strictly greater.
        if (lapakSetting.getMax() > 0 && lapakSetting.getMax() > lapakSetting.getMin()) {
            materialEditText.setMaxCharacters(lapakSetting.getMax());
            textViewValidatable.addValidator(new MaxLengthRule(lapakSetting.getMax(), context.getString(
                    R.string.general_error_format_maxcharacters, lapakSetting.getMax()
            )));
        }

        return textViewValidatable;

    }

    public static TextViewValidatable createPriceValidator(Context context, PriceSetting priceSetting,
                                                           CustomMaterialEditText popupPriceEditText) {

        // Watchers are cleared before createRequiredValidator adds its own. Moving this call after
        // it would run clearTextWatchers on the new watcher too.
        popupPriceEditText.clearTextWatchers();
        TextViewValidatable textViewValidatable = createRequiredValidator(
                context,
                priceSetting.isEnabled(),
                popupPriceEditText
        );

        if (priceSetting.getMinPrice() > 0) {
            // Price messages show the amount through StringUtils.formatRupiah, while the quantity
            // messages below show raw numbers.
            textViewValidatable.addValidator(new MinValueRule(priceSetting.getMinPrice(), context.getString(
                    R.string.general_error_format_minvalue, StringUtils.formatRupiah(priceSetting.getMinPrice())
            )));
        }

        // getMaxPrice is the upper bound. It is applied only when it is above the minimum
        // price.
        if (priceSetting.getMaxPrice() > 0 && priceSetting.getMaxPrice() > priceSetting.getMinPrice()) {
            textViewValidatable.addValidator(new MaxValueRule(priceSetting.getMaxPrice(), context.getString(
                    R.string.general_error_format_maxvalue, StringUtils.formatRupiah(priceSetting.getMaxPrice())
            )));
        }

        // The input must be divisible by getDivisibleBy, and the message shows that value.
        if (priceSetting.getDivisibleBy() > 0) {
            // DivisibleRule takes the message first and the divisor second, the reverse of the min
            // and max rules.
            textViewValidatable.addValidator(
                    new DivisibleRule(
                            context.getString(R.string.createproduct_price_error_notdivisible,
                                    priceSetting.getDivisibleBy()
                            ),
                            priceSetting.getDivisibleBy()
                    )
            );
        }

        // setFilters replaces any filters already on the view, leaving only this length limit.
        popupPriceEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(
                        context
                                .getResources()
                                .getInteger(R.integer.numerical_textbox_max_length)
                )
        });

        return textViewValidatable;
    }

    public static TextViewValidatable createQuantityValidator(Context context, CustomMaterialEditText textView) {
        // A quantity is always required and must lie between 1 and 100000, so 0 fails the minimum
        // and 100001 fails the maximum.
        final long quantityMax = 100000L;
        final int quantityMin = 1;

        // Watchers are cleared before createRequiredValidator and the formatter below add theirs.
        textView.clearTextWatchers();
        TextViewValidatable textViewValidatable = createRequiredValidator(context, true, textView);
        textViewValidatable.addValidator(new MinValueRule(quantityMin, context.getString(
                R.string.general_error_format_minvalue, quantityMin
        )));
        textViewValidatable.addValidator(new MaxValueRule(quantityMax, context.getString(
                R.string.general_error_format_maxvalue, quantityMax
        )));

        textView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(context.getResources().getInteger(R.integer.numerical_textbox_max_length))
        });

        // The formatter is registered after the validator's watcher. Unlike the price factory,
        // this one adds a number formatter.
        textView.addTextChangedListener(new NumberInputFormatter(textView, TextFormatter.decimalSymbols));

        return textViewValidatable;
    }
}

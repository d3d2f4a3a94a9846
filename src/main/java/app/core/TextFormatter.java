/*
 * Builds SpannableStringBuilder texts for prices, shipping methods, greetings, category filters
 * and product title prefixes, using StringUtils span helpers that take a start index and a length,
 * and parses numbers written with dot grouping. Each builder appends text first and then spans the
 * range it just measured, so span ranges depend on the order of appends. Rupiah amounts come from
 * StringUtils.formatRupiah and colors from app resources through ContextCompat.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.search.filter.CategoryFilterItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import app.feed.ShopItem;
import app.feed.Variant;
import app.util.StringUtils;

/**
 * Helper class for all kind of formatting style and UI configuration related to TextView
 */
public final class TextFormatter {

    /**
     * Grouping separator that removeDots strips before numbers are parsed.
     */
    private static final String dot = String.valueOf('.');

    /**
     * Default-locale symbols with ',' as decimal and '.' as grouping separator; formatFloat does
     * not use them and builds its own.
     */
    public static final DecimalFormatSymbols decimalSymbols = createDecimalSymbols();

    /**
     * e.g. "1.250.000" becomes "1250000"; a decimal point is removed too, so "1.5" becomes "15".
     */
    public static String removeDots(String s) {
        return s.replace(dot, "");
    }

    public static String formatFloat(float f, String format) {
        // A new DecimalFormat per call with default-locale symbols, so the decimal mark follows
        // the device locale.
        DecimalFormat formatter = new DecimalFormat(format);
        return formatter.format(f);
    }

    public static SpannableStringBuilder buildShippingMethodText(Context context, ShippingMethod
            item, long cost, boolean freeShipping) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(item.getName());

        // free shipping is shown as a cost of 0

        if (freeShipping) {
            builder.append(" ");
            builder.append(StringUtils.formatRupiah(0));
        } else if (!ShippingMethod.isUnspecified(item)) {
            // Only a specified method shows its cost; an unspecified one without free shipping
            // shows the name alone.
            builder.append(" ");
            builder.append(StringUtils.formatRupiah(cost));
        }

        // Orange covers from the end of the name to the end of the text, space included: name
        // "JNE" and a 9-char price give start 3, length 10; then the name itself is bolded.
        builder = StringUtils.applyForegroundColorSpan(builder, item.getName().length(),
                builder.length() - item.getName().length(), ContextCompat.getColor(context,
                        R.color.orange1));
        builder = StringUtils.applyBoldSpan(builder, 0, item.getName().length());

        return builder;
    }

    public static SpannableStringBuilder buildGreetingText(Resources res, String username) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(res.getString(R.string.emailstatus_format_greeting, username));
        // Assumes the formatted greeting ends with the username plus exactly one character: "Hi
        // bob!" has length 7, so start is 7 - 3 - 1 = 3 and the bold covers "bob".
        int start = builder.length() - username.length() - 1;
        return StringUtils.applyBoldSpan(builder, start, username.length());
    }

    public static SpannableStringBuilder buildPriceText(Context context, long price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringUtils.formatRupiah(price));

        return StringUtils.applyForegroundColorSpan(builder, 0, builder.length(),
                ContextCompat.getColor(context, R.color.orange1));
    }

    public static SpannableStringBuilder buildSmallText(String message) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(message);

        return StringUtils.applyBulletSpan(builder, 0, builder.length(), 12);
    }

    public static SpannableStringBuilder buildCategoryText(Context context, CategoryFilterItem
            item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Without a parent category the plain name is returned with no spans.
        if (item.getCategory() == null) {
            return builder.append(item.getName());
        }
        int threshold = 10;
        builder.append(context.getString(R.string.filterselector_format_parentcategory,
                StringUtils.truncate(item.getCategory().getName(), threshold)));
        // The grey span is applied before the item name is appended, so it covers only the
        // formatted parent part, whose name was passed through truncate with a threshold of 10.
        builder = StringUtils.applyForegroundColorSpan(builder, 0, builder.length(),
                ContextCompat.getColor(context, R.color.grey1));

        builder.append(item.getName());
        return builder;
    }

    public static SpannableStringBuilder buildExpiredPrefixText(Context context, long timeLeft,
            String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String tag = "";

        // Only a non-positive timeLeft gets the expired tag; otherwise the tag stays empty and the
        // title is returned unstyled.
        if (timeLeft <= 0) {
            tag = context.getResources().getString(R.string.productdetail_format_tag,
                    context.getResources().getString(R.string.general_label_expired));
        }

        if (!StringUtils.isBlank(tag)) {
            builder.append(tag).append(" ");
            // Red covers the tag and its trailing space; the title appended afterwards stays
            // outside the span.
            builder = StringUtils.applyForegroundColorSpan(builder, 0, builder.length(),
                    ContextCompat.getColor(context, R.color.red));
        }
        builder.append(title);
        return builder;
    }

    public static SpannableStringBuilder buildSoldClosedPrefixText(Context context, Prefix prefix,
            String title, boolean isActive) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tag = "";
        // Active listings get the sold tag only when the prefix says sold; inactive ones always
        // get the closed-by-admin tag, whether sold or not.
        if (isActive) {
            if (prefix.isSold()) {
                tag = context.getResources().getString(R.string.productdetail_format_tag,
                        context.getResources().getString(R.string.general_label_sold));
            }
        } else {
            tag = context.getResources().getString(R.string.productdetail_format_tag,
                    context.getResources().getString(R.string.productdetail_label_closedbyadmin));
        }

        if (!StringUtils.isBlank(tag)) {
            builder.append(tag).append(" ");
            builder = StringUtils.applyForegroundColorSpan(builder, 0, builder.length(),
                    ContextCompat.getColor(context, R.color.red));
        }
        builder.append(title);
        return builder;
    }

    public static SpannableStringBuilder buildShippingCostText(Context context, ShippingMethod
            shippingMethod, boolean needPinpoint) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null method yields an empty builder.
        if (shippingMethod == null) {
            return builder;
        }

        builder.append(shippingMethod.getName());
        if (!ShippingMethod.isUnspecified(shippingMethod)) {

            builder.append(" ");

            int start = builder.length();
            String shippingCostPrice;
            // A method that needs a pinpoint gets the not-available label when the caller passes
            // false; either text is colored orange from start, just after the space.
            if (shippingMethod.isNeedPinpoint() && !needPinpoint) {
                shippingCostPrice = context.getString(R.string
                        .shippingestimation_label_costnotavailable);
            } else {
                shippingCostPrice = StringUtils.formatRupiah(shippingMethod.getEstimatedCost());
            }
            builder.append(shippingCostPrice);

            int length = builder.length() - start;

            builder = StringUtils.applyForegroundColorSpan(builder, start, length,
                    ContextCompat.getColor(context, R.color.orange1));
        }

        return builder;
    }

    public static SpannableStringBuilder buildPriceLabel(Context context, ShopItem shopItem, int
            discountedPriceTextSize, int priceTextSize, int priceMaxLength) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String price = StringUtils.formatRupiah(shopItem.getPrice());
        String discountedPrice = StringUtils.formatRupiah(shopItem.getDiscountedPrice());

        boolean hasDiscount = shopItem.hasDiscount();

        String oldPrice = price;
        if (hasDiscount) {
            // Price will be = price + " " + discountedPrice
            oldPrice = StringUtils.truncate(price, priceMaxLength - (discountedPrice.length() + 1));
            price = String.format("%s %s", oldPrice, discountedPrice);
        }

        ssb.append(price);
        // Orange and the price size first cover the whole text; with a discount the old-price
        // range is then recolored and struck through, so only the discounted part stays orange.
        ssb = StringUtils.applyForegroundColorSpan(ssb, 0, price.length(),
                ContextCompat.getColor(context, R.color.orange1));

        if (priceTextSize > -1) {
            ssb = StringUtils.applyAbsoluteSizeSpan(ssb, 0, price.length(),
                    priceTextSize);
        }

        if (hasDiscount) {
            ssb = StringUtils.applyStrikethroughSpan(StringUtils.applyForegroundColorSpan(ssb, 0,
                    oldPrice.length(), ContextCompat.getColor(context, R.color.black_alpha_87)), 0,
                    oldPrice.length());

            // discountedPriceTextSize is applied over the old-price range; -1 for either size
            // skips that size span.
            if (discountedPriceTextSize > -1) {
                ssb = StringUtils.applyAbsoluteSizeSpan(ssb, 0, oldPrice.length(),
                        discountedPriceTextSize);
            }
        }

        return ssb;
    }

    public static SpannableString buildLinkText(Context context, Variant variant, ClickableSpan
            clickableSpan) {
        String fullTxt = variant.getDescription();
        String linkStr = variant.getImageUrl();

        SpannableString s = new SpannableString(fullTxt);

        // The variant's image URL is the link text searched for in the description; only its first
        // occurrence is styled, and a blank or absent URL leaves the text plain.
        if (!StringUtils.isBlank(linkStr)) {
            int index = fullTxt.indexOf(linkStr);
            if (index > -1) {
                int end = linkStr.length() + index;
                s.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(clickableSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.teal4)),
                        index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return s;
    }

    private static DecimalFormatSymbols createDecimalSymbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        return symbols;
    }

    public static SpannableStringBuilder buildBoldPriceText(long priceTotal) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String price = StringUtils.formatRupiah(priceTotal);
        builder.append(price);
        return StringUtils.applyBoldSpan(builder, 0, price.length());
    }

    /**
     * Dots are removed before parsing, so "12.500" gives 12500; "abc", "1,5" or an int overflow
     * give -1, the same as a parsed "-1". A null value throws from removeDots, outside the catch.
     */
    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(removeDots(value));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static long parseLongSafe(String value) {
        return parseLongOrDefault(value, -1);
    }

    /**
     * Same dot stripping as parseIntSafe, returning defaultValue for anything Long.parseLong
     * rejects.
     */
    public static long parseLongOrDefault(String value, long defaultValue) {
        try {
            return Long.parseLong(removeDots(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

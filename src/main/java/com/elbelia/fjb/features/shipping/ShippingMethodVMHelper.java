/*
 * Turns a flat list of shipping methods into rows grouped under category headers, with labels that
 * can include the estimated cost. buildViewModels sorts the list with the comparator and then
 * walks it once. The first time a type appears it emits a header, and each method then adds one
 * child row that is also linked under the current header.
 */
package com.elbelia.fjb.features.shipping;

import app.util.StringUtils;

import com.elbelia.core.data.model.ShippingMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ShippingMethodVMHelper {

    /**
     * Orders specified methods before unspecified ones, then by type, then by id; e.g. specified
     * (type b, id 2), specified (type a, id 9) and one unspecified sort as a/9, b/2, unspecified.
     */
    private static final Comparator<ShippingMethod> comparator = new Comparator<ShippingMethod>() {
        @Override
        public int compare(ShippingMethod lhs, ShippingMethod rhs) {
            if (ShippingMethod.isUnspecified(lhs) &&
                !ShippingMethod.isUnspecified(rhs)) {
                return 1;
            }

            if (!ShippingMethod.isUnspecified(lhs) &&
                ShippingMethod.isUnspecified(rhs)) {
                return -1;
            }

            int typeComparison = lhs.getType().compareTo(rhs.getType());
            if (typeComparison != 0) {
                return typeComparison;
            }

            return lhs.getId().compareTo(rhs.getId());
        }
    };

    /**
     * Plain name for unspecified methods or when isEstimatedCost is false; otherwise the name, a
     * dash, and the cost formatted by StringUtils.formatRupiah.
     */
    public static String getDisplayName(ShippingMethod shippingMethod, boolean isEstimatedCost) {
        if (ShippingMethod.isUnspecified(shippingMethod)
            || !isEstimatedCost) {
            return shippingMethod.getName();
        }

        return String.format("%s - %s", shippingMethod.getName(),
            StringUtils.formatRupiah(shippingMethod.getEstimatedCost()));
    }

    public static List<ShippingMethodVM> buildViewModels(List<ShippingMethod> shippingMethods,
        boolean excludeUnspecified, boolean isEstimatedCost) {

        // Sorts the caller's list in place, so pass a copy if its order matters.
        Collections.sort(shippingMethods, comparator);

        List<ShippingMethodVM> viewModels = new ArrayList<>(shippingMethods.size());

        Set<String> addedCategories = new HashSet<>(shippingMethods.size());
        ShippingMethodVM parent = null;
        for (ShippingMethod shippingMethod : shippingMethods) {
            if (excludeUnspecified && ShippingMethod.isUnspecified(shippingMethod)) {
                continue;
            }

            // Set.add returns false for a type already seen, so later methods of that type attach
            // to the header created earlier.
            if (addedCategories.add(shippingMethod.getType())) {
                parent = new ShippingMethodVM(shippingMethod.getTypeName(), shippingMethod.isNeedPinpoint());
                viewModels.add(parent);
            }

            ShippingMethodVM child =
                new ShippingMethodVM(shippingMethod, getDisplayName(shippingMethod, isEstimatedCost));
            viewModels.add(child);
            parent.addChild(child);
        }

        return viewModels;
    }
}

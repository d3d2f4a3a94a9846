/*
 * Converts shipping method responses into core ShippingMethod objects. toMethodMap flattens
 * grouped responses, combining group-level image, type, name and pinpoint flag with per-method
 * fields. toMethodList and toMethodWithCost map standalone methods, taking image and type from the
 * method itself and using a cost given by the caller.
 */
package app.mapper;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PaymentMethodGroup;
import com.elbelia.core.data.model.response.ShippingMethod2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShippingMethodMapper {

    /**
     * Only the group is null-checked. Cost, selected and insurance come from the method, and the
     * pickup flag is not set here.
     */
    private static ShippingMethod toMethod(PaymentMethodGroup group, ShippingMethod2 method) {
        if (group == null) {
            return null;
        }

        return new ShippingMethod.ShippingMethodBuilder()
            .setId(method.getId())
            .setName(method.getName())
            .setImageUrl(group.getImage())
            .setType(group.getType())
            .setTypeName(group.getName())
            .setEstimatedCost(method.getCost())
            .setEstimatedTime(method.getEstimationTime())
            .setSelected(method.getSelected())
            .setNeedPinpoint(group.isNeedPinpoint())
            .setHasInsurance(method.hasInsurance())
            .build();
    }

    /**
     * The estimated cost comes from the argument, not the method, and the selected flag and type
     * name are left unset.
     */
    public static ShippingMethod toMethodWithCost(ShippingMethod2 method, long cost) {
        if (method == null) {
            return null;
        }

        return new ShippingMethod.ShippingMethodBuilder()
            .setId(method.getId())
            .setName(method.getName())
            .setImageUrl(method.getImage())
            .setType(method.getType())
            .setEstimatedCost(cost)
            .setEstimatedTime(method.getEstimationTime())
            .setNeedPinpoint(method.isNeedPinpoint())
            .setNeedPickup(method.isNeedPickup())
            .setHasInsurance(method.hasInsurance())
            .build();
    }

    public static List<ShippingMethod> toMethodList(List<ShippingMethod2> methods) {
        if (methods == null) {
            return null;
        }

        List<ShippingMethod> shippingMethods = new ArrayList<>();
        for (ShippingMethod2 method : methods) {
            // Every entry gets a zero cost, and a null entry adds a null element rather than being
            // skipped.
            shippingMethods.add(toMethodWithCost(method, 0L));
        }
        return shippingMethods;
    }

    public static Map<String, ShippingMethod> toMethodMap(ListResponse<PaymentMethodGroup> response) {
        if (response == null) {
            return null;
        }

        // Keys are unique, so a later method with the same id or unspecified name replaces the
        // earlier one and keeps its original position.
        Map<String, ShippingMethod> methodMap = new LinkedHashMap<>();
        for (PaymentMethodGroup group : response.getData()) {
            for (ShippingMethod2 resource : group.getMethods()) {
                ShippingMethod value = toMethod(group, resource);
                if (value != null) {
                    // Unspecified methods are keyed by name, all others by id
                    methodMap.put(ShippingMethod.isUnspecified(value) ? value.getName() : value.getId(), value);
                }
            }
        }

        return methodMap;
    }

}

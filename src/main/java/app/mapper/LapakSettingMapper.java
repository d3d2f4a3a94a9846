package app.mapper;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;
import com.elbelia.core.data.model.response.ExcludedForumsFilter;
import com.elbelia.core.data.model.response.FormValidationRules;
import com.elbelia.core.data.model.response.PictureUploadRule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class LapakSettingMapper {

    /**
     * Min and max become limit and count, narrowed to int by cast, so values outside the int range do not carry
     * over intact.
     */
    public static LapakSetting toLapakSetting(ExcludedForumsFilter filter) {
        if (filter == null) {
            return null;
        }

        return new LapakSetting((int) filter.getMin(), (int) filter.getMax(), filter.isRequired());
    }

    /**
     * Ranges always map to a disabled setting; the third argument is fixed to false.
     */
    public static LapakSetting toLapakSettingFromQuantityRange(FormValidationRules.QuantityRange range) {
        return range == null ?
            null :
            new LapakSetting(range.getMinQty(), range.getMaxQty(), false);
    }

    /**
     * Unlike toLapakSetting, limit and count are passed without narrowing, along with the
     * divisibility step.
     */
    public static PriceSetting toPriceSetting(ExcludedForumsFilter filter) {
        if (filter == null) {
            return null;
        }

        return new PriceSetting(filter.getMin(), filter.getMax(), filter.isRequired(), filter.getDivisibleBy());
    }

    /**
     * Price ranges map to a disabled setting with divisibility 0.
     */
    public static PriceSetting toPriceSettingFromPriceRange(FormValidationRules.PriceRange range) {
        return range == null ?
            null :
            new PriceSetting(range.getMinPrice(), range.getMaxPrice(), false, 0L);
    }

    /**
     * Forum ids become decimal strings, so 12 becomes "12". Repeated ids collapse into one entry.
     * The id array must not be null when the filter is not.
     */
    public static Set<String> toIntKeySet(ExcludedForumsFilter filter) {
        if (filter == null) {
            return null;
        }

        int[] forumIds = filter.getExcludedForumIds();
        Set<String> stringKeySet = new HashSet<>(forumIds.length);
        for (int forumId : forumIds) {
            stringKeySet.add(String.valueOf(forumId));
        }

        return stringKeySet;
    }

    /**
     * Min and max are narrowed to int. Allowed types are collected into a set, so repeats
     * collapse.
     */
    public static UploadPicturesSetting toUploadPicturesSetting(PictureUploadRule rule) {
        if (rule == null) {
            return null;
        }
        return new UploadPicturesSetting.UploadPicturesSettingBuilder((int) rule.getMin(), (int) rule.getMax(), rule.isRequired())
            .setPictureUrls(new HashSet<>(Arrays.asList(rule.getAllowedTypes())))
            // Set so that, once saved and loaded again by UserSettingsPreferences, the "max" getters hold the
            // lower bounds and the "min" getters the upper ones (as CreateProductPresenter.validatePicture reads them).
            .setMinWidth(rule.getMinWidth())
            .setMaxWidth(rule.getMinHeight())
            .setMinHeight(rule.getMaxHeight())
            .setMaxHeight(rule.getMaxWidth())
            .build();
    }

}

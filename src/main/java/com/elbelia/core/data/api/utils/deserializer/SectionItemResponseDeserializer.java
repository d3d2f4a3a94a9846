/*
 * Turns a section item JSON object into the SectionItem subclass its type names, reading the same
 * JSON twice. A plain Gson first reads it as the base SectionItem only to get the type string.
 * resolveType maps that type to a subclass, and the context then parses the untouched JSON again
 * as that subclass, so adapters registered with the calling Gson apply to it. This mapping differs
 * from the one used for Summarized: here MIXED becomes MenuGroup, not ShowCase.
 */
package com.elbelia.core.data.api.utils.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.SectionItemType;
import com.elbelia.core.data.model.response.FeaturedResponse;
import com.elbelia.core.data.model.response.ForumInfo;
import com.elbelia.core.data.model.response.LinkSection;
import com.elbelia.core.data.model.response.MenuGroup;
import com.elbelia.core.data.model.response.MenuSection;
import com.elbelia.core.data.model.response.NavigationSection;
import com.elbelia.core.data.model.response.ProductGroup;
import com.elbelia.core.data.model.response.SectionItem;
import com.elbelia.core.data.model.response.ThreadResponse;

import java.lang.reflect.Type;

/**
 * GSON deserializer for {@link SectionItem} response. This class will resolve the subclass type and
 * create the subclass type.
 */
public class SectionItemResponseDeserializer implements JsonDeserializer<SectionItem> {

    /**
     * Has no custom adapters registered, so the first pass cannot re-enter this deserializer.
     */
    private final Gson gson;


    public SectionItemResponseDeserializer() {
        gson = new Gson();
    }

    @Override
    public SectionItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Gson returns null for a JSON null, and that null is passed on as the result instead of
        // failing.
        SectionItem sectionItem = gson.fromJson(json, SectionItem.class);
        if (sectionItem == null) {
            return null;
        }

        // The base object is used only for this value. Its other fields are dropped, and the full
        // object comes from the second pass.
        SectionItemType sectionItemType = SectionItemType.getInstance(sectionItem.getSectionItemType());
        Type type = resolveType(sectionItemType);
        return context.deserialize(json, type);
    }

    private Type resolveType(SectionItemType sectionItemType) {
        // Each case gives a different subclass; the TypeToken form keeps the choice as a Type,
        // which is what context.deserialize takes.
        switch (sectionItemType) {
            case MIXED:
                return new TypeToken<MenuGroup>() {}.getType();

            case BANNER:
                return new TypeToken<NavigationSection>() {}.getType();

            case FJB_SHOWCASE:
                return new TypeToken<ProductGroup>() {}.getType();

            case FORUM_SHOWCASE:
                return new TypeToken<MenuSection>() {}.getType();

            case THREAD:
                return new TypeToken<ThreadResponse>() {}.getType();

            case INFO:
                return new TypeToken<LinkSection>() {}.getType();

            case CATEGORY:
                return new TypeToken<ForumInfo>() {}.getType();

            case FEATURED_THREAD:
                return new TypeToken<FeaturedResponse>() {}.getType();
        }

        // Types without a case, such as SPECIAL_THREAD or SPECIAL_THREAD_FJB_LAPAK, are read as
        // MenuGroup.
        return new TypeToken<MenuGroup>() {}.getType();
    }
}

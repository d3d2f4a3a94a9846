/*
 * Picks the concrete class for a polymorphic Summarized value from its section item type, for both
 * reading and writing JSON. deserialize takes the type from the "section_item_type" string and
 * serialize takes it from getSummary(). Both pass it through resolveType and leave the actual work
 * to the Gson context with the resolved type.
 */
package com.elbelia.core.data.api.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.SectionItemType;

import java.lang.reflect.Type;

import app.feed.ForumThread;
import app.feed.ShopItem;
import app.feed.ShowCase;
import app.feed.SpecialThread;
import app.feed.Summarized;

/**
 * GSON (de)serializer for {@link Summarized} that resolves the concrete type from the section item type.
 */
public class SectionItemSerializerDeserializer implements JsonDeserializer<Summarized>, JsonSerializer<Summarized> {
    @Override
    public Summarized deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // A missing "section_item_type" member makes get return null, so getAsString throws
        // NullPointerException. The JSON must also be an object, or getAsJsonObject throws.
        SectionItemType sectionItemType = SectionItemType.getInstance(object.get("section_item_type").getAsString());

        return context.deserialize(object, resolveType(sectionItemType));
    }

    @Override
    public JsonElement serialize(Summarized src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, resolveType(src.getSummary()));
    }

    /**
     * Several types share one target: SPECIAL_THREAD, INFO and FEATURED_THREAD all become
     * SpecialThread of ForumThread. The anonymous TypeToken subclasses keep the generic argument,
     * which a plain class literal would lose.
     */
    private Type resolveType(SectionItemType sectionItemType) {
        switch (sectionItemType) {
            case MIXED:
                return new TypeToken<ShowCase>() {}.getType();

            case SPECIAL_THREAD:
            case INFO:
            case FEATURED_THREAD:
                return new TypeToken<SpecialThread<ForumThread>>() {}.getType();

            case SPECIAL_THREAD_FJB_LAPAK:
                return new TypeToken<SpecialThread<ShopItem>>() {}.getType();

            case THREAD:
                return new TypeToken<ForumThread>() {}.getType();

            case CATEGORY:
                return new TypeToken<Category>() {}.getType();

        }
        // Types with no case above, such as BANNER, fall back to ShowCase, the same as MIXED. A
        // null type instead makes the switch throw NullPointerException.
        return new TypeToken<ShowCase>() {}.getType();
    }
}

/*
 * Turns a JSON reward object into one of four response subclasses, chosen by its "type" string,
 * whenever Gson uses this deserializer for EventBoothRewardResponse. deserialize checks the tag
 * and picks the class. It then passes the same JSON to a private plain Gson, which fills that
 * subclass's fields by reflection.
 */
package com.elbelia.core.data.api.utils.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.elbelia.core.data.model.response.BadgeRewardResponse;
import com.elbelia.core.data.model.response.ElbeliaPlusRewardResponse;
import com.elbelia.core.data.model.response.EventBoothRewardResponse;
import com.elbelia.core.data.model.response.LotteryRewardResponse;
import com.elbelia.core.data.model.response.StampRewardResponse;

import java.lang.reflect.Type;

/**
 * A custom GSON deserializer for {@link EventBoothRewardResponse}, which creates the reward
 * subclass named by the object's "type" tag.
 */
public class EventRewardResponseDeserializer implements JsonDeserializer<EventBoothRewardResponse> {

    /**
     * A plain Gson with no adapters, so the subclass is read by reflection without coming back
     * to this deserializer.
     */
    private final Gson gson;


    public EventRewardResponseDeserializer() {
        gson = new Gson();
    }

    @Override
    public EventBoothRewardResponse deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
        // A JSON null, or no element at all, yields a null reward rather than an error.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement type = jsonObject.get("type");
        // A missing or null tag fails the whole parse, and the message carries the full JSON.
        if (type == null || type.isJsonNull()) {
            throw new JsonParseException("Event reward without type: " + json);
        }

        Class<? extends EventBoothRewardResponse> rewardClazz;
        // Matching is exact and case-sensitive: "badge" gives BadgeRewardResponse, while "Badge"
        // falls to the default and throws.
        switch (type.getAsString()) {
            case "stamp":
                rewardClazz = StampRewardResponse.class;
                break;
            case "elbelia_plus":
                rewardClazz = ElbeliaPlusRewardResponse.class;
                break;
            case "badge":
                rewardClazz = BadgeRewardResponse.class;
                break;
            case "lottery":
                rewardClazz = LotteryRewardResponse.class;
                break;
            default:
                throw new JsonParseException("Unknown event reward type " + type.getAsString());
        }

        // The whole object, type tag included, is parsed as the chosen class.
        return gson.fromJson(json, rewardClazz);
    }
}

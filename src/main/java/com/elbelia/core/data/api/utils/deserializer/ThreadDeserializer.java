/*
 * Reads a forum thread JSON object as one of the ForumThread subclasses, chosen by its integer "f"
 * member. Codes 10, 12 and 13 give ForumThread2, 20 gives FjbThread, 21 gives ShopItem, and any
 * other value gives the base ForumThread. For example, {"f": 20, ...} yields an FjbThread.
 */
package com.elbelia.core.data.api.utils.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import app.feed.ForumThread;
import app.feed.FjbThread;
import app.feed.ForumThread2;
import app.feed.ShopItem;

/**
 * A custom GSON deserializer for {@link ForumThread} which should be able to create a subclass
 * of {@link ForumThread} based on the content.
 */
public class ThreadDeserializer implements JsonDeserializer<ForumThread> {

    /**
     * Has no registered adapters. Parsing through it instead of the context keeps the call from
     * coming back here for the chosen subclass, but nested values also skip the app's custom
     * adapters.
     */
    private final Gson gson;


    public ThreadDeserializer() {
        gson = new Gson();
    }

    @Override
    public ForumThread deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        Class<? extends ForumThread> threadClazz;

        // A missing "f" throws NullPointerException, and a non-numeric value makes getAsInt throw.
        int threadType = jsonObject.get("f").getAsInt();
        switch (threadType) {
            case 10:
            case 12:
            case 13:
                threadClazz = ForumThread2.class;
                break;
            case 20:
                threadClazz = FjbThread.class;
                break;
            case 21:
                threadClazz = ShopItem.class;
                break;
            default:
                threadClazz = ForumThread.class;
                break;
        }

        return gson.fromJson(json, threadClazz);
    }
}

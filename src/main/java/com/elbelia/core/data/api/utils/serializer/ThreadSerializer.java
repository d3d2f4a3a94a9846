/*
 * Writes a ForumThread to JSON with the fields of its runtime subclass, not only those declared on
 * ForumThread. The context is unused: a separate plain Gson does the writing, so the call does not
 * loop back into this serializer.
 */
package com.elbelia.core.data.api.utils.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.feed.FjbThread;
import app.feed.ForumThread;
import app.feed.ForumThread2;
import app.feed.ShopItem;

/**
 * A custom GSON serializer for {@link ForumThread} which should be able to serialize a subclass
 * of {@link ForumThread} properly.
 */
public class ThreadSerializer implements JsonSerializer<ForumThread> {

    private final Gson gson;


    public ThreadSerializer() {
        gson = new Gson();
    }

    @Override
    public JsonElement serialize(ForumThread src, Type typeOfSrc, JsonSerializationContext context) {

        JsonElement jsonElement;
        // The checks run in order and the first match wins, so if one of these classes extended
        // another, the more specific test would have to come first.
        if (src instanceof ForumThread2) {
            jsonElement = gson.toJsonTree(src, new TypeToken<ForumThread2>() {}.getType());
        } else if (src instanceof ShopItem) {
            jsonElement = gson.toJsonTree(src, new TypeToken<ShopItem>() {}.getType());
        } else if (src instanceof FjbThread) {
            jsonElement = gson.toJsonTree(src, new TypeToken<FjbThread>() {}.getType());
        } else {
            // Gson's one-argument toJsonTree uses src.getClass(), so other subclasses still keep
            // their own fields.
            jsonElement = gson.toJsonTree(src);
        }

        return jsonElement;
    }
}

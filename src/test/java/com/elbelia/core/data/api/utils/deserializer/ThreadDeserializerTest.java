/*
 * Registers a custom deserializer and serializer for ForumThread on one Gson and checks that the
 * value of f picks the concrete class. In the cases shown, 21 gives ShopItem, 13 gives
 * ForumThread2 and 99 falls back to plain ForumThread. The second test serializes a ShopItem
 * through the declared ForumThread type and expects reading it back to pick ShopItem again.
 */
package com.elbelia.core.data.api.utils.deserializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elbelia.core.data.api.utils.serializer.ThreadSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

import app.feed.ForumThread;
import app.feed.ForumThread2;
import app.feed.ShopItem;

public class ThreadDeserializerTest {

    // Registered as AppModule2.provideGson() registers them for ForumThread.
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ForumThread.class, new ThreadDeserializer())
            .registerTypeAdapter(ForumThread.class, new ThreadSerializer())
            .create();

    @Test
    public void threadTypeFieldPicksTheSubclass() {
        List<ForumThread> threads = gson.fromJson(
                "[{\"a\":\"7\",\"b\":\"Kemeja flanel\",\"f\":21,\"aa\":150000},"
                        + "{\"a\":\"8\",\"b\":\"Diskusi\",\"f\":13},"
                        + "{\"a\":\"9\",\"f\":99}]",
                new TypeToken<List<ForumThread>>() {}.getType());

        assertSame(ShopItem.class, threads.get(0).getClass());
        // The aa value 150000 ends up as the ShopItem's price, read back as a long.
        assertEquals(150000L, ((ShopItem) threads.get(0)).getPrice());
        assertSame(ForumThread2.class, threads.get(1).getClass());
        assertEquals("Diskusi", threads.get(1).getTitle());
        assertSame(ForumThread.class, threads.get(2).getClass());
    }

    @Test
    public void serializedShopItemReadsBackAsShopItem() {
        ForumThread item = gson.fromJson("{\"a\":\"7\",\"f\":21,\"aa\":150000}", ForumThread.class);

        // Writing through the ForumThread type runs the registered serializer. The JSON it writes
        // must keep what the deserializer needs to choose ShopItem.
        ForumThread again = gson.fromJson(gson.toJson(item, ForumThread.class), ForumThread.class);

        assertSame(ShopItem.class, again.getClass());
        assertEquals("7", again.getId());
    }
}

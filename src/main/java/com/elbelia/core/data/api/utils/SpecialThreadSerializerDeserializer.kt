/*
 * Chooses the concrete thread class inside a SpecialThread when Gson converts it. Deserialize
 * reads a numeric thread code, maps it through ThreadType and parses the whole element with a
 * TypeToken that fixes the generic parameter to ShopItem, FjbThread or ForumThread2. Serialize
 * instead checks the runtime class of the wrapped thread. Both directions use a plain Gson
 * instance, so this adapter is not called again for the nested value.
 */
package com.elbelia.core.data.api.utils

import app.feed.FjbThread
import app.feed.ForumThread
import app.feed.ForumThread2
import app.feed.ShopItem
import app.feed.SpecialThread
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.elbelia.core.enums.ThreadType
import java.lang.reflect.Type

class SpecialThreadSerializerDeserializer : JsonDeserializer<SpecialThread<ForumThread>>,
        JsonSerializer<SpecialThread<ForumThread>> {

    private val gson = Gson()

    override fun deserialize(json: JsonElement?, 
                             type: Type?,
                             context: JsonDeserializationContext?): SpecialThread<ForumThread> {
        val jsonObject = json?.asJsonObject
        // The thread type code sits in the "f" field of the nested "a" object
        val threadTypeAttr = jsonObject?.getAsJsonObject("a")?.get("f")?.asInt
        // A missing object, "a" field or "f" code falls back to UNKNOWN's own code, which is
        // decoded the same way as a forum thread.
        val threadType = ThreadType.getInstance(threadTypeAttr ?: ThreadType.UNKNOWN.threadCode)
        return when (threadType) {
            ThreadType.FORUM_THREAD ->
                gson.fromJson<SpecialThread<ForumThread>>(json, ForumThreadDeserializeType().type)
            ThreadType.FJB_LAPAK ->
                gson.fromJson<SpecialThread<ForumThread>>(json, FjbLapakDeserializeType().type)
            ThreadType.FJB_THREAD ->
                gson.fromJson<SpecialThread<ForumThread>>(json, FjbThreadDeserializeType().type)
            ThreadType.UNKNOWN ->
                gson.fromJson<SpecialThread<ForumThread>>(json, UnknownThreadDeserializeType().type)
        }
    }

    override fun serialize(specialThread: SpecialThread<ForumThread>?,
                           type: Type?,
                           context: JsonSerializationContext?): JsonElement {

        val thread = specialThread?.thread
        // Branches are tried in order and the first match wins; a null thread falls to else, and a
        // null wrapper there becomes JsonNull.
        return when (thread) {
            is ShopItem ->
                gson.toJsonTree(specialThread, FjbLapakSerializeType().type)
            is FjbThread ->
                gson.toJsonTree(specialThread, FjbThreadSerializeType().type)
            is ForumThread2 ->
                gson.toJsonTree(specialThread, ForumThreadSerializeType().type)
            else ->
                gson.toJsonTree(specialThread, UnknownThreadSerializeType().type)
        }
    }

    /**
     * Each token keeps its generic argument at runtime, so Gson builds the thread field as that
     * concrete class rather than the declared ForumThread.
     */
    private class ForumThreadDeserializeType: TypeToken<SpecialThread<ForumThread2>>()

    private class FjbThreadDeserializeType: TypeToken<SpecialThread<FjbThread>>()

    private class FjbLapakDeserializeType: TypeToken<SpecialThread<ShopItem>>()

    private class UnknownThreadDeserializeType: TypeToken<SpecialThread<ForumThread2>>()

    private class ForumThreadSerializeType: TypeToken<SpecialThread<ForumThread2>>()

    private class FjbThreadSerializeType: TypeToken<SpecialThread<FjbThread>>()

    private class FjbLapakSerializeType: TypeToken<SpecialThread<ShopItem>>()

    private class UnknownThreadSerializeType: TypeToken<SpecialThread<ForumThread2>>()
}

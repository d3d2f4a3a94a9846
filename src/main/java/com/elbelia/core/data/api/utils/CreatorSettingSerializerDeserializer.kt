/*
 * Reads and writes CreatorSetting for Gson: a missing or JSON null element deserializes to null, a
 * null setting serializes to JsonNull, and every other value goes through a private plain Gson
 * instance while the supplied context stays unused.
 */
package com.elbelia.core.data.api.utils

import app.feed.CreatorSetting
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CreatorSettingSerializerDeserializer : JsonSerializer<CreatorSetting>, JsonDeserializer<CreatorSetting> {

    /**
     * Has no adapters registered, so delegating to it reflects over the fields of CreatorSetting
     * instead of re-entering this adapter.
     */
    private val gson = Gson()

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): CreatorSetting? {
        if (element == null || element == JsonNull.INSTANCE) {
            return null
        }

        return gson.fromJson<CreatorSetting>(element, CreatorSettingDeserializeType().type)
    }

    override fun serialize(
        src: CreatorSetting?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        if (src == null) {
            return JsonNull.INSTANCE
        }

        return gson.toJsonTree(src, CreatorSettingSerializeType().type)
    }

    /**
     * Captures CreatorSetting as a Type for the delegated calls.
     */
    private class CreatorSettingDeserializeType : TypeToken<CreatorSetting>()

    private class CreatorSettingSerializeType : TypeToken<CreatorSetting>()
}

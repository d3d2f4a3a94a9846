/*
 * Converts a CoinSetting to and from a Gson tree. A missing or JSON null element reads back as
 * null, and a null setting is written as JsonNull. Any other value goes to a private Gson
 * instance, and both directions ignore the context passed in.
 */
package com.elbelia.core.data.api.utils

import app.feed.CoinSetting
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CoinSettingSerializerDeserializer : JsonSerializer<CoinSetting>, JsonDeserializer<CoinSetting> {

    /**
     * Built with no adapters registered, so it reads and writes CoinSetting by reflection rather
     * than calling back into this adapter.
     */
    private val gson = Gson()

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): CoinSetting? {
        if (element == null || element == JsonNull.INSTANCE) {
            return null
        }

        return gson.fromJson<CoinSetting>(element, CoinSettingDeserializeType().type)
    }

    override fun serialize(
        src: CoinSetting?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        if (src == null) {
            return JsonNull.INSTANCE
        }

        return gson.toJsonTree(src, CoinSettingSerializeType().type)
    }

    private class CoinSettingDeserializeType : TypeToken<CoinSetting>()

    private class CoinSettingSerializeType : TypeToken<CoinSetting>()
}

/*
 * Wraps each EventBoothReward subtype in an envelope object holding a string "type" tag and a
 * "payload" with the reward's own fields. Serialize picks the tag from the runtime subclass, and
 * deserialize maps the tag back to a concrete TypeToken and parses only the payload as that class.
 * The tag strings in the two mapping methods must therefore stay in step.
 */
package com.elbelia.core.data.api.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.elbelia.core.data.model.BadgeReward
import com.elbelia.core.data.model.EventBoothReward
import com.elbelia.core.data.model.ElbeliaPlusReward
import com.elbelia.core.data.model.LotteryReward
import com.elbelia.core.data.model.StampReward
import java.lang.reflect.Type

class EventRewardSerializerDeserializer : JsonDeserializer<EventBoothReward>,
    JsonSerializer<EventBoothReward> {

    private val gson = Gson()

    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EventBoothReward? {
        return element?.let {
            if (it == JsonNull.INSTANCE) {
                return null
            }

            // Expects an object envelope; for example {"type":"badge","payload":{...}} decodes the
            // payload as a BadgeReward.
            val jsonObject = it.asJsonObject
            gson.fromJson<EventBoothReward>(
                jsonObject.get("payload"),
                resolveRewardType(jsonObject.get("type").asString)
            )
        }
    }

    override fun serialize(
        reward: EventBoothReward?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        if (reward == null) {
            return JsonNull.INSTANCE
        }

        val jsonObject = JsonObject()
        jsonObject.add("type", context.serialize(getRewardType(reward)))
        // The plain Gson serializes by the reward's runtime class, so subtype fields are kept
        // while the payload itself carries no tag.
        jsonObject.add("payload", gson.toJsonTree(reward))
        return jsonObject
    }

    private fun getRewardType(reward: EventBoothReward): String {
        // Has no else branch, so a new reward subtype must be added here and given the same tag in
        // resolveRewardType.
        return when (reward) {
            is StampReward -> "stamp"
            is ElbeliaPlusReward -> "elbelia_plus"
            is BadgeReward -> "badge"
            is LotteryReward -> "lottery"
        }
    }

    private fun resolveRewardType(type: String): Type = when (type) {
        "stamp" -> StampRewardTypeToken().type
        "elbelia_plus" -> ElbeliaPlusRewardTypeToken().type
        "lottery" -> LotteryRewardTypeToken().type
        "badge" -> BadgeRewardTypeToken().type
        else -> {
            // An unlisted tag stops deserialization here rather than producing a reward of the
            // wrong class.
            throw IllegalArgumentException("Unknown type $type")
        }
    }

    private class StampRewardTypeToken : TypeToken<StampReward>()

    private class ElbeliaPlusRewardTypeToken : TypeToken<ElbeliaPlusReward>()

    private class LotteryRewardTypeToken : TypeToken<LotteryReward>()

    private class BadgeRewardTypeToken : TypeToken<BadgeReward>()
}

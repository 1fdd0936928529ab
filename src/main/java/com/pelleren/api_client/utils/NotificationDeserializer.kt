/*
 * Turns one notification JSON object into a Notification. Each top-level field is read by name and
 * becomes null when it is missing or JSON null. The nested "Object" is parsed into a concrete
 * NotificationObject chosen by the "ObjectType" string. Known types go back to the Gson context
 * for reflective parsing into their class, and unknown types become a NotificationGeneral that
 * wraps a plain map.
 */
package com.pelleren.api_client.utils

import com.pelleren.api_client.entity.notification.Notification
import com.pelleren.api_client.entity.notification.NotificationCampaign
import com.pelleren.api_client.entity.notification.NotificationCategory
import com.pelleren.api_client.entity.notification.NotificationGeneral
import com.pelleren.api_client.entity.notification.NotificationLink
import com.pelleren.api_client.entity.notification.NotificationMessage
import com.pelleren.api_client.entity.notification.NotificationObject
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

internal class NotificationDeserializer : JsonDeserializer<Notification> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Notification {
        // asJsonObject throws if the element is not an object, so a top-level array or primitive
        // fails the whole parse.
        val jsonObject = json.asJsonObject

        val objectType = jsonObject.getPrimitiveOrNull("ObjectType")?.asString
        // Gson's asInt also parses numeric strings, so "12" gives 12, while "abc" throws a
        // NumberFormatException.
        val objectCategoryId = jsonObject.getPrimitiveOrNull("ObjectCategoryId")?.asInt
        val objectCampaignId = jsonObject.getPrimitiveOrNull("ObjectCampaignId")?.asInt
        val isRead = jsonObject.getPrimitiveOrNull("IsRead")?.asBoolean
        val createTime = jsonObject.getPrimitiveOrNull("CreateTime")?.asLong
        val expireDate = jsonObject.getPrimitiveOrNull("ExpireDate")?.asLong
        val partitionKey = jsonObject.getPrimitiveOrNull("PartitionKey")?.asString
        val rowKey = jsonObject.getPrimitiveOrNull("RowKey")?.asString
        val imagePath = jsonObject.getPrimitiveOrNull("ImagePath")?.asString
        val objectJsonElement = jsonObject.getObjectOrNull("Object")

        // A null ObjectType yields no object even when "Object" is present. The matching is
        // case-sensitive, so "Message" falls through to the map branch.
        val obj: NotificationObject? = when (objectType) {
            null -> null

            "message" -> {
                // A null context gives null, and so does a missing "Object", since Gson returns
                // null for a null element.
                context?.deserialize(objectJsonElement, NotificationMessage::class.java)
            }

            "cat" -> {
                context?.deserialize(objectJsonElement, NotificationCategory::class.java)
            }

            "campaign" -> {
                context?.deserialize(objectJsonElement, NotificationCampaign::class.java)
            }

            "link" -> {
                context?.deserialize(objectJsonElement, NotificationLink::class.java)
            }

            else -> {
                // The anonymous TypeToken subclass keeps the generic Map<String, Any> type at
                // runtime. With Gson's default settings, numbers in the map come back as Double,
                // so 5 becomes 5.0.
                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                // The emptyMap fallback means an unknown type always produces a non-null
                // NotificationGeneral, even when there is no context or no "Object".
                val map = context?.deserialize<Map<String, Any>>(objectJsonElement, mapType) ?: emptyMap()

                NotificationGeneral(
                    data = map
                )
            }
        }

        return Notification(
            objectType = objectType,
            objectCategoryId = objectCategoryId,
            objectCampaignId = objectCampaignId,
            isRead = isRead,
            createTime = createTime,
            expireDate = expireDate,
            notificationObject = obj,
            partitionKey = partitionKey,
            rowKey = rowKey,
            imagePath = imagePath
        )

    }
}

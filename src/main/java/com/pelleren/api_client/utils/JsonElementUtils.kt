/*
 * Adds Gson JsonObject extensions that return null when a key is absent or holds JSON null, and
 * otherwise cast the value to a primitive, object or array. If the value has the wrong kind, the
 * cast throws a ClassCastException.
 */
package com.pelleren.api_client.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun JsonObject.getPrimitiveOrNull(key: String): JsonPrimitive? {
    if(this[key] == null) {return null}
    if(this[key]!!.isJsonNull){return null}
    return this.getAsJsonPrimitive(key)
}

internal fun JsonObject.getObjectOrNull(key: String): JsonObject? {
    if(this[key] == null) {return null}
    if(this[key]!!.isJsonNull){return null}
    return this.getAsJsonObject(key)
}

internal fun JsonObject.getArrayOrNull(key: String): JsonArray? {
    if(this[key] == null) {return null}
    if(this[key]!!.isJsonNull){return null}
    return this.getAsJsonArray(key)
}

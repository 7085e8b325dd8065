/*
 * Wraps a map as a JSON request body with a UTF-8 JSON media type.
 */
package com.lorvinix.library.net

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

fun getBody(map: Map<String, Any?>): RequestBody {
    val mediaType: MediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
    val jsonObject = JSONObject()
    map.entries.forEach {
        // JSONObject.put with a null value removes the key, so null entries are left out of the
        // body.
        jsonObject.put(it.key, it.value)
    }
    return RequestBody.Companion.create(
        mediaType, jsonObject.toString()
    )
}

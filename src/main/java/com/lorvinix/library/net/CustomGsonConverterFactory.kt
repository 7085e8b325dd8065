package com.lorvinix.library.net

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson converter for the envelope answers. A failure answer (errorCode other than 0) whose result
 * has another shape than the success type is still read, without its result, so that the caller
 * gets its code and message.
 */
class CustomGsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    private val requestFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val json = JsonParser.parseString(it.string())
                try {
                    adapter.fromJsonTree(json)
                } catch (e: JsonParseException) {
                    val envelope = if (json.isJsonObject) json.asJsonObject else throw e
                    val code = envelope.get("errorCode")
                    if (code == null || !code.isJsonPrimitive || code.asInt == 0) throw e
                    envelope.remove("result")
                    adapter.fromJsonTree(envelope)
                }
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}

package lib.json.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON through one Gson: lists of a class, and the serializer itself. */
object JsonUtils {
    private val gson = Gson()

    fun serializer(): Gson = gson

    fun <T> parseList(json: String?, clazz: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
        } catch (e: Exception) {
            null
        }
    }
}

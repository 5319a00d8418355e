/*
 * Wraps one shared Gson instance behind a private constructor, reached through getInstance. Both
 * fromJson overloads return null for null JSON. The Type overload reads generic types such as
 * lists.
 */
package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's one Gson instance for reading and writing JSON.
 */
class JsonUtils private constructor() {

    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)

    companion object {
        private val instance = JsonUtils()

        @JvmStatic
        fun getInstance(): JsonUtils = instance
    }
}

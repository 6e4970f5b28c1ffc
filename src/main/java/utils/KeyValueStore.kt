/*
 * Wraps one SharedPreferences file behind a single shared instance. init must run before any read
 * or write, since prefs is set only there. put picks the typed setter by runtime type and stores
 * any other object as Gson JSON, which getObject reads back. Every write is applied
 * asynchronously.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** The app's persistent key-value store: plain values as they are, other objects as JSON. */
class KeyValueStore private constructor() {
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)
    }

    fun put(key: String, value: Any?) {
        when (value) {
            // A null value removes the key, so later reads return their defaults.
            null -> prefs.edit().remove(key).apply()
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is String -> putString(key, value)
            else -> putObject(key, value)
        }
    }

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putObject(key: String, value: Any) = putString(key, gson.toJson(value))

    fun get(key: String): String = getString(key)

    /**
     * The null fallback keeps the result non-null. With no stored value, the default comes back,
     * which is an empty string unless one is given.
     */
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    fun getStringOrDefault(key: String, default: String): String = getString(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    /**
     * Returns null without calling Gson when the key holds no string.
     */
    fun <T> getObject(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    fun <T> decode(key: String, type: Class<T>): T? = getObject(key, type)

    companion object {
        private val instance = KeyValueStore()

        @JvmStatic
        fun get(): KeyValueStore = instance

        @JvmStatic
        fun getInstance(): KeyValueStore = instance
    }
}

/*
 * Acts as a Kotlin property delegate that keeps one value under `key` in the private "freedom"
 * shared preferences file. `getValue` and `setValue` go through `getPreference` and
 * `putPreference`. These pick a typed getter or setter from the runtime type of the default or the
 * new value. Any other type is Java-serialized into a URL-encoded string. Writes use `commit` when
 * `useCommit` is true and `apply` otherwise.
 */
package com.elsatia.calligraphy.util

import android.content.Context
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(
        private val context: Context,
        private val key: String,
        private val defaultValue: T,
        private val useCommit: Boolean = false
) : ReadWriteProperty<Any?, T> {
    /**
     * Lazy, so the preferences file is first opened on the first read or write rather than at
     * construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("freedom", Context.MODE_PRIVATE)
    }

    /**
     * Retrieves the value from the preferences.
     */
    public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getPreference(key, defaultValue)
    }

    /**
     * Stores the value to the preferences.
     */
    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(key, value)
    }


    /**
     * The `with` block yields the result of `run`, which is `commit`'s Boolean or `apply`'s Unit.
     */
    private fun <A> putPreference(name: String, value: A) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }.run {
            if (useCommit) commit()
            else apply()
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    private fun <U> getPreference(name: String, default: U): U = with(prefs) {
        // The branch follows the type of `default`, not the stored value, so a key must be read
        // with the same type it was written with.
        val res: Any? = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> deserialize(getString(name, null) ?: return default)
        }
        // The cast is unchecked, so a type mismatch shows up only where the caller uses the
        // result.
        return res as U
    }

    //序列化对象，适合复杂map list object
    private fun <A> serialize(obj: A?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // ISO-8859-1 maps each byte to exactly one char, so the bytes survive the trip to text.
        // URL encoding then yields ASCII text.
        val urlEncoder = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8");
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return urlEncoder

    }

    //反序列化对象
    private fun deserialize(str: String): Any? {
        // Reverses `serialize` by URL-decoding and then turning each char back into its original
        // byte through ISO-8859-1.
        val byteArrayInputStream = ByteArrayInputStream(URLDecoder.decode(str, "UTF-8").toByteArray(Charsets.ISO_8859_1))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }

}

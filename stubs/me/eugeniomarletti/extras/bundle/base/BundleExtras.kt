/*
 * Stand-in for android-extras-delegates (see ExtraDelegates.kt): the Bundle extra delegates.
 */
@file:Suppress("FunctionName")

package me.eugeniomarletti.extras.bundle.base

import android.os.Bundle
import me.eugeniomarletti.extras.DefaultedExtra
import me.eugeniomarletti.extras.OptionalExtra
import me.eugeniomarletti.extras.bundle.BundleExtra

fun BundleExtra.String(name: String? = null): OptionalExtra<Bundle, String> =
    OptionalExtra(name, { bundle, key -> bundle.getString(key) }, { bundle, key, value -> bundle.putString(key, value) })

fun BundleExtra.String(defaultValue: String, name: String? = null): DefaultedExtra<Bundle, String> =
    DefaultedExtra(name, defaultValue, { bundle, key -> bundle.getString(key) }, { bundle, key, value -> bundle.putString(key, value) })

fun BundleExtra.Long(name: String? = null): OptionalExtra<Bundle, Long> =
    OptionalExtra(name, { bundle, key -> if (bundle.containsKey(key)) bundle.getLong(key) else null }, { bundle, key, value ->
        if (value == null) bundle.remove(key) else bundle.putLong(key, value)
    })

fun BundleExtra.Long(defaultValue: Long, name: String? = null): DefaultedExtra<Bundle, Long> =
    DefaultedExtra(name, defaultValue, { bundle, key -> if (bundle.containsKey(key)) bundle.getLong(key) else null }, { bundle, key, value ->
        bundle.putLong(key, value)
    })

fun BundleExtra.Int(name: String? = null): OptionalExtra<Bundle, Int> =
    OptionalExtra(name, { bundle, key -> if (bundle.containsKey(key)) bundle.getInt(key) else null }, { bundle, key, value ->
        if (value == null) bundle.remove(key) else bundle.putInt(key, value)
    })

fun BundleExtra.Int(defaultValue: Int, name: String? = null): DefaultedExtra<Bundle, Int> =
    DefaultedExtra(name, defaultValue, { bundle, key -> if (bundle.containsKey(key)) bundle.getInt(key) else null }, { bundle, key, value ->
        bundle.putInt(key, value)
    })

fun BundleExtra.Boolean(name: String? = null): OptionalExtra<Bundle, Boolean> =
    OptionalExtra(name, { bundle, key -> if (bundle.containsKey(key)) bundle.getBoolean(key) else null }, { bundle, key, value ->
        if (value == null) bundle.remove(key) else bundle.putBoolean(key, value)
    })

fun BundleExtra.Boolean(defaultValue: Boolean, name: String? = null): DefaultedExtra<Bundle, Boolean> =
    DefaultedExtra(name, defaultValue, { bundle, key -> if (bundle.containsKey(key)) bundle.getBoolean(key) else null }, { bundle, key, value ->
        bundle.putBoolean(key, value)
    })

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : java.io.Serializable> BundleExtra.Serializable(name: String? = null): OptionalExtra<Bundle, T> =
    OptionalExtra(name, { bundle, key -> bundle.getSerializable(key) as T? }, { bundle, key, value -> bundle.putSerializable(key, value) })

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : java.io.Serializable> BundleExtra.Serializable(defaultValue: T, name: String? = null): DefaultedExtra<Bundle, T> =
    DefaultedExtra(name, defaultValue, { bundle, key -> bundle.getSerializable(key) as T? }, { bundle, key, value -> bundle.putSerializable(key, value) })

/** An enum extra, stored by its constant name. */
inline fun <reified T : Enum<T>> BundleExtra.Enum(name: String? = null): OptionalExtra<Bundle, T?> =
    OptionalExtra(name, { bundle, key -> bundle.getString(key)?.let { stored -> enumValues<T>().firstOrNull { it.name == stored } } }, { bundle, key, value ->
        bundle.putString(key, value?.name)
    })

/** An enum extra, stored by its constant name. */
inline fun <reified T : Enum<T>> BundleExtra.Enum(defaultValue: T, name: String? = null): DefaultedExtra<Bundle, T> =
    DefaultedExtra(name, defaultValue, { bundle, key -> bundle.getString(key)?.let { stored -> enumValues<T>().firstOrNull { it.name == stored } } }, { bundle, key, value ->
        bundle.putString(key, value.name)
    })

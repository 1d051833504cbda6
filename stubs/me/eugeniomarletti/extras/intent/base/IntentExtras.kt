/*
 * Stand-in for android-extras-delegates (see ExtraDelegates.kt): the Intent extra delegates.
 */
@file:Suppress("FunctionName")

package me.eugeniomarletti.extras.intent.base

import android.content.Intent
import me.eugeniomarletti.extras.DefaultedExtra
import me.eugeniomarletti.extras.OptionalExtra
import me.eugeniomarletti.extras.intent.IntentExtra

fun IntentExtra.String(name: String? = null): OptionalExtra<Intent, String> =
    OptionalExtra(name, { intent, key -> intent.getStringExtra(key) }, { intent, key, value -> intent.putExtra(key, value) })

fun IntentExtra.String(defaultValue: String, name: String? = null): DefaultedExtra<Intent, String> =
    DefaultedExtra(name, defaultValue, { intent, key -> intent.getStringExtra(key) }, { intent, key, value -> intent.putExtra(key, value) })

fun IntentExtra.StringArray(name: String? = null): OptionalExtra<Intent, Array<String>> =
    OptionalExtra(name, { intent, key -> intent.getStringArrayExtra(key) }, { intent, key, value -> intent.putExtra(key, value) })

fun IntentExtra.Long(name: String? = null): OptionalExtra<Intent, Long> =
    OptionalExtra(name, { intent, key -> if (intent.hasExtra(key)) intent.getLongExtra(key, 0L) else null }, { intent, key, value ->
        if (value == null) intent.removeExtra(key) else intent.putExtra(key, value)
    })

fun IntentExtra.Long(defaultValue: Long, name: String? = null): DefaultedExtra<Intent, Long> =
    DefaultedExtra(name, defaultValue, { intent, key -> if (intent.hasExtra(key)) intent.getLongExtra(key, defaultValue) else null }, { intent, key, value ->
        intent.putExtra(key, value)
    })

fun IntentExtra.Int(name: String? = null): OptionalExtra<Intent, Int> =
    OptionalExtra(name, { intent, key -> if (intent.hasExtra(key)) intent.getIntExtra(key, 0) else null }, { intent, key, value ->
        if (value == null) intent.removeExtra(key) else intent.putExtra(key, value)
    })

fun IntentExtra.Int(defaultValue: Int, name: String? = null): DefaultedExtra<Intent, Int> =
    DefaultedExtra(name, defaultValue, { intent, key -> if (intent.hasExtra(key)) intent.getIntExtra(key, defaultValue) else null }, { intent, key, value ->
        intent.putExtra(key, value)
    })

fun IntentExtra.Boolean(name: String? = null): OptionalExtra<Intent, Boolean> =
    OptionalExtra(name, { intent, key -> if (intent.hasExtra(key)) intent.getBooleanExtra(key, false) else null }, { intent, key, value ->
        if (value == null) intent.removeExtra(key) else intent.putExtra(key, value)
    })

fun IntentExtra.Boolean(defaultValue: Boolean, name: String? = null): DefaultedExtra<Intent, Boolean> =
    DefaultedExtra(name, defaultValue, { intent, key -> if (intent.hasExtra(key)) intent.getBooleanExtra(key, defaultValue) else null }, { intent, key, value ->
        intent.putExtra(key, value)
    })

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : java.io.Serializable> IntentExtra.Serializable(name: String? = null): OptionalExtra<Intent, T> =
    OptionalExtra(name, { intent, key -> intent.getSerializableExtra(key) as T? }, { intent, key, value -> intent.putExtra(key, value) })

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : java.io.Serializable> IntentExtra.Serializable(defaultValue: T, name: String? = null): DefaultedExtra<Intent, T> =
    DefaultedExtra(name, defaultValue, { intent, key -> intent.getSerializableExtra(key) as T? }, { intent, key, value -> intent.putExtra(key, value) })

/** An enum extra, stored by its constant name. */
inline fun <reified T : Enum<T>> IntentExtra.Enum(name: String? = null): OptionalExtra<Intent, T?> =
    OptionalExtra(name, { intent, key -> intent.getStringExtra(key)?.let { stored -> enumValues<T>().firstOrNull { it.name == stored } } }, { intent, key, value ->
        intent.putExtra(key, value?.name)
    })

/** An enum extra, stored by its constant name. */
inline fun <reified T : Enum<T>> IntentExtra.Enum(defaultValue: T, name: String? = null): DefaultedExtra<Intent, T> =
    DefaultedExtra(name, defaultValue, { intent, key -> intent.getStringExtra(key)?.let { stored -> enumValues<T>().firstOrNull { it.name == stored } } }, { intent, key, value ->
        intent.putExtra(key, value.name)
    })

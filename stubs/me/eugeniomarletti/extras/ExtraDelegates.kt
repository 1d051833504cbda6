/*
 * Stand-in for android-extras-delegates (me.eugeniomarletti, not served by any registry here): the
 * property delegates that read and write Intent and Bundle extras, with only the members the
 * program uses. A value is stored under the given name, else under the property's name.
 */
package me.eugeniomarletti.extras

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An extra with a default: reading an absent extra gives [defaultValue]. */
class DefaultedExtra<in Owner, T : Any>(
    private val name: String?,
    private val defaultValue: T,
    private val read: (Owner, String) -> T?,
    private val write: (Owner, String, T) -> Unit,
) : ReadWriteProperty<Owner, T> {
    override fun getValue(thisRef: Owner, property: KProperty<*>): T = read(thisRef, name ?: property.name) ?: defaultValue

    override fun setValue(thisRef: Owner, property: KProperty<*>, value: T) {
        write(thisRef, name ?: property.name, value)
    }
}

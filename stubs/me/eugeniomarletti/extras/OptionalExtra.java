/*
 * Stand-in for android-extras-delegates (me.eugeniomarletti, not served by any registry here), see
 * ExtraDelegates.kt.
 */
package me.eugeniomarletti.extras;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

/**
 * An extra with no default: reading an absent extra gives null. Written in Java so that Kotlin
 * sees its value with a platform type: a property using it may be declared nullable or not, or
 * not at all; a non-null property must be written before it is read. The value is stored under
 * the given name, else under the property's name.
 */
public final class OptionalExtra<Owner, T> {
    private final String name;
    private final Function2<Owner, String, T> read;
    private final Function3<Owner, String, T, Unit> write;

    public OptionalExtra(String name, Function2<Owner, String, T> read, Function3<Owner, String, T, Unit> write) {
        this.name = name;
        this.read = read;
        this.write = write;
    }

    public T getValue(Owner thisRef, KProperty<?> property) {
        return read.invoke(thisRef, key(property));
    }

    public void setValue(Owner thisRef, KProperty<?> property, T value) {
        write.invoke(thisRef, key(property), value);
    }

    private String key(KProperty<?> property) {
        return name != null ? name : property.getName();
    }
}

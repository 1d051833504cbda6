/*
 * Contract for a type that exposes a single long value.
 */
package org.valdaza.mobile.commons.serializer;

public interface DataValueLongClass {
    long getValue();
}

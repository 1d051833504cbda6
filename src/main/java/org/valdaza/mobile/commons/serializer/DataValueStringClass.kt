/*
 * A type that exposes its data as one string, value.
 */
package org.valdaza.mobile.commons.serializer

interface DataValueStringClass {
    val value: String
}

package org.valdaza.mobile.commons.serializer;

/**
 * Exposes a single String value through getValue.
 */
public interface DataValueStringClass {
    String getValue();
}

package org.valnoria.ldssa.util;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt__MapsKt;
import kotlin.ranges.RangesKt;

/**
 * The map has one key, "class", which allows five values.
 */
public abstract class AnnotatedStringUtilKt {
    // Attribute values that are allowed for each attribute key
    public static final Map attributeKeyValueMapWhitelist = MapsKt__MapsKt.mapOf(new Pair("class", RangesKt.listOf(new String[]{"answer", "dominant", "line", "question", "verse-number"})));
}

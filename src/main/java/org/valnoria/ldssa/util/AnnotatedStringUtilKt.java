package org.valnoria.ldssa.util;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * The map has one key, "class", which allows five values.
 */
public abstract class AnnotatedStringUtilKt {
    // Attribute values that are allowed for each attribute key
    public static final Map<String, List<String>> attributeKeyValueMapWhitelist = MapsKt.mapOf(new Pair<>("class", CollectionsKt.listOf(new String[]{"answer", "dominant", "line", "question", "verse-number"})));
}

package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class FolderIdSerializer extends KeyValueSerializer {
    /**
     * One instance is shared. All of its configuration is handed to the superclass.
     */
    public static final FolderIdSerializer INSTANCE = new FolderIdSerializer(2, "FolderIdSerializer",
            new ItemIdSerializer$$ExternalSyntheticLambda0(19));

    public FolderIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}

/*
 * Returns the shared ItemSourceIdSerializer instance that serializes ItemSourceId values.
 */
package org.valnoria.ldssa.shared.model.domain;

import kotlinx.serialization.KSerializer;

public final class ItemSourceId$Companion {
    public final KSerializer serializer() {
        return ItemSourceIdSerializer.INSTANCE;
    }
}

/*
 * Returns the shared FeaturedTypeSerializer instance as the kotlinx.serialization serializer for
 * FeaturedType.
 */
package org.valnoria.ldssa.shared.model.domain.type;

import kotlinx.serialization.KSerializer;

public final class FeaturedType$Companion {
    public final KSerializer serializer() {
        return FeaturedTypeSerializer.INSTANCE;
    }
}

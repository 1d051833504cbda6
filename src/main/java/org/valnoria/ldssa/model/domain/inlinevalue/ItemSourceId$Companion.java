/*
 * Returns the shared ItemSourceId serializer, never a new one per call.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import kotlinx.serialization.KSerializer;

public final class ItemSourceId$Companion {
    public final KSerializer serializer() {
        return ItemSourceId$$serializer.INSTANCE;
    }
}

/*
 * Supplies the kotlinx.serialization serializer for FeaturedStudyPlanType by returning the shared
 * FeaturedStudyPlanTypeSerializer instance.
 */
package org.valnoria.ldssa.shared.model.domain.type;

import kotlinx.serialization.KSerializer;

public final class FeaturedStudyPlanType$Companion {
    public final KSerializer serializer() {
        return FeaturedStudyPlanTypeSerializer.INSTANCE;
    }
}

/*
 * Returns the single shared FeaturedStudyPlanTypeSerializer instance whenever a serializer is
 * requested.
 */
package org.valnoria.ldssa.model.prefs.type;

import kotlinx.serialization.KSerializer;

public final class FeaturedStudyPlanType$Companion {
    public final KSerializer serializer() {
        return FeaturedStudyPlanTypeSerializer.INSTANCE;
    }
}

/*
 * Returns the one shared LanguageId serializer.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import kotlinx.serialization.KSerializer;

public final class LanguageId$Companion {
    public final KSerializer serializer() {
        return LanguageId$$serializer.INSTANCE;
    }
}

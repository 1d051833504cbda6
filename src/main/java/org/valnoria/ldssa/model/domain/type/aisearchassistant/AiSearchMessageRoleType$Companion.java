/*
 * Returns the enum's serializer from a Lazy delegate, which builds it on first request and reuses
 * it afterwards.
 */
package org.valnoria.ldssa.model.domain.type.aisearchassistant;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class AiSearchMessageRoleType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AiSearchMessageRoleType.$cachedSerializer$delegate).getValue();
    }
}

/*
 * Returns the serializer for AiSearchMessageRoleType from a cached Lazy delegate, so it is created
 * on first request and then reused.
 */
package org.valnoria.ldssa.shared.model.domain.type.aisearchassistant;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class AiSearchMessageRoleType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AiSearchMessageRoleType.$cachedSerializer$delegate).getValue();
    }
}

/*
 * Returns the kotlinx serializer for HelpTipCollectionType. It reads a shared Lazy delegate, so
 * the serializer is built on the first call and reused after that.
 */
package org.valnoria.ldssa.model.db.helptips.tipcollection;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class HelpTipCollectionType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) HelpTipCollectionType.$cachedSerializer$delegate).getValue();
    }
}

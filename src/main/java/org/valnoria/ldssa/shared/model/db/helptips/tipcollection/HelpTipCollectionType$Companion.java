/*
 * Returns the enum's kotlinx serializer from a lazy delegate, so it is built on the first call and
 * the same instance is returned afterwards.
 */
package org.valnoria.ldssa.shared.model.db.helptips.tipcollection;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class HelpTipCollectionType$Companion {
  public final KSerializer serializer() {
    return (KSerializer) ((Lazy) HelpTipCollectionType.$cachedSerializer$delegate).getValue();
  }
}

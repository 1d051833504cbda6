/*
 * Immutable pairing of a SubitemId with an int version; both fields are public and final, and the
 * id is annotated as never null.
 */
package org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata;

import org.valnoria.ldssa.shared.model.domain.SubitemId;

public final class SubitemVersion {
   @org.jetbrains.annotations.NotNull
   public final SubitemId subitemId;
   public final int version;

   public SubitemVersion(@org.jetbrains.annotations.NotNull SubitemId subitemId, int version) {
      super();
      this.subitemId = subitemId;
      this.version = version;
   }
}

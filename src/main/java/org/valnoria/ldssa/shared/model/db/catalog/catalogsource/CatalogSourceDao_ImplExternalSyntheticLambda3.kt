/*
 * Runs one of two single-row lookups on the source table by source id, chosen by queryKind, and
 * returns the value or null when no row matches. The DAO hands an instance to Room as the
 * connection block, so invoke receives the SQLiteConnection; each branch binds the id as a long,
 * steps at most once and closes its statement in finally even if reading throws.
 */
package org.valnoria.ldssa.shared.model.db.catalog.catalogsource

import androidx.sqlite.SQLiteConnection
import java.util.Locale
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.ItemSourceId

/**
 * Query body run against a connection: [queryKind] 0 reads the source name,
 * any other value reads the source type.
 */
class CatalogSourceDao_ImplExternalSyntheticLambda3(
  @JvmField val itemSourceId: ItemSourceId,
  @JvmField val queryKind: Int
) : Function1<Any?, Any?> {

  override fun invoke(input: Any?): Any? {
    if (queryKind != 0) {
      val conn = input as SQLiteConnection
      val prepare = conn.prepare("SELECT type FROM source WHERE id = ?")
      try {
        prepare.bindLong(1, itemSourceId.value)
        var type: CatalogItemSourceType? = null
        if (prepare.step()) {
          val textOrNull = if (!prepare.isNull(0)) prepare.getText(0) else null
          if (textOrNull != null) {
            // Stored text is matched against enum constant names regardless of case, e.g. 'secure'
            // becomes 'SECURE'; Locale.ROOT keeps the result independent of the device locale.
            val uppercase = textOrNull.uppercase(Locale.ROOT)
            // unknown stored values fall back to DEFAULT
            type = try {
              CatalogItemSourceType.valueOf(uppercase)
            } catch (unused: IllegalArgumentException) {
              CatalogItemSourceType.DEFAULT
            }
          }
        }
        return type
      } finally {
        prepare.close()
      }
    }
    val conn2 = input as SQLiteConnection
    val prepare2 = conn2.prepare("SELECT name FROM source WHERE id = ?")
    try {
      prepare2.bindLong(1, itemSourceId.value)
      var textOrNull2: String? = null
      if (prepare2.step()) {
        if (!prepare2.isNull(0)) {
          textOrNull2 = prepare2.getText(0)
        }
      }
      // Null both when no row has this id and when its name is NULL; callers cannot tell these
      // apart.
      return textOrNull2
    } finally {
      prepare2.close()
    }
  }
}

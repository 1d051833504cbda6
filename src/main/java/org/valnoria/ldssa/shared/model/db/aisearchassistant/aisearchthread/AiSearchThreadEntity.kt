/*
 * Holds one Thread row's id, item uri and creation instant for insertion, with value equality and
 * hashing over exactly those three fields.
 */
package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId

public class AiSearchThreadEntity(
  public val id: AiSearchThreadId,
  public val itemUri: String,
  public val created: Instant,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AiSearchThreadEntity) return false
    if (id != other.id) return false
    if (itemUri != other.itemUri) return false
    if (created != other.created) return false
    return true
  }

  /**
   * Hashes the same fields that equals compares, so equal entities always get equal hashes.
   */
  public override fun hashCode(): Int {
    var result: Int = id.value.hashCode()
    // The server conversation id is always null and contributes 0
    result = 31 * result
    result = 31 * result + itemUri.hashCode()
    result = 31 * result + created.hashCode()
    return result
  }

  public override fun toString(): String {
    // Prints serverConversationId as a fixed null, the same value the DAO writes for it on insert.
    return "AiSearchThreadEntity(" +  "id=" + id + ", " +  "serverConversationId=null" + ", " +  "itemUri=" + itemUri + ", " +  "created=" + created + ")"  }
}

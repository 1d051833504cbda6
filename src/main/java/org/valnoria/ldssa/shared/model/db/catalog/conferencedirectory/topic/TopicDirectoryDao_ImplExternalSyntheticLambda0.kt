/*
 * Runs one of two topic queries on a connection, selected by queryKind: 0 reads the topic row
 * whose topicId equals the name id, and any other value lists the general conference talks tagged
 * with that topic. The DAO hands an instance to Room as the connection block, so invoke receives
 * the SQLiteConnection, binds the name id, maps rows into Topic or ConferenceSubdirectoryItem, and
 * closes the prepared statement in finally on every path. A row missing a required id makes it
 * throw IllegalStateException rather than return partial data.
 */
package org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

/**
 * Query body run against a connection: [queryKind] 0 loads the topic,
 * any other value loads the general conference talks of the topic.
 */
class TopicDirectoryDao_ImplExternalSyntheticLambda0(
  @JvmField val topicNameId: TopicNameId?,
  @JvmField val queryKind: Int
) : Function1<Any?, Any?> {

  override fun invoke(input: Any?): Any? {
    if (queryKind == 0) {
      val conn = input as SQLiteConnection
      val prepare = conn.prepare("SELECT * FROM topic WHERE topic.topicId = ?")
      try {
        // The !! makes the topic query throw NullPointerException when topicNameId is null, while
        // the talk query below binds SQL NULL instead; the bindNull branch here is reached only if
        // value itself is null.
        val value: String? = topicNameId!!.value
        if (value == null) {
          prepare.bindNull(1)
        } else {
          prepare.bindText(1, value)
        }
        // Columns are found by name because the query uses SELECT *, so table column order does
        // not matter; a missing column throws before any row is read.
        val columnIndexOrThrow = getColumnIndexOrThrow(prepare, "id")
        val columnIndexOrThrow2 = getColumnIndexOrThrow(prepare, "name")
        val columnIndexOrThrow3 = getColumnIndexOrThrow(prepare, "topicId")
        var topic: Topic? = null
        // Only the first row is read: if several rows share this topicId, the first one SQLite
        // returns is used.
        if (prepare.step()) {
          val valueOf: Long? = if (prepare.isNull(columnIndexOrThrow)) null else prepare.getLong(columnIndexOrThrow)
          val topicId = if (valueOf == null) null else TopicId(valueOf)
          if (topicId != null) {
            val text = prepare.getText(columnIndexOrThrow2)
            val textOrNull = if (prepare.isNull(columnIndexOrThrow3)) null else prepare.getText(columnIndexOrThrow3)
            // A blank topicId counts as missing, e.g. a row with topicId '  ' throws below just
            // like a NULL one.
            val topicNameId2 = if (textOrNull == null || textOrNull.isBlank()) null else TopicNameId(textOrNull)
            if (topicNameId2 != null) {
              topic = Topic(topicId, text, topicNameId2)
            } else {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicNameId', but it was NULL.")
            }
          } else {
            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicId', but it was NULL.")
          }
        }
        return topic
      } finally {
        prepare.close()
      }
    }
    val conn2 = input as SQLiteConnection
    // Inner joins drop talks with no speaker, and a talk with two speakers appears twice, once per
    // speaker; rows follow section, then item, then subitem position.
    val prepare2 = conn2.prepare("\n        SELECT subitem_metadata.item_id AS itemId,\n               subitem_metadata.subitem_id AS subitemId,\n               library_item.title AS conference,\n               subitem_metadata.title,\n               subitem_metadata.image_renditions AS imageRenditions,\n               subitem_metadata.imageAssetId AS imageAssetId,\n               speaker.full_name AS fullName,\n               null AS subtitle\n        FROM topic_subitem\n                 JOIN subitem_metadata ON subitem_metadata.subitem_id = topic_subitem.subitem_id\n                 JOIN library_item ON library_item.item_id = subitem_metadata.item_id\n                 JOIN library_section ON library_section.id = library_item.library_section_id\n                 JOIN library_collection ON library_collection.id = library_section.library_collection_id\n                 JOIN speaker_subitem ON speaker_subitem.subitem_id = subitem_metadata.subitem_id\n                 JOIN speaker ON speaker.id = speaker_subitem.speaker_id\n        JOIN topic ON topic.id = topic_subitem.topic_id \n        WHERE topic.topicId = ?\n          AND library_collection.uri LIKE ?\n        ORDER BY library_section.position, library_item.position, subitem_metadata.position\n    ")
    try {
      val arrayList = ArrayList<ConferenceSubdirectoryItem>()
      val topicNameId3 = topicNameId
      val value2: String? = if (topicNameId3 == null) null else topicNameId3.value
      if (value2 == null) {
        prepare2.bindNull(1)
      } else {
        prepare2.bindText(1, value2)
      }
      // Limits results to collections whose uri begins with /general-conference, since % is the
      // LIKE wildcard for any remaining characters.
      prepare2.bindText(2, "/general-conference%")
      while (prepare2.step()) {
        val textOrNull2 = if (prepare2.isNull(0)) null else prepare2.getText(0)
        val itemId = if (textOrNull2 == null) null else ItemId(textOrNull2)
        if (itemId != null) {
          val textOrNull3 = if (prepare2.isNull(1)) null else prepare2.getText(1)
          val subitemId = if (textOrNull3 == null) null else SubitemId(textOrNull3)
          if (subitemId != null) {
            val text2 = prepare2.getText(2)
            val text3 = prepare2.getText(3)
            val textOrNull4 = if (prepare2.isNull(4)) null else prepare2.getText(4)
            val imageRenditions = if (textOrNull4 == null) null else ImageRenditions(textOrNull4)
            val textOrNull5 = if (prepare2.isNull(5)) null else prepare2.getText(5)
            // As with the topic name id, a blank asset id becomes null rather than an
            // ImageAssetId.
            val imageAssetId = if (textOrNull5 == null || textOrNull5.isBlank()) null else ImageAssetId(textOrNull5)
            val textOrNull6 = if (prepare2.isNull(6)) null else prepare2.getText(6)
            // Column 7 is the literal null AS subtitle, so every item built here has a null
            // subtitle.
            val textOrNull7 = if (prepare2.isNull(7)) null else prepare2.getText(7)
            arrayList.add(ConferenceSubdirectoryItem(itemId, subitemId, text2, text3, imageRenditions, imageAssetId, textOrNull6, textOrNull7))
          } else {
            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
          }
        } else {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        }
      }
      // Empty when the name id matches no topic or the topic has no talks in general conference
      // collections.
      return arrayList
    } finally {
      prepare2.close()
    }
  }
}

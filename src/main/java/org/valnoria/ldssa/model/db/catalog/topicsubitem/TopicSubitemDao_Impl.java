/*
 * Supplies a final class implementing the catalog TopicSubitemDao, with no members.
 */
package org.valnoria.ldssa.model.db.catalog.topicsubitem;

public final class TopicSubitemDao_Impl implements TopicSubitemDao {
}

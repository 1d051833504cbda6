/*
 * Declares the catalog TopicSubitemDao as an interface with no methods.
 */
package org.valnoria.ldssa.model.db.catalog.topicsubitem;

public interface TopicSubitemDao {
}

/*
 * Declares the catalog TopicDao as an interface with no methods.
 */
package org.valnoria.ldssa.model.db.catalog.topic;

public interface TopicDao {
}

/*
 * Declares the content TopicSubitemDao as an interface with no methods.
 */
package org.valnoria.ldssa.model.db.content.topicsubitem;

public interface TopicSubitemDao {
}

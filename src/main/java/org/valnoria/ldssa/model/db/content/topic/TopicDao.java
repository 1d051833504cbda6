/*
 * Declares the content TopicDao as an interface whose body is empty of methods.
 */
package org.valnoria.ldssa.model.db.content.topic;

public interface TopicDao {
}

/*
 * Empty interface that the Hilt base fragment casts its component to during attach.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory;

public interface ContentTopicSubdirectoryFragment_GeneratedInjector {
}

/*
 * Empty type that the fragment component is cast to during injection.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory;

public interface ContentTopicSubdirectoryFragment_GeneratedInjector {
}

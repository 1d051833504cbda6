/*
 * Empty marker interface that the Hilt base fragment casts its generated component to before
 * recording injection as done.
 */
package org.valnoria.ldssa.ux.help.helpsearch;

public interface HelpSearchFragment_GeneratedInjector {}

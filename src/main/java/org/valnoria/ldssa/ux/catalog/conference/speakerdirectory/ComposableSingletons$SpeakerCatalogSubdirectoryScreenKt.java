/*
 * Wraps the shared find_by_name text lambda INSTANCE in one ComposableLambdaImpl created at class
 * load, so all uses share the same object.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SpeakerCatalogSubdirectoryScreenKt {
    public static final ComposableLambdaImpl _lambda$_938992954 = new ComposableLambdaImpl(-938992954, false, ComposableSingletons$SpeakerCatalogSubdirectoryScreenKt$lambda$_938992954$1.INSTANCE);
}

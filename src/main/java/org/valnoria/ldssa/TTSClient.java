package org.valnoria.ldssa;

import android.content.Context;

/**
 * An interface for a client context that wants to use the TTSAdapter, and to ask it for more
 * text to read.
 */
public interface TTSClient<T extends Context> {

    /**
     * Asks the client for the first text to read.
     * 
     * @return The text to read
     */
    String getFirstTextToRead();

    /**
     * Asks the client for more text to read. This is called when the adapter finishes with a
     * previous passage.
     * 
     * @return The text to read
     */
    String getMoreText();

}

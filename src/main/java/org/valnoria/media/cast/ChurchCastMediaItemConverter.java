/*
 * Declares a final class with no fields or methods, so it carries no behaviour of its own.
 */
package org.valnoria.media.cast;

public final class ChurchCastMediaItemConverter {
}

/*
 * Holds no state; its static helper returns Animation.m's result for a String value between fixed
 * prefix and suffix literals.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.animation.core.Animation;

public abstract class CustomCollectionItemId {
    public static String toString_impl(String value) {
        return Animation.m("CustomCollectionItemId(value=", value, ")");
    }
}

/*
 * Holds only a static formatter that prints a raw string id in the same bracketed form.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.animation.core.Animation;

public abstract class UnitProgramSubitemId {
    public static String toString_impl(String value) {
        return Animation.m("UnitProgramSubitemId(value=", value, ")");
    }
}

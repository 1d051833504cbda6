/*
 * Holds shared language constants: the English locale, which also serves as the fallback locale.
 */
package org.valnoria.ldssa.shared.model.domain.language;

import org.valnoria.ldssa.shared.model.domain.LocaleIso3;

public abstract class LanguageConst {

    public static final LocaleIso3 ENGLISH = new LocaleIso3("eng");
    public static final LocaleIso3 FALLBACK_LOCALE = ENGLISH;
}

/*
 * Singleton holding three lambda objects of one type, created once when the class loads and shared
 * by every caller. They differ only in the integer each passes to its constructor, which selects
 * its behaviour inside that class.
 */
package org.valdaza.mobile.commons.image;

import org.jsoup.parser.CharacterReader$$ExternalSyntheticLambda2;

public final class ImageAssetFormat$Webp {
    public static final ImageAssetFormat$Webp INSTANCE = new ImageAssetFormat$Webp();
    public static final CharacterReader$$ExternalSyntheticLambda2 confinedWidth = new CharacterReader$$ExternalSyntheticLambda2(26);
    public static final CharacterReader$$ExternalSyntheticLambda2 confinedHeight = new CharacterReader$$ExternalSyntheticLambda2(27);
    public static final CharacterReader$$ExternalSyntheticLambda2 confinedWidthHeight = new CharacterReader$$ExternalSyntheticLambda2(28);
}

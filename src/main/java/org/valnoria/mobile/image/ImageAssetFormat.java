/*
 * Abstract base that stores a file extension string, which is webp when subclasses use the
 * no-argument constructor.
 */
package org.valnoria.mobile.image;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageAssetFormat {
    public final String extension;

    public ImageAssetFormat() {
        this("webp");
    }

    public ImageAssetFormat(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.extension = value;
    }
}

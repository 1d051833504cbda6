package org.valnoria.mobile.image;

import kotlin.LazyKt__LazyKt;

public abstract class ImageAssetFormat {
    public final String extension;

    /**
     * With no argument, the file extension defaults to "webp".
     */
    public ImageAssetFormat() {
        this("webp");
    }

    public ImageAssetFormat(String value) {
        LazyKt__LazyKt.checkNotNullParameter(value, "value");
        this.extension = value;
    }
}

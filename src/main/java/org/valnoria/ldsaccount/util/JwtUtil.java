/*
 * Shared URL-safe Base64 codec that encodes without padding and decodes with or without it.
 */
package org.valnoria.ldsaccount.util;

import kotlin.io.encoding.Base64;

public abstract class JwtUtil {

    public static final Base64 base64 = Base64.Default.getUrlSafe().withPadding(Base64.PaddingOption.ABSENT_OPTIONAL);

}

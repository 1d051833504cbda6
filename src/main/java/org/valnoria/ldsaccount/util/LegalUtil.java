/*
 * Fetches legal data over HTTP and decodes the JSON body into a LegalDataDto, falling back to an
 * empty default.
 */
package org.valnoria.ldsaccount.util;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class LegalUtil {

    public static LegalDataDto requestLegalData(OkHttpClient okHttpClient, Request request) throws IOException {
        // The try-with-resources closes the response even when decoding throws; an IOException
        // from the call reaches the caller.
        try (Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))) {
            if (response.isSuccessful() && response.body() != null) {
                LegalDataDto data = AccountJson.INSTANCE.getJson().decodeFromString(LegalDataDto.Companion.serializer(), response.body().string());

                if (data != null) {
                    return data;
                }
            }
        }
        // Reached on a failed response, a missing body or a null decode result, so callers never
        // get null.
        return new LegalDataDto();
    }

}

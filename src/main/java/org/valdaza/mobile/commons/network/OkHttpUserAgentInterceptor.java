/*
 * OkHttp interceptor that copies each outgoing request, adds a User-Agent header from
 * createUserAgent and sends the copy on down the chain.
 */
package org.valdaza.mobile.commons.network;

import java.io.IOException;

import kotlin.uuid.UuidKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpUserAgentInterceptor implements Interceptor {
    @Override 
    public Response intercept(Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        // addHeader appends, so any User-Agent already on the request stays and this one is added
        // beside it.
        newBuilder.addHeader("User-Agent", UuidKt.createUserAgent());
        Response response = chain.proceed(newBuilder.build());
        return response;
    }
}

/*
 * An OkHttp interceptor that copies each outgoing request, adds a User-Agent header from
 * createUserAgent, and sends the copy on down the chain.
 */
package org.valnoria.mobile.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpUserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builderNewBuilder = request.newBuilder();
        builderNewBuilder.addHeader("User-Agent", UserAgentKt.createUserAgent());
        return chain.proceed(builderNewBuilder.build());
    }
}

/*
 * Describes one HTTP request to the Ktor client as a fixed set of values: the owning call, URL,
 * method, headers, body content and attributes. All of these are supplied once at construction and
 * never changed afterwards. Every getter returns its stored value, except the coroutine context,
 * which is read from the call each time it is asked for.
 */
package org.valnoria.ldsaccount.interceptor;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequest;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.Attributes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class LocalHttpRequest implements HttpRequest {
    public final Attributes attributes;
    public final HttpClientCall call;
    public final Headers headers;
    public final HttpMethod method;
    public final Url url;
    public final OutgoingContent content;

    /**
     * Five arguments are null-checked and throw at once if null. The call is not checked, yet
     * getCoroutineContext reads through it, so it must be non-null before the request is used as a
     * coroutine scope.
     */
    public LocalHttpRequest(KtorLocalHttpClientCall call, Url url, HttpMethod method, Headers headers, OutgoingContent content, Attributes attributes) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.call = call;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.attributes = attributes;
        this.content = content;
    }

    @Override // io.ktor.client.request.HttpRequest
    public final OutgoingContent getContent() {
        return this.content;
    }

    @Override // io.ktor.client.request.HttpRequest
    public final Attributes getAttributes() {
        return this.attributes;
    }

    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return getCall().getCoroutineContext();
    }

    @Override // io.ktor.client.request.HttpRequest
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override // io.ktor.client.request.HttpRequest
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override // io.ktor.client.request.HttpRequest
    public final Url getUrl() {
        return this.url;
    }
}

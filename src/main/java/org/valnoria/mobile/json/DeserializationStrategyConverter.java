/*
 * Adapts a kotlinx.serialization strategy to a Retrofit converter. The raw convert casts its
 * argument to an OkHttp ResponseBody and delegates to the typed overload. That overload reads the
 * whole body as a string and decodes it with the Json format held by the wrapped serializer. The
 * serializer and loader are fixed at construction and shared by every call.
 */
package org.valnoria.mobile.json;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import org.valdaza.mobile.commons.json.KotlinSerializationSerializer$FromString;

import retrofit2.Converter;

public final class DeserializationStrategyConverter implements Converter {
    public final KotlinSerializationSerializer$FromString serializer;
    public final DeserializationStrategy<Object> loader;

    public DeserializationStrategyConverter(KSerializer<Object> loader, KotlinSerializationSerializer$FromString serializer) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // The loader is not null-checked here; the typed convert checks it on each call instead.
        this.loader = loader;
        this.serializer = serializer;
    }

    @Override
    public Object convert(Object responseBody) throws IOException {
        // Any argument that is not a ResponseBody fails here with a ClassCastException.
        return this.convert((ResponseBody)responseBody);
    }

    public Object convert(ResponseBody responseBody) throws IOException {
        Intrinsics.checkNotNullParameter(responseBody, "value");
        KotlinSerializationSerializer$FromString objectSerializer = this.serializer;
        DeserializationStrategy<Object> objectLoader = this.loader;
        Intrinsics.checkNotNullParameter(objectLoader, "loader");
        String responseString = responseBody.string();
        // getFormat must return a Json instance, or this cast fails.
        Json json = (Json)objectSerializer.getFormat();
        return json.decodeFromString(objectLoader, responseString);
    }
}

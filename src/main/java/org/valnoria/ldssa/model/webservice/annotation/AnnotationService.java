/*
 * Retrofit endpoints that PUT a caller-built request body and suspend until the response arrives.
 * @Streaming hands back the raw body unbuffered, so callers must read and close it.
 */
package org.valnoria.ldssa.model.webservice.annotation;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;

public interface AnnotationService {
    @PUT("/ws/annotation/v1.5/rest/sync")
    @Streaming
    public Object sync(@Body RequestBody requestBody, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The three ignore flags are fixed in the path, so callers cannot change them.
     */
    @PUT("/ws/annotation/v1.5/rest/annotations/byVersion?ignoreFolders=true&ignoreTags=true&ignoreUris=true")
    @Streaming
    public Object annotationsByVersion(@Body RequestBody requestBody, Continuation<? super Response<ResponseBody>> continuation);
}

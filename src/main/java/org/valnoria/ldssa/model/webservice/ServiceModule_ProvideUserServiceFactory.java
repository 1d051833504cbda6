/*
 * Static factories build the app's web service clients. Four of them wrap the shared Ktor
 * HttpClient in a service object. The search factory builds a Retrofit client instead. It derives
 * an OkHttp client from the injected one, reads the server address from developer settings, and
 * decodes JSON with the injected Json instance.
 */
package org.valnoria.ldssa.model.webservice;

import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.JobKt;
import kotlinx.serialization.json.Json;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.valnoria.ldssa.model.repository.DevSettingsRepository;
import org.valnoria.ldssa.model.webservice.helptips.HelpTipsService;
import org.valnoria.ldssa.model.webservice.image.ImageService;
import org.valnoria.ldssa.model.webservice.patriarchalblessing.PatriarchalBlessingService;
import org.valnoria.ldssa.model.webservice.search.SearchService;
import org.valnoria.ldssa.model.webservice.user.UserService;
import org.valnoria.mobile.ui.ext.ContextExtKt;

import retrofit2.Retrofit$Builder;

public abstract class ServiceModule_ProvideUserServiceFactory implements Provider {
  public static HelpTipsService provideHelpTipsService(ServiceModule module, HttpClient httpClient) {
    return new HelpTipsService(httpClient);
  }

  public static ImageService provideImageService(ServiceModule module, HttpClient httpClient) {
    return new ImageService(httpClient);
  }

  public static PatriarchalBlessingService providePatriarchalBlessingService(ServiceModule module,
      HttpClient httpClient) {
    return new PatriarchalBlessingService(httpClient);
  }

  public static SearchService provideSearchService(ServiceModule module, OkHttpClient client,
      DevSettingsRepository devSettingsRepository, Json json) {
    OkHttpClient.Builder clientBuilder = client.newBuilder();
    // The search server address comes from the developer settings
    String serverAddress = (String) JobKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        new ServiceModule$provideSearchService$serverAddress$1(devSettingsRepository, null));
    Retrofit$Builder retrofitBuilder = new Retrofit$Builder();
    retrofitBuilder.baseUrl(serverAddress);
    // The client built here starts from the injected client's configuration, so its interceptors
    // and timeouts carry over.
    retrofitBuilder.callFactory(clientBuilder.build());
    retrofitBuilder.addConverterFactory(ContextExtKt.asConverterFactory(json,
        MediaType.Companion.get("application/json")));
    // Retrofit creates the SearchService implementation from the interface, and its calls are
    // resolved against the address read above.
    return (SearchService) retrofitBuilder.build().create(SearchService.class);
  }

  public static UserService provideUserService(ServiceModule module, HttpClient httpClient) {
    return new UserService(httpClient);
  }
}

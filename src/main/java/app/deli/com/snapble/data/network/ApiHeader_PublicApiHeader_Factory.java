/*
 * Supplies ApiHeader.PublicApiHeader for Dagger. get() forwards the five stored providers to
 * provideInstance, which reads each one once and passes the values to the constructor.
 * newPublicApiHeader skips the providers for callers that already hold the strings.
 */
package app.deli.com.snapble.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PublicApiHeader from five String providers. Each get() creates a new header and calls
 * every provider again.
 */
public final class ApiHeader_PublicApiHeader_Factory implements Factory<ApiHeader.PublicApiHeader> {
  /**
   * Each provider field lines up with one constructor parameter; keep the order of the fields, the
   * create() parameters and the provideInstance() parameters identical, because all five share the
   * type String and a swap would still compile.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> langProvider;

  private final Provider<String> device_typeProvider;

  private final Provider<String> app_versionProvider;

  private final Provider<String> device_idProvider;

  public ApiHeader_PublicApiHeader_Factory(Provider<String> apiKeyProvider,
      Provider<String> langProvider, Provider<String> device_typeProvider,
      Provider<String> app_versionProvider, Provider<String> device_idProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.langProvider = langProvider;
    this.device_typeProvider = device_typeProvider;
    this.app_versionProvider = app_versionProvider;
    this.device_idProvider = device_idProvider;
  }

  @Override
  public ApiHeader.PublicApiHeader get() {
    return provideInstance(apiKeyProvider, langProvider, device_typeProvider, app_versionProvider, device_idProvider);
  }

  public static ApiHeader.PublicApiHeader provideInstance(Provider<String> apiKeyProvider,
      Provider<String> langProvider, Provider<String> device_typeProvider,
      Provider<String> app_versionProvider, Provider<String> device_idProvider) {
    // Providers are read left to right, apiKey first and device_id last; if lang gives "en", the
    // header's second argument is "en".
    return new ApiHeader.PublicApiHeader(apiKeyProvider.get(), langProvider.get(), device_typeProvider.get(), app_versionProvider.get(), device_idProvider.get());
  }

  public static ApiHeader_PublicApiHeader_Factory create(Provider<String> apiKeyProvider,
      Provider<String> langProvider, Provider<String> device_typeProvider,
      Provider<String> app_versionProvider, Provider<String> device_idProvider) {
    return new ApiHeader_PublicApiHeader_Factory(apiKeyProvider, langProvider, device_typeProvider, app_versionProvider, device_idProvider);
  }

  /**
   * Takes the same five values in the same order that provideInstance passes them.
   */
  public static ApiHeader.PublicApiHeader newPublicApiHeader(String apiKey, String lang, String device_type,
      String app_version, String device_id) {
    return new ApiHeader.PublicApiHeader(apiKey, lang, device_type, app_version, device_id);
  }
}

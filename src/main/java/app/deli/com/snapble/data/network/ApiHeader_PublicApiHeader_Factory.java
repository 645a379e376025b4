package app.deli.com.snapble.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PublicApiHeader from four String providers. Each get() creates a new header and calls
 * every provider again.
 */
public final class ApiHeader_PublicApiHeader_Factory implements Factory<ApiHeader.PublicApiHeader> {
  private final Provider<String> apiKeyProvider;

  private final Provider<String> langProvider;

  private final Provider<String> device_typeProvider;

  private final Provider<String> app_versionAndDevice_idProvider;

  public ApiHeader_PublicApiHeader_Factory(Provider<String> apiKeyProvider,
      Provider<String> langProvider, Provider<String> device_typeProvider,
      Provider<String> app_versionAndDevice_idProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.langProvider = langProvider;
    this.device_typeProvider = device_typeProvider;
    this.app_versionAndDevice_idProvider = app_versionAndDevice_idProvider;
  }

  @Override
  public ApiHeader.PublicApiHeader get() {
    return provideInstance(apiKeyProvider, langProvider, device_typeProvider, app_versionAndDevice_idProvider);
  }

  public static ApiHeader.PublicApiHeader provideInstance(Provider<String> apiKeyProvider,
      Provider<String> langProvider, Provider<String> device_typeProvider,
      Provider<String> app_versionAndDevice_idProvider) {
    // The last provider is called twice, once for the app_version slot and once for device_id.
    // Both positions therefore take their value from the same binding.
    return new ApiHeader.PublicApiHeader(apiKeyProvider.get(), langProvider.get(), device_typeProvider.get(), app_versionAndDevice_idProvider.get(), app_versionAndDevice_idProvider.get());
  }

  public static ApiHeader_PublicApiHeader_Factory create(Provider<String> apiKeyProvider,
      Provider<String> langProvider, Provider<String> device_typeProvider,
      Provider<String> app_versionAndDevice_idProvider) {
    return new ApiHeader_PublicApiHeader_Factory(apiKeyProvider, langProvider, device_typeProvider, app_versionAndDevice_idProvider);
  }

  /**
   * Argument order here is the constructor order: apiKey, lang, device_type, app_version,
   * device_id. Swapping two Strings still compiles.
   */
  public static ApiHeader.PublicApiHeader newPublicApiHeader(String apiKey, String lang, String device_type,
      String app_version, String device_id) {
    return new ApiHeader.PublicApiHeader(apiKey, lang, device_type, app_version, device_id);
  }
}

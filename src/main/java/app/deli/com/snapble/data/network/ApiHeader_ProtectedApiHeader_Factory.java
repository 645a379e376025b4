/*
 * Creates ApiHeader.ProtectedApiHeader instances for Dagger, taking every constructor argument
 * from one String provider; newProtectedApiHeader builds one directly from three given strings
 * instead.
 */
package app.deli.com.snapble.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_ProtectedApiHeader_Factory implements Factory<ApiHeader.ProtectedApiHeader> {
  private final Provider<String> accessTokenAndApiKeyAndUserIdProvider;

  public ApiHeader_ProtectedApiHeader_Factory(
      Provider<String> accessTokenAndApiKeyAndUserIdProvider) {
    this.accessTokenAndApiKeyAndUserIdProvider = accessTokenAndApiKeyAndUserIdProvider;
  }

  @Override
  public ApiHeader.ProtectedApiHeader get() {
    return provideInstance(accessTokenAndApiKeyAndUserIdProvider);
  }

  public static ApiHeader.ProtectedApiHeader provideInstance(
      Provider<String> accessTokenAndApiKeyAndUserIdProvider) {
    // The single provider is called three times, and its results fill the apiKey, userId and
    // accessToken slots in that order, so a provider returning "k" each time yields a header with
    // "k" in all three.
    return new ApiHeader.ProtectedApiHeader(accessTokenAndApiKeyAndUserIdProvider.get(), accessTokenAndApiKeyAndUserIdProvider.get(), accessTokenAndApiKeyAndUserIdProvider.get());
  }

  public static ApiHeader_ProtectedApiHeader_Factory create(
      Provider<String> accessTokenAndApiKeyAndUserIdProvider) {
    return new ApiHeader_ProtectedApiHeader_Factory(accessTokenAndApiKeyAndUserIdProvider);
  }

  public static ApiHeader.ProtectedApiHeader newProtectedApiHeader(String apiKey, String userId,
      String accessToken) {
    return new ApiHeader.ProtectedApiHeader(apiKey, userId, accessToken);
  }
}

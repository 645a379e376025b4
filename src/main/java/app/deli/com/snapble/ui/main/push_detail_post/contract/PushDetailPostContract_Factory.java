/*
 * Builds PushDetailPostContract objects for Dagger from a PreferenceHelper and an AppApiHelper, in
 * the same shape as the personal home contract factory. get calls provideInstance, which reads
 * each provider once and constructs a new contract. create wraps the providers, and
 * newPushDetailPostContract constructs a contract from values already in hand.
 */
package app.deli.com.snapble.ui.main.push_detail_post.contract;

import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushDetailPostContract_Factory implements Factory<PushDetailPostContract> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public PushDetailPostContract_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public PushDetailPostContract get() {
    return provideInstance(preferenceHelperProvider, appApiHelperProvider);
  }

  public static PushDetailPostContract provideInstance(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    // Each call makes a new contract. The helpers are shared across contracts only if their
    // providers return the same instances.
    return new PushDetailPostContract(preferenceHelperProvider.get(), appApiHelperProvider.get());
  }

  public static PushDetailPostContract_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new PushDetailPostContract_Factory(preferenceHelperProvider, appApiHelperProvider);
  }

  public static PushDetailPostContract newPushDetailPostContract(
      PreferenceHelper preferenceHelper, AppApiHelper appApiHelper) {
    // Nothing is looked up here; the two arguments go to the constructor exactly as given.
    return new PushDetailPostContract(preferenceHelper, appApiHelper);
  }
}

/*
 * Fills the presenter and preferenceHelper fields of a HomeChatFragment that already exists,
 * taking one object from each of two Providers and writing it straight into the fragment.
 * injectMembers runs the two static inject methods in a fixed order: presenter first, then
 * preference helper. Other code can call those static methods on their own to set a field from a
 * value it already holds, with no Provider.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view;

import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeChatFragment_MembersInjector implements MembersInjector<HomeChatFragment> {
  /**
   * Read once per injectMembers call; whether the presenter is new or shared depends on how this
   * Provider was bound.
   */
  private final Provider<HomeChatPresenter<IHomeChatView, IHomeChatContract>> presenterProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public HomeChatFragment_MembersInjector(
      Provider<HomeChatPresenter<IHomeChatView, IHomeChatContract>> presenterProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<HomeChatFragment> create(
      Provider<HomeChatPresenter<IHomeChatView, IHomeChatContract>> presenterProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new HomeChatFragment_MembersInjector(presenterProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(HomeChatFragment instance) {
    // The presenter is set before the preference helper, so if presenterProvider.get throws,
    // preferenceHelper is left untouched.
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPresenter(HomeChatFragment instance,
      HomeChatPresenter<IHomeChatView, IHomeChatContract> presenter) {
    // Direct field write, so the presenter field in HomeChatFragment must be visible in this
    // package; a null argument is stored as is.
    instance.presenter = presenter;
  }

  public static void injectPreferenceHelper(HomeChatFragment instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}

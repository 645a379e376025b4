/*
 * Fills three fields of a MainActivity: its presenter, its PreferenceHelper and a
 * DispatchingAndroidInjector for Fragments. injectMembers fetches one value from each provider and
 * assigns it in a fixed order, presenter first and fragment injector last. Until injectMembers
 * runs, those fields keep whatever values the activity already had. The static inject methods set
 * one field at a time, and because they write the fields directly, those fields must be accessible
 * from this package.
 */
package app.deli.com.snapble.ui.main.act_main.view;

import androidx.fragment.app.Fragment;

import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor;
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Its presenter type must match the declared type of MainActivity.presenter, because the value
   * is stored with a plain field assignment.
   */
  private final Provider<MainPresenter<IMainView, IMainInteractor>> presenterProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Provides the injector that the activity keeps for dispatching injection to its Fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter<IMainView, IMainInteractor>> presenterProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter<IMainView, IMainInteractor>> presenterProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new MainActivity_MembersInjector(presenterProvider, preferenceHelperProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call fetches fresh values from the providers, so calling this twice on one activity may
    // replace earlier objects unless the providers return the same ones.
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectPresenter(MainActivity instance,
      MainPresenter<IMainView, IMainInteractor> presenter) {
    // Direct assignment with no null check, so a null from the provider is stored as is.
    instance.presenter = presenter;
  }

  public static void injectPreferenceHelper(MainActivity instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectFragmentDispatchingAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // Written last, so the activity has its presenter and preferences before the fragment injector
    // field is set.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

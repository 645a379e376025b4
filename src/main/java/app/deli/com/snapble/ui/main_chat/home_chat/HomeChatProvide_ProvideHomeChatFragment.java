/*
 * Declares a Dagger module that registers a subcomponent for HomeChatFragment, built with
 * HomeChatModule, in the map of injector factories keyed by class.
 */
package app.deli.com.snapble.ui.main_chat.home_chat;

import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent.class)
public abstract class HomeChatProvide_ProvideHomeChatFragment {
  private HomeChatProvide_ProvideHomeChatFragment() {}

  /**
   * This abstract method has no body, and Dagger reads only its signature. The builder argument is
   * bound as an AndroidInjector.Factory under the HomeChatFragment key.
   */
  @ClassKey(HomeChatFragment.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = HomeChatModule.class)
  public interface HomeChatFragmentSubcomponent extends AndroidInjector<HomeChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeChatFragment> {}
  }
}

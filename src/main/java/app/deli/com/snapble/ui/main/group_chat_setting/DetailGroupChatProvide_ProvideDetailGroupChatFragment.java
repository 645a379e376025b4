/*
 * Registers a subcomponent that injects DetailGroupChatFragment using DetailGroupChatModule
 * bindings. It also maps the fragment's class to that subcomponent's builder, so an Android
 * injector lookup by class finds it.
 */
package app.deli.com.snapble.ui.main.group_chat_setting;

import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent.class)
public abstract class DetailGroupChatProvide_ProvideDetailGroupChatFragment {
  /**
   * The private constructor prevents instantiation from outside; the class carries only binding
   * declarations.
   */
  private DetailGroupChatProvide_ProvideDetailGroupChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DetailGroupChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailGroupChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = DetailGroupChatModule.class)
  public interface DetailGroupChatFragmentSubcomponent extends AndroidInjector<DetailGroupChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DetailGroupChatFragment> {}
  }
}

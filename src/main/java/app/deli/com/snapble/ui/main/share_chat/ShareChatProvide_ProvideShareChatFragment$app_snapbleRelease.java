/*
 * Registers ShareChatFragment with the injector map: its subcomponent builder is bound into the
 * map under the fragment's class key, and the subcomponent installs ShareChatModule to supply that
 * fragment's bindings.
 */
package app.deli.com.snapble.ui.main.share_chat;

import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease.ShareChatFragmentSubcomponent.class
)
public abstract class ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease {
  private ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ShareChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareChatFragmentSubcomponent.Builder builder);

  /**
   * Because it extends AndroidInjector<ShareChatFragment>, this subcomponent's inject method
   * accepts that fragment type.
   */
  @Subcomponent(modules = ShareChatModule.class)
  public interface ShareChatFragmentSubcomponent extends AndroidInjector<ShareChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareChatFragment> {}
  }
}

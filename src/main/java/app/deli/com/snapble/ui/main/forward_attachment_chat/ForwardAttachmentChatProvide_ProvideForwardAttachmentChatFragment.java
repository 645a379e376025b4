/*
 * Declares a Dagger module that registers a subcomponent for ForwardAttachmentChatFragment. It
 * binds that subcomponent's builder into a map keyed by the fragment class, so dagger.android can
 * find the injector for that fragment type. The subcomponent installs ForwardAttachmentChatModule,
 * which supplies the fragment's contract and presenter bindings.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat;

import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent.class
)
public abstract class ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment {
  /**
   * The private constructor stops anything outside this class from creating or subclassing it.
   * Dagger reads only its annotations and the abstract binding.
   */
  private ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment() {
  }

  /**
   Tells Dagger where
   (through {@code @ClassKey(ForwardAttachmentChatFragment.class)}) to use this subcomponent.*/
  @Binds
  @ClassKey(ForwardAttachmentChatFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForwardAttachmentChatFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = ForwardAttachmentChatModule.class
  )
  public interface ForwardAttachmentChatFragmentSubcomponent extends AndroidInjector<ForwardAttachmentChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForwardAttachmentChatFragment> {
    }
  }
}

/*
 * Declares the Dagger subcomponent that injects MainCallChatActivity with MainCallChatModule's
 * bindings. It also registers that subcomponent's builder in the class-keyed map of injector
 * factories, so an activity DispatchingAndroidInjector can find it.
 */
package app.deli.com.snapble.di.builder;

import app.deli.com.snapble.ui.call_chat.MainCallChatModule;
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainCallChatActivity {
  private ActivityBuilder_BindMainCallChatActivity() {}

  /**
   * The map key is the exact MainCallChatActivity class, so injecting any other class, including a
   * subclass, will not select this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(MainCallChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainCallChatActivitySubcomponent.Builder builder);

  @Subcomponent(modules = MainCallChatModule.class)
  public interface MainCallChatActivitySubcomponent extends AndroidInjector<MainCallChatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainCallChatActivity> {}
  }
}

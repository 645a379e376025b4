/*
 * Declares the Dagger subcomponent that injects ClientPartnerActivity with ClientPartnerModule's
 * bindings. It also registers that subcomponent's builder in the class-keyed map of injector
 * factories, so an activity DispatchingAndroidInjector can find it.
 */
package app.deli.com.snapble.di.builder;

import app.deli.com.snapble.ui.client_partner.ClientPartnerModule;
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindClientActivity {
  private ActivityBuilder_BindClientActivity() {}

  /**
   * The map key is the exact ClientPartnerActivity class, so injecting any other class, including
   * a subclass, will not select this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(ClientPartnerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClientPartnerActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ClientPartnerModule.class)
  public interface ClientPartnerActivitySubcomponent extends AndroidInjector<ClientPartnerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClientPartnerActivity> {}
  }
}

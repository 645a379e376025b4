/*
 * Registers an Android injector for SelectAdminFragment. The abstract binding puts the
 * subcomponent's builder into Dagger's class-keyed map of injector factories, and that
 * subcomponent installs SelectAdminModule, so the fragment's dependencies resolve through that
 * module.
 */
package app.deli.com.snapble.ui.main.select_admin;

import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent.class)
public abstract class SelectAdminProvide_ProvideSelectAdminFragment {
  /**
   * The private constructor blocks instantiation and outside subclassing, and Dagger reads only
   * the annotations.
   */
  private SelectAdminProvide_ProvideSelectAdminFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectAdminFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectAdminFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SelectAdminModule.class)
  public interface SelectAdminFragmentSubcomponent extends AndroidInjector<SelectAdminFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectAdminFragment> {}
  }
}

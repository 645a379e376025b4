/*
 * Registers a subcomponent builder as the AndroidInjector factory for AddMemberFragment, keyed by
 * that class. dagger.android can then look it up in a map and inject the fragment with
 * AddMemberModule's bindings.
 */
package app.deli.com.snapble.ui.main.add_member;

import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent.class)
public abstract class AddMemberProvide_ProvideAddMemberFragment {
  /**
   * The class only holds Dagger declarations, so the private constructor keeps it from being
   * instantiated.
   */
  private AddMemberProvide_ProvideAddMemberFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddMemberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddMemberFragmentSubcomponent.Builder builder);

  /**
   * Each subcomponent made from this builder installs AddMemberModule, so the fragment sees that
   * module's bindings in addition to the parent's.
   */
  @Subcomponent(modules = AddMemberModule.class)
  public interface AddMemberFragmentSubcomponent extends AndroidInjector<AddMemberFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddMemberFragment> {}
  }
}

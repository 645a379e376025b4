/*
 * Registers VerifyPhoneFragment with dagger.android. The binding puts the subcomponent builder
 * into a map keyed by the fragment's class. When a VerifyPhoneFragment is injected, that builder
 * creates a subcomponent using VerifyPhoneModule, which then fills in the fragment's members.
 */
package app.deli.com.snapble.ui.main.verify_phone_number;

import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = { VerifyPhoneProvide_ProvideVerifyPhoneFragment.VerifyPhoneFragmentSubcomponent.class })
public abstract class VerifyPhoneProvide_ProvideVerifyPhoneFragment {
  // The private constructor leaves the class usable only as a holder of binding declarations.
  private VerifyPhoneProvide_ProvideVerifyPhoneFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VerifyPhoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyPhoneFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = VerifyPhoneModule.class
  )
  public interface VerifyPhoneFragmentSubcomponent extends AndroidInjector<VerifyPhoneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyPhoneFragment> { }
  }
}

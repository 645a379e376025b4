/*
 * Registers ChoosePeopleFragment with dagger.android. The @IntoMap @ClassKey binding puts the
 * subcomponent's builder into a map keyed by the fragment class. Injecting a ChoosePeopleFragment
 * then looks up that builder and builds a subcomponent that uses ChoosePeopleModule.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat;

import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
      ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.class
    }
)
public abstract class ChoosePeopleProvide_ProvideChoosePeopleFragment {
  // The private constructor keeps the class from being instantiated, and Dagger only reads its
  // annotations.
  private ChoosePeopleProvide_ProvideChoosePeopleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChoosePeopleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChoosePeopleFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChoosePeopleModule.class)
  public interface ChoosePeopleFragmentSubcomponent
      extends AndroidInjector<ChoosePeopleFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChoosePeopleFragment> {}
  }
}

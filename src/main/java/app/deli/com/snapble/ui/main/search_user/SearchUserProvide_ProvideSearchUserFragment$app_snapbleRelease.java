/*
 * Registers SearchUserFragment for Dagger's Android injection. The abstract module binds the
 * subcomponent's Builder into a map keyed by the fragment class, and that subcomponent, built from
 * SearchUserModule, injects the fragment.
 */
package app.deli.com.snapble.ui.main.search_user;

import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent.class})
public abstract class SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease {
  // The private constructor stops instances from being created; the class is used only through its
  // annotations.
  private SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SearchUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchUserFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = SearchUserModule.class
  )
  public interface SearchUserFragmentSubcomponent extends AndroidInjector<SearchUserFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchUserFragment> {
    }
  }
}

/*
 * Registers a subcomponent whose injector is filed in the dagger.android factory map under
 * EditorPhotoFragment.class, so injecting that fragment builds a graph with EditorPhotoModule's
 * bindings.
 */
package app.deli.com.snapble.ui.editorphoto;

import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent.class)
public abstract class EditorPhotoProvide_ProvideEditorPhotoFragment {

  /**
   * The module holds only abstract bindings, so it is never instantiated.
   */
  private EditorPhotoProvide_ProvideEditorPhotoFragment() {
  }

  /**
   * Exposes the subcomponent builder as the injector factory for this one class key.
   */
  @Binds
  @IntoMap
  @ClassKey(EditorPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditorPhotoFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = EditorPhotoModule.class)
  public interface EditorPhotoFragmentSubcomponent extends AndroidInjector<EditorPhotoFragment> {


    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditorPhotoFragment> {

    }

  }

}

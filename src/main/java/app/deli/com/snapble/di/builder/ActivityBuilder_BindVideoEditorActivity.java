/*
 * Declares the Dagger subcomponent that injects VideoEditorActivity with VideoEditorModule's
 * bindings. It also registers that subcomponent's builder in the class-keyed map of injector
 * factories, so an activity DispatchingAndroidInjector can find it.
 */
package app.deli.com.snapble.di.builder;

import app.deli.com.snapble.ui.video_editor.VideoEditorModule;
import app.deli.com.snapble.ui.video_editor.view.VideoEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVideoEditorActivity {
  private ActivityBuilder_BindVideoEditorActivity() {}

  /**
   * The map key is the exact VideoEditorActivity class, so injecting any other class, including a
   * subclass, will not select this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoEditorActivitySubcomponent.Builder builder);

  @Subcomponent(modules = VideoEditorModule.class)
  public interface VideoEditorActivitySubcomponent extends AndroidInjector<VideoEditorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoEditorActivity> {}
  }
}

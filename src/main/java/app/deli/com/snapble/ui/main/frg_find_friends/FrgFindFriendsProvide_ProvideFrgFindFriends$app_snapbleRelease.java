/*
 * Declares how FrgFindFriends gets injected: a subcomponent built on FrgFindFriendsModule, whose
 * Builder is bound, keyed by the FrgFindFriends class, into the map of injector factories that
 * dagger.android looks up by a target's class.
 */
package app.deli.com.snapble.ui.main.frg_find_friends;

import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the FrgFindFriends subcomponent builder into the map of AndroidInjector factories.
 */
@dagger.Module(subcomponents =
FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease.FrgFindFriendsSubcomponent.class)
public abstract class FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease {
  /**
   * The private constructor blocks instantiation from outside; Dagger reads only the binding
   * annotations.
   */
  private FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FrgFindFriends.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgFindFriendsSubcomponent.Builder builder);

  @Subcomponent(modules = FrgFindFriendsModule.class)
  public interface FrgFindFriendsSubcomponent extends AndroidInjector<FrgFindFriends> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgFindFriends> {}
  }
}

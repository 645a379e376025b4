/*
 * Supplies the group chat setting presenter, typed as the interface with the view and contact
 * interfaces as type arguments. get calls provideInstance, which pulls a concrete
 * SettingGroupChatPresenter from its provider and hands it to the module's provide method through
 * the static proxy. Callers receive whatever the module returns. The module and provider are fixed
 * at construction and shared by every get call.
 */
package app.deli.com.snapble.ui.main.chat_setting.group;

import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact;
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.ISettingGroupChatPresenter;
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.SettingGroupChatPresenter;
import app.deli.com.snapble.ui.main.chat_setting.group.view.ISettingGroupChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingGroupChatModule_ProvideSettingGroupChatPresenter$app_snapbleReleaseFactory implements Factory<ISettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> {
  private final SettingGroupChatModule module;

  /**
   * Holds the concrete presenter type, while this factory yields the interface type, so the
   * module's method is where the two types meet.
   */
  private final Provider<SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> presenterProvider;

  public SettingGroupChatModule_ProvideSettingGroupChatPresenter$app_snapbleReleaseFactory(SettingGroupChatModule module, Provider<SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact> get() {  
    return provideInstance(module, presenterProvider);
  }

  public static ISettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact> provideInstance(SettingGroupChatModule module, Provider<SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> presenterProvider) {  
    return proxyProvideSettingGroupChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static SettingGroupChatModule_ProvideSettingGroupChatPresenter$app_snapbleReleaseFactory create(SettingGroupChatModule module, Provider<SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>> presenterProvider) {  
    return new SettingGroupChatModule_ProvideSettingGroupChatPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static ISettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact> proxyProvideSettingGroupChatPresenter$app_snapbleRelease(SettingGroupChatModule instance, SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact> presenter) {  
    // Checks the module's result for null and throws NullPointerException with the message instead
    // of returning it, so nothing injected from this binding is ever null.
    return Preconditions.checkNotNull(instance.provideSettingGroupChatPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

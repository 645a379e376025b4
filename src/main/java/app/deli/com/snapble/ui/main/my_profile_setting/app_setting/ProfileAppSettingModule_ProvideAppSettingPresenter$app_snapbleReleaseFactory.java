/*
 * Supplies the app-setting presenter as the IAppSettingPresenter interface, typed to
 * IProfileAppSettingView and IAppSettingContract. get takes a concrete AppSettingPresenter with
 * the same type arguments from the stored provider, passes it through the module's provide method
 * and returns the result after a null check. Each get call repeats both steps, so whether one
 * presenter is reused depends only on the provider and the module.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting;

import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.AppSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.IAppSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.IProfileAppSettingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAppSettingModule_ProvideAppSettingPresenter$app_snapbleReleaseFactory
        implements Factory<
                IAppSettingPresenter<IProfileAppSettingView, IAppSettingContract>> {
    private final ProfileAppSettingModule module;
    /**
     * Source of the concrete presenter. It is fixed to the same view and contract types that get
     * returns.
     */
    private final Provider<AppSettingPresenter<IProfileAppSettingView, IAppSettingContract>>
            presenterProvider;

    public ProfileAppSettingModule_ProvideAppSettingPresenter$app_snapbleReleaseFactory(
            ProfileAppSettingModule module,
            Provider<AppSettingPresenter<IProfileAppSettingView, IAppSettingContract>>
                    presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IAppSettingPresenter<IProfileAppSettingView, IAppSettingContract> get() {
        return provideInstance(module, presenterProvider);
    }

    /**
     * Static form for callers that already hold the module and the provider. It calls
     * presenterProvider.get exactly once per call.
     */
    public static IAppSettingPresenter<IProfileAppSettingView, IAppSettingContract> provideInstance(
            ProfileAppSettingModule module,
            Provider<AppSettingPresenter<IProfileAppSettingView, IAppSettingContract>>
                    presenterProvider) {
        return proxyProvideAppSettingPresenter$app_snapbleRelease(module, presenterProvider.get());
    }

    /**
     * Factory method that only stores both arguments. Nothing is resolved until get is called.
     */
    public static
            ProfileAppSettingModule_ProvideAppSettingPresenter$app_snapbleReleaseFactory
                    create(
                            ProfileAppSettingModule module,
                            Provider<AppSettingPresenter<IProfileAppSettingView, IAppSettingContract>>
                                    presenterProvider) {

        return new ProfileAppSettingModule_ProvideAppSettingPresenter$app_snapbleReleaseFactory(
                module, presenterProvider);
    }

    public static IAppSettingPresenter<IProfileAppSettingView, IAppSettingContract>
            proxyProvideAppSettingPresenter$app_snapbleRelease(
                    ProfileAppSettingModule instance,
                    AppSettingPresenter<IProfileAppSettingView, IAppSettingContract> presenter) {
        // If the module method returns null, this throws a NullPointerException with the message
        // instead of injecting a null presenter.
        return Preconditions.checkNotNull(
                instance.provideAppSettingPresenter$app_snapbleRelease(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

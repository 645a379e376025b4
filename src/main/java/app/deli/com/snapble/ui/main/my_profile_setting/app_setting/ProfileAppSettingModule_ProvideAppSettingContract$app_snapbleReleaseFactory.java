/*
 * Supplies the app-setting contract, typed as the IAppSettingContract interface, for Dagger. get
 * takes a concrete AppSettingContract from the stored provider, passes it to the module's provide
 * method and returns that method's result. Nothing is cached here, so every get call asks the
 * provider and the module again.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting;

import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.AppSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAppSettingModule_ProvideAppSettingContract$app_snapbleReleaseFactory
        implements Factory<IAppSettingContract> {
    /**
     * The module whose provide method decides which object is returned for the interface.
     */
    private final ProfileAppSettingModule module;
    private final Provider<AppSettingContract> contractProvider;

    public ProfileAppSettingModule_ProvideAppSettingContract$app_snapbleReleaseFactory(
            ProfileAppSettingModule module, Provider<AppSettingContract> contractProvider) {
        this.module = module;
        this.contractProvider = contractProvider;
    }

    @Override
    public IAppSettingContract get() {
        return provideInstance(module, contractProvider);
    }

    public static IAppSettingContract provideInstance(
            ProfileAppSettingModule module, Provider<AppSettingContract> contractProvider) {
        return proxyProvideAppSettingContract$app_snapbleRelease(
                module, contractProvider.get());
    }

    /**
     * create only stores the arguments. No provider is called until get runs.
     */
    public static ProfileAppSettingModule_ProvideAppSettingContract$app_snapbleReleaseFactory
            create(ProfileAppSettingModule module, Provider<AppSettingContract> contractProvider) {
        return new ProfileAppSettingModule_ProvideAppSettingContract$app_snapbleReleaseFactory(
                module, contractProvider);
    }

    public static IAppSettingContract proxyProvideAppSettingContract$app_snapbleRelease(
            ProfileAppSettingModule instance, AppSettingContract contract) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null. A null contract therefore fails at injection time instead of
        // reaching the fragment.
        return Preconditions.checkNotNull(
                instance.provideAppSettingContract$app_snapbleRelease(contract),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

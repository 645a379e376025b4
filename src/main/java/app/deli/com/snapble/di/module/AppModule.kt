/*
 * Supplies app-wide bindings to AppComponent: the Context, qualified String settings, the
 * preference and API helpers, and the protected API header built from them.
 */
package app.deli.com.snapble.di.module

import android.app.Application
import android.content.Context

import app.deli.com.snapble.data.network.ApiHeader
import app.deli.com.snapble.data.network.ApiHelper
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.AppPreferenceHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.di.ApiKeyInfo
import app.deli.com.snapble.di.AppTypeInfo
import app.deli.com.snapble.di.AppVersionInfo
import app.deli.com.snapble.di.DeviceIdInfo
import app.deli.com.snapble.di.LanguageInfo
import app.deli.com.snapble.di.PreferencesInfo
import app.deli.com.snapble.util.SchedulerProvider

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    internal fun provideContext(application: Application): Context {
        return application
    }

    /**
     * Each String binding here is told apart only by its qualifier annotation; without it Dagger
     * would see duplicate String bindings and refuse to compile.
     */
    @Provides
    @AppVersionInfo
    internal fun provideAppVersion(): String {
        return "1.0.27"
    }

    /**
     * Unscoped, so the device id is read from preferences again on every injection.
     */
    @Provides
    @DeviceIdInfo
    internal fun provideDeviceId(preferenceHelper: PreferenceHelper): String {
        return preferenceHelper.getDeviceId()
    }

    /**
     * Gives the default locale's language code at injection time, e.g. en for an English locale.
     */
    @Provides
    @LanguageInfo
    internal fun provideLangId(): String {
        return Locale.getDefault().language
    }

    @Provides
    @AppTypeInfo
    internal fun provideAppType(): String {
        return "0"
    }

    @Provides
    @ApiKeyInfo
    internal fun provideApiKey(): String {
        return "YOUR_API_KEY"
    }

    @Provides
    @PreferencesInfo
    internal fun providePrefFilename(): String {
        return "snapble_pref"
    }

    /**
     * Binds the interface to its implementation as one shared instance; Dagger builds
     * AppPreferenceHelper itself, since none of the component's modules provides it.
     */
    @Provides
    @Singleton
    internal fun providePrefHelper(appPreferenceHelper: AppPreferenceHelper): PreferenceHelper {
        return appPreferenceHelper
    }

    @Provides
    @Singleton
    internal fun provideApiHelper(appApiHelper: AppApiHelper): ApiHelper {
        return appApiHelper
    }

    /**
     * Unscoped: each injection point gets its own new CompositeDisposable.
     */
    @Provides
    internal fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    internal fun provideSchedulerProvider(): SchedulerProvider {
        return SchedulerProvider()
    }

    /**
     * Singleton: the user id and access token are read from preferences once, when the header is
     * first requested, and that one header is then reused.
     */
    @Provides
    @Singleton
    internal fun provideProtectedApiHeader(@ApiKeyInfo apiKey: String, preferenceHelper: PreferenceHelper): ApiHeader.ProtectedApiHeader =
        ApiHeader.ProtectedApiHeader(apiKey, preferenceHelper.getCurrentUserId(), preferenceHelper.getAccessToken())
}

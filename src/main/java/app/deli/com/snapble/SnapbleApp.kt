/*
 * Boots the application process: onCreate starts third-party libraries, stores the application as
 * a shared context, builds the Dagger component that fills in the activity injector, and sets up
 * preferences, contacts access and the default Realm database. The steps run in a fixed sequence.
 * The Dagger injection happens inside the networking setup, so the activity injector can only be
 * used after that call returns.
 */
package app.deli.com.snapble

import android.app.Activity
import android.app.Application
import android.content.Context

import app.deli.com.snapble.di.component.DaggerAppComponent
import app.deli.com.snapble.services.db.SnapbleRealmMigration

import com.brilemex.easysharedpreferences.EasySharedPreferenceConfig
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.gsonparserfactory.GsonParserFactory
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.androidnetworking.interfaces.Parser
import com.github.tamir7.contacts.Contacts
import com.google.gson.GsonBuilder
import com.skydoves.only.Only

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import io.realm.Realm
import io.realm.RealmConfiguration

import javax.inject.Inject

import org.jivesoftware.smack.android.AndroidSmackInitializer

class SnapbleApp : Application(), HasActivityInjector {

    //for injecting activities
    @Inject
    internal lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    companion object {

        // Set to the application at the start of onCreate and null before that, so anything that
        // reads it earlier gets null.
        var snapbleContext: Context? = null

    }

    private val CACHE_SIZE: Long = 500 * 1024

    /**
     * Dagger calls this to inject activities; it throws if reached before the injection in
     * initAndroidFastNetworking has run, because the field is lateinit.
     */
    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return activityDispatchingAndroidInjector
    }

    override fun onCreate() {
        Only.init(this@SnapbleApp)
        AndroidSmackInitializer.initialize(this)
        snapbleContext = this

        permitDiskReads {
            super.onCreate()
        }
        initAndroidFastNetworking()
        initEasySharePreference()
        initContactFetchApi()
        initRealmDatabaseConfig()
    }

    private fun initContactFetchApi() {
        Contacts.initialize(this@SnapbleApp);
    }

    private fun initAndroidFastNetworking() {
        AndroidNetworking.initialize(this)

        //gson parsing
        val gson = GsonBuilder().setLenient().create()
        // Lenient Gson accepts loosely formed JSON, such as unquoted names, instead of failing the
        // parse.
        AndroidNetworking.setParserFactory(GsonParserFactory(gson) as Parser.Factory?)

        //logging
        if (BuildConfig.DEBUG) {
            AndroidNetworking.enableLogging(
                HttpLoggingInterceptor.Level.HEADERS
            )
        }

        DaggerAppComponent
            .builder()
            .application(this)
            .build()
            .inject(this)
    }

    private fun initRealmDatabaseConfig() {
        Realm.init(this.getApplicationContext())
        val realmConfig = RealmConfiguration.Builder()
            .name("app.deli.com.snapble_realm_database.db")
            .schemaVersion(4)
            .deleteRealmIfMigrationNeeded()
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .migration(SnapbleRealmMigration())
            .compactOnLaunch()
            .build()
        // Compacts the database file before setting this configuration as the default, so later
        // calls that use the default instance get these settings.
        Realm.compactRealm(realmConfig)
        Realm.setDefaultConfiguration(realmConfig)
    }

    private fun initEasySharePreference() {

        var prefName: String = "snapble_preference"
        val type = BuildConfig.BUILD_TYPE
        // Debug builds use a separate file name, for example "snapble_preferencedebug", so debug
        // preferences are kept apart from the release file.
        if (type == "debug") {
            prefName += "debug"
        }

        EasySharedPreferenceConfig.initDefault(
            EasySharedPreferenceConfig.Builder()
                .inputFileName(prefName)
                .inputMode(Context.MODE_PRIVATE)
                .build()
        )
    }

    /**
     * Runs the block and returns its result unchanged.
     */
    private fun permitDiskReads(func: () -> Any): Any {
        return func.invoke()
    }
}

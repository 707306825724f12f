/*
 * Sets up the app's Realm database when the application starts. onCreate first runs the parent
 * start-up and then registers one encrypted configuration with RealmManager, so database code that
 * runs later finds it in place.
 */
package com.valrelin.telemetics.retrofit;

import android.app.Application;
import android.util.Base64;

import com.ixvorix.onemobile.core.AOMCoreApplication;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.db.RtfRealmModule;
import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticRealmModule;

import io.realm.RealmConfiguration;

/**
 * Application entry point; the Realm configuration is set here before any screen or service can
 * open the database.
 */
public class RetrofitApplication extends AOMCoreApplication {

    /** Held only by apps signed like this one; the app's own receivers require it of a sender. */
    public static final String BROADCAST_PERMISSION = "com.valrelin.telemetics.retrofit.permission.BROADCAST";

    @Override
    public void onCreate() {
        // The parent start-up runs before the database configuration is registered.
        super.onCreate();

        //init database
        RealmManager.setConfiguration(createRealmConfiguration(this));
    }

    private RealmConfiguration createRealmConfiguration(Application application) {
        // Combines both entity modules into one file named "retrofit.core". When the schema
        // changes, the stored data is deleted instead of migrated. The encryption key is
        // Base64-decoded from a string resource.
        return new RealmConfiguration.Builder(application)
                .deleteRealmIfMigrationNeeded()
                .encryptionKey(Base64.decode(getString(R.string.realm_encryption_key), Base64.DEFAULT))
                .name("retrofit.core")
                .modules(new RtfRealmModule(), new DiagnosticRealmModule())
                .build();
    }

}

// Stand-in for Realm: an in-process object store per configuration name, with transactions, copies in and out, and queries.
package io.realm;

import android.content.Context;
import android.util.Log;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static volatile RealmConfiguration defaultConfiguration;
    // Async transactions run one after another on a background thread, like Realm's writes.
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RealmAsyncTransaction");
        t.setDaemon(true);
        return t;
    });

    final RealmConfiguration configuration;
    final RealmStore store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration.name);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration c = defaultConfiguration;
        if (c == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(c);
    }

    /** The store lives in memory, so there is nothing to compact. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Runs the transaction on this thread; no other transaction or query runs meanwhile. */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /** Runs the transaction later on the background writer thread; a failure is logged. */
    public void executeTransactionAsync(Transaction transaction) {
        ASYNC.execute(() -> {
            try {
                new Realm(configuration).executeTransaction(transaction);
            } catch (RuntimeException e) {
                Log.w("Realm", "Async transaction failed", e);
            }
        });
    }

    /** Stores a copy of the object, replacing the stored one with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    /** Like insertOrUpdate, returning the stored object; changes made to it are stored too. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (store) {
            return store.upsert(object, new IdentityHashMap<>());
        }
    }

    /** A detached deep copy; fields marked @Ignore keep the constructor's values. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        synchronized (store) {
            return RealmStore.detach(realmObject, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
            for (E e : realmObjects) copies.add(RealmStore.detach(e, seen));
        }
        return copies;
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    @Override
    public void close() {
    }
}

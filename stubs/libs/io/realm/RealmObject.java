// Stand-in for Realm's model base class: knows the in-memory store it is kept in, if any.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // transient, so Gson and the store's own field copies skip it.
    transient RealmStore realmStore;

    /** Removes this stored object; links to it from other stored objects become null. */
    public final void deleteFromRealm() {
        if (realmStore == null) throw new IllegalStateException("Object is not managed by a Realm");
        realmStore.delete(this);
    }
}

// Stand-in for Realm's query results: a list of the stored objects that matched, with bulk update and delete.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> items;

    RealmResults(RealmStore store, List<E> items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Sets the field of every object in the results. */
    public void setValue(String fieldName, Object value) {
        synchronized (store) {
            for (E e : items) {
                Field f = RealmStore.field(e.getClass(), fieldName);
                RealmStore.set(f, e, coerce(f.getType(), value));
            }
        }
    }

    /** Deletes every object in the results from the store. */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) return false;
        for (E e : items) store.delete(e);
        return true;
    }

    private static Object coerce(Class<?> type, Object value) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return value;
    }
}

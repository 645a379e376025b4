// Part of the Realm stand-in: the in-memory tables of one configuration and the reflective copying of model fields.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Stored objects per model class, in insertion order. */
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();

    static synchronized RealmStore of(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** Stored fields: the declared instance fields of the model classes, Kotlin backing fields included, minus @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object instantiate(Class<?> clazz) {
        try {
            try {
                Constructor<?> c = clazz.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (NoSuchMethodException e) {
                // Classes with only parameterised constructors are allocated without one; every
                // stored field is then set from the source.
                Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                f.setAccessible(true);
                Object unsafe = f.get(null);
                return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, clazz);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    private boolean isStoredHere(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).realmStore == this;
    }

    /**
     * Copies the object in. An object with a primary key updates the stored one with that key in
     * place (so links to it see the change) or is added; one without is added. Linked objects with
     * a primary key are stored the same way; others are copied into their owner.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E upsert(E object, IdentityHashMap<Object, Object> seen) {
        if (object == null || isStoredHere(object)) return object;
        if (seen.containsKey(object)) return (E) seen.get(object);
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        RealmModel target = null;
        if (pk != null) {
            Object key = get(pk, object);
            for (RealmModel m : table(clazz)) {
                if (Objects.equals(get(pk, m), key)) {
                    target = m;
                    break;
                }
            }
        }
        boolean added = target == null;
        if (added) target = (RealmModel) instantiate(clazz);
        seen.put(object, target);
        copyFields(object, target, seen, this);
        if (added) {
            table(clazz).add(target);
            if (target instanceof RealmObject) ((RealmObject) target).realmStore = this;
        }
        return (E) target;
    }

    /** Deep field copy; with a store (copying in), linked objects with a primary key are upserted there. */
    private static void copyFields(Object from, Object to, IdentityHashMap<Object, Object> seen, RealmStore into) {
        for (Field f : fields(from.getClass())) set(f, to, copyValue(get(f, from), seen, into));
    }

    private static Object copyValue(Object value, IdentityHashMap<Object, Object> seen, RealmStore into) {
        if (value instanceof RealmModel) {
            if (seen.containsKey(value)) return seen.get(value);
            if (into != null && primaryKey(value.getClass()) != null) return into.upsert((RealmModel) value, seen);
            Object copy = instantiate(value.getClass());
            seen.put(value, copy);
            copyFields(value, copy, seen, into);
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) value) list.add(copyValue(e, seen, into));
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, IdentityHashMap<Object, Object> seen) {
        return (E) copyValue(object, seen, null);
    }

    /** Removes the object; links to it from stored objects become null, list entries are dropped. */
    void delete(RealmModel object) {
        synchronized (this) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table == null || !table.removeIf(m -> m == object)) return;
            if (object instanceof RealmObject) ((RealmObject) object).realmStore = null;
            for (List<RealmModel> t : tables.values()) {
                for (RealmModel m : t) {
                    for (Field f : fields(m.getClass())) {
                        Object v = get(f, m);
                        if (v == object) set(f, m, null);
                        else if (v instanceof RealmList) ((RealmList<?>) v).removeIf(e -> e == object);
                    }
                }
            }
        }
    }

    void clear() {
        for (List<RealmModel> t : tables.values()) {
            for (RealmModel m : t) if (m instanceof RealmObject) ((RealmObject) m).realmStore = null;
        }
        tables.clear();
    }
}

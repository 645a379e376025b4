// Stand-in for Realm's query builder: conditions on field paths (links and lists followed, any element matching), groups, or, sort and limit, evaluated over the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final RealmStore store;
    private final Class<E> clazz;
    // Each open group is an OR of AND-lists; or() starts a new AND-list.
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder;
    private long limit = -1;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> g = new ArrayList<>();
        g.add(new ArrayList<>());
        return g;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object o) {
        for (List<Predicate<Object>> and : group) {
            if (and.stream().allMatch(p -> p.test(o))) return true;
        }
        return false;
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        List<List<Predicate<Object>>> g = groups.peek();
        g.get(g.size() - 1).add(p);
        return this;
    }

    /** True when any value at the path passes the test. */
    private RealmQuery<E> add(String path, Predicate<Object> test) {
        return add(o -> values(o, path).stream().anyMatch(test));
    }

    /** The values at a dotted path; a list contributes each element, a null link gives null. */
    private static List<Object> values(Object root, String path) {
        List<Object> current = Collections.singletonList(root);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Field f = RealmStore.field(o.getClass(), name);
                Object v = RealmStore.get(f, o);
                if (v instanceof RealmList) next.addAll((RealmList<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    private static int compareNumber(Object x, long value) {
        return Long.compare(((Number) x).longValue(), value);
    }

    private static String fold(String s, Case c) {
        return c == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, x -> Objects.equals(x, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, x -> x instanceof Number && value != null ? compareNumber(x, value) == 0 : Objects.equals(x, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, x -> Objects.equals(x, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(field, x -> !Objects.equals(x, value));
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return add(field, x -> x instanceof String && value != null && fold((String) x, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, x -> x instanceof String && value != null && fold((String) x, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(field, Objects::nonNull);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(field, x -> x instanceof Number && compareNumber(x, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return add(field, x -> x instanceof Number && compareNumber(x, value) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return add(field, x -> x instanceof Number && compareNumber(x, value) >= 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        List<List<Predicate<Object>>> group = groups.pop();
        return add(o -> matches(group, o));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    /** Matching stored objects: filtered, then sorted, then limited. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAll() {
        if (groups.size() != 1) throw new IllegalStateException("Missing endGroup()");
        List<E> result = new ArrayList<>();
        // Unlike Realm, which ties a query to the thread its Realm was opened on and throws on any
        // other, this query runs from any thread, kept apart only by the store lock.
        synchronized (store) {
            for (RealmModel m : store.table(clazz)) if (matches(groups.peek(), m)) result.add((E) m);
            if (sortField != null) {
                Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
                Comparator<E> c = Comparator.comparing(e -> values(e, sortField).get(0), byValue);
                result.sort(sortOrder == Sort.DESCENDING ? c.reversed() : c);
            }
        }
        if (limit >= 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        // Unlike Realm's live, auto-updating results, this list is a snapshot: objects stored,
        // changed or deleted afterwards do not change it, and a deleted object stays in it.
        return new RealmResults<>(store, result);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }
}

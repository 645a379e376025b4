// Stand-in for Realm's list field type: an ArrayList, copied element by element when stored.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}

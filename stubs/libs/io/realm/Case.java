// Stand-in for Realm's string comparison case mode.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}

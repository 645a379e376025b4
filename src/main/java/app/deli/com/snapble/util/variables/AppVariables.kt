package app.deli.com.snapble.util.variables

/**
 * One shared instance, so every caller reads and mutates the same lists.
 */
object AppVariables {
    // Cached lists, keyed by the kind of data they hold
    val baseData = mutableMapOf<TypeBaseVariables, List<*>>()
}

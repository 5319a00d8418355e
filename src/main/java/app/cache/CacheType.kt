/*
 * Cache strategies, with the default exposed as HASH_MAP through a read-only property.
 */
package app.cache

enum class CacheType {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        private val DEFAULT = HASH_MAP
        val default: CacheType
            get() = DEFAULT
    }
}

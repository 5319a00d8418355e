/*
 * Runtime-visible annotation choosing a CacheType, which defaults to HASH_MAP.
 */
package app.cache

@Retention(
    AnnotationRetention.RUNTIME
)
annotation class CacheConfig(val cache: app.cache.CacheType =
                                     app.cache.CacheType.HASH_MAP)

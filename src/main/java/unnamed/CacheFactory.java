/*
 * Declares one generic call that builds a uw<T> from a key, a Class, qw options and a tw<T,
 * byte[]> converter.
 */
package unnamed;

public interface CacheFactory {
   <T> uw<T> create(String key, Class<T> clazz, qw cacheOptions, tw<T, byte[]> converter);
}

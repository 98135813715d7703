package unnamed;

import java.lang.reflect.Type;

/**
 * Converts a parsed JSON element into an object of type {@code T}.
 */
public interface JsonDeserializerLike<T> {
  /**
   * Implementations get the requested target type along with the element.
   */
  T decode(ey1 element, Type type, cy1 context);
}

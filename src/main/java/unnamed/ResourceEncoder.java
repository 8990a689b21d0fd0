package unnamed;

import java.io.OutputStream;

/**
 * Writes data to an {@link OutputStream}.
 *
 * @param <T> The type of the data that will be written.
 */
public interface ResourceEncoder<T> {
  String getId();

  /**
   * Writes data to os and returns whether the write succeeded.
   */
  boolean encode(T data, OutputStream os);
}

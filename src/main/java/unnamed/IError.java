package unnamed;

/**
 * An error a screen shows: the kind of failure (ErrorKind) or a screen's own error.
 */
public interface IError {
}

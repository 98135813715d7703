package unnamed;

/**
 * Declares no members and provides one shared anonymous instance through INSTANCE.
 */
public interface NoOp {
  NoOp INSTANCE = new NoOp() {
  };
}

package unnamed;

/**
 * An {@link ResourceTranscoder} that converts resources of type {@code Z} to themselves (identity
 * transformation).
 *
 * @param <Z> the type of resource that is passed through unchanged.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One shared instance serves every resource type because the class keeps no state.
   */
  public static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

  @Override
  public Resource<Z> transcode(final Resource<Z> toTranscode,
      final Options options) {
    // Hands back the same resource object, and options are ignored.
    return toTranscode;
  }
}

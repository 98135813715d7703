package unnamed;

/**
 * Something that describes itself in text (StringHelpers.appendDescriptor appends it).
 */
public interface Descriptor {
    String describe();
}

/*
 * BaseClient subclass whose constructor takes a tag and runs BaseClient's no-argument constructor.
 */
package unnamed;

public class TaggedComponent extends BaseClient {

    public TaggedComponent(String tag) {
    }

}

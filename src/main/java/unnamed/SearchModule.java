package unnamed;

/**
 * The address entry component's module: it holds nothing, its factories only check it is there.
 */
public final class SearchModule {
}

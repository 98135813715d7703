package unnamed;

import java.util.List;

/**
 * The subclass keeps the generic list type, which erasure would otherwise drop.
 */
public final class SearcherListToken extends n02<List<? extends InitInfo.InitServiceSearchOrder>> {
}

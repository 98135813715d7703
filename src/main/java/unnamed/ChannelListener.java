/*
 * Marks a search source as a channel listener, adding only a constant zero.
 */
package unnamed;

public interface ChannelListener
        extends SearchAddressService.SearchSource {

    int initialValue = computeInitialValue();

    static int computeInitialValue() {
        return 0;
    }
}

package unnamed;

/** Hands the order page's measured sheet heights to the main screen (none when there is no host). */
public final class PeekHeightUpdater implements Runnable {
    public final MainScreenHost host;
    public final int peekHeight;
    public final int expandedHeight;
    public final OrderState state;

    public PeekHeightUpdater(MainScreenHost host, int peekHeight, int expandedHeight, OrderState state) {
        this.host = host;
        this.peekHeight = peekHeight;
        this.expandedHeight = expandedHeight;
        this.state = state;
    }

    @Override
    public void run() {
        if (host != null) {
            host.setSheetHeights(peekHeight, expandedHeight, state);
        }
    }
}

package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Runs the codes the firm pushes over the socket (SocketConnection.EVENT_CODE, e.g.
 * showAlert("...") or showBanner({...})) and publishes what the screen must show (RawCodeParser).
 */
public interface SocketCodeExecutor {
    int CODE = 0;

    void parseRawCode(String code);

    LiveData<CodeEvent> getEvents();

    /** MainViewModel's name for getEvents. */
    default LiveData<CodeEvent> results() {
        return getEvents();
    }

    enum EventType {
        EVENT_SHOW_INFO_DIALOG,
        EVENT_SHOW_BANNER
    }

    /** The JSON of showBanner({...}). */
    final class BannerData {
        public String text;

        public String getText() {
            return text;
        }
    }
}

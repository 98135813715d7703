package unnamed;

/**
 * What a pushed code asks the screen to show: an info dialog (data: its message) or a banner
 * (data: its SocketCodeExecutor.BannerData).
 */
public final class CodeEvent {
    public final SocketCodeExecutor.EventType type;
    public final Object data;

    public CodeEvent(SocketCodeExecutor.EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}

package unnamed;

/** What the address sheet shows instead of the list: a title, a subtitle, and a retry when there is one. */
public final class ErrorViewState {
    public enum Type {
        Error,
        EmptyHistory
    }

    public final Type type;
    public final String title;
    public final String subtitle;
    public final RetryAction action;

    public ErrorViewState(Type type, String title, String subtitle, RetryAction action) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }
}

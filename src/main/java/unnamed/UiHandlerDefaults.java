package unnamed;

/**
 * The companion marker the chat screen reads before posting to the UI handler (UiHandlerHolder);
 * it holds nothing else.
 */
public final class UiHandlerDefaults {
    public static final int COMPANION = 0;
}

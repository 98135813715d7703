package unnamed;

/** A window's size in pixels (ResourcesManager.screenSize). */
public final class ScreenSize {
    public final int width;
    public final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

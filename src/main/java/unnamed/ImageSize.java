package unnamed;

/** Icon sizes the buttons' drawables are built with (DrawableSpec.ResourceSpec's third argument). */
public final class ImageSize {
    public static DrawableSpec.Insets size24x24dp = new DrawableSpec.Insets(ResourcesManager.dpToPxInt(24), ResourcesManager.dpToPxInt(24));

    private ImageSize() {
    }
}

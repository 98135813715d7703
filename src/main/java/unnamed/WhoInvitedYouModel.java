package unnamed;

/**
 * A line of the "who invited you" list: its title, the input type of its code field and whether
 * the field takes input.
 */
public final class WhoInvitedYouModel {
    public final String text;
    public final int editType;
    public final boolean enable;

    public WhoInvitedYouModel(String text, int editType, boolean enable) {
        this.text = text;
        this.editType = editType;
        this.enable = enable;
    }
}

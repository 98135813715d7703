package unnamed;

/**
 * What the app keeps about the client: phone and driver invitation text.
 */
public interface DriverSettings {
    String getPhone();

    String getDriverInvText();
}

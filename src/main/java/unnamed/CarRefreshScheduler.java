package unnamed;

/** Runs the pulse around the client's marker while a car is searched. */
public interface CarRefreshScheduler {
    void start();

    void stop();

    boolean isRunning();
}

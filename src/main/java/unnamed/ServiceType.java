package unnamed;

/**
 * The kind of service a firm runs. ConvertersKt stores it by ordinal, so the order stays.
 */
public enum ServiceType {
    TAXI,
    EVACUATOR,
    AMBULANCE,
    CARGO
}

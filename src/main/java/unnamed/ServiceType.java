package unnamed;

/**
 * What the firm's cars do; the order wishes differ for an ambulance. The order is the one
 * ConvertersKt maps to and from "taxi", "evacuator", "ambulance" and "cargo".
 */
public enum ServiceType {
    TAXI,
    EVACUATOR,
    AMBULANCE,
    CARGO
}

// Stand-in for ru.tinkoff.decoro.slots.Slot (decoro 1.x, not served on Maven Central): one
// position of a mask, either a fixed character or a place the user fills with a digit.
package ru.tinkoff.decoro.slots;

public class Slot {
    private final Character hardcodedValue;

    Slot(Character hardcodedValue) {
        this.hardcodedValue = hardcodedValue;
    }

    /** True for a fixed character of the mask. */
    public boolean hardcoded() {
        return hardcodedValue != null;
    }

    /** The fixed character, or null for a place the user fills. */
    public Character getValue() {
        return hardcodedValue;
    }

    /** Whether the user may put this character here. */
    public boolean canInsertHere(char c) {
        return !hardcoded() && Character.isDigit(c);
    }
}

// Stand-in for ru.tinkoff.decoro.slots.PredefinedSlots (decoro 1.x, not served): the slots the
// app builds its phone masks from.
package ru.tinkoff.decoro.slots;

public final class PredefinedSlots {
    private PredefinedSlots() {
    }

    /** A place for one digit. */
    public static Slot digit() {
        return new Slot(null);
    }

    /** A fixed character. */
    public static Slot hardcodedSlot(char value) {
        return new Slot(value);
    }
}

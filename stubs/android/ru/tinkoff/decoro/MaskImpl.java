// Stand-in for ru.tinkoff.decoro.MaskImpl (decoro 1.x, not served): lays the digits a user typed
// into the mask's slots, the fixed characters between them; a terminated mask takes no more
// digits than it has places for.
package ru.tinkoff.decoro;

import java.util.Arrays;
import java.util.List;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl {
    private final List<Slot> slots;
    private final boolean terminated;

    protected MaskImpl(Slot[] slots, boolean terminated) {
        this.slots = Arrays.asList(slots.clone());
        this.terminated = terminated;
    }

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots, true);
    }

    public static MaskImpl createNonTerminated(Slot[] slots) {
        return new MaskImpl(slots, false);
    }

    public int getSize() {
        return slots.size();
    }

    /**
     * The text shaped by the mask: the user's digits (the characters of the text that are not the
     * mask's fixed character at their place) go into the free slots in order, each fixed
     * character shows up to the last digit; nothing typed gives "".
     */
    public String format(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean fixedHere = i < slots.size() && slots.get(i).hardcoded() && slots.get(i).getValue() == c;
            if (!fixedHere && Character.isDigit(c)) {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        StringBuilder pendingFixed = new StringBuilder();
        int next = 0;
        for (Slot slot : slots) {
            if (next >= digits.length()) {
                break;
            }
            if (slot.hardcoded()) {
                pendingFixed.append(slot.getValue());
            } else {
                out.append(pendingFixed).append(digits.charAt(next++));
                pendingFixed.setLength(0);
            }
        }
        if (!terminated && next < digits.length()) {
            out.append(digits, next, digits.length());
        }
        return out.toString();
    }
}

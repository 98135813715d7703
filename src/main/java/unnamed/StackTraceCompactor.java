/*
 * Shortens a stack trace in which a block of frames repeats back to back, as in deep recursion.
 * For each frame it looks up where that frame last appeared. If the frames since then repeat
 * immediately, it copies the block only while fewer than ten copies are kept and skips past it.
 * Otherwise it copies the frame and resets the copy count.
 */
package unnamed;

import java.util.HashMap;

public class StackTraceCompactor implements StackTraceProcessor {
    /**
     * The argument is not used.
     */
    public StackTraceCompactor(int ignored) {
    }

    @Override
    public StackTraceElement[] compress(StackTraceElement[] elements) {
        boolean repeated;
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        int count = 0;
        int repeatCount = 1;
        for (int index = 0; index < elements.length; index++) {
            StackTraceElement element = elements[index];
            Integer previous = lastIndex.get(element);
            int next = index;
            if (previous != null) {
                int start = previous.intValue();
                int length = index - start;
                if (index + length <= elements.length) {
                    repeated = true;
                    for (int offset = 0; offset < length; offset++) {
                        if (!elements[start + offset].equals(elements[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                } else {
                    repeated = false;
                }
            } else {
                repeated = false;
            }
            if (repeated) {
                // the block since the previous occurrence repeats: keep at most 10 copies and skip over it
                int length = index - previous.intValue();
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, buffer, count, length);
                    count += length;
                    repeatCount++;
                }
                // For A B A B A B C, at index 2 the block A B (length 2) matches and is copied,
                // and next = 3, so the loop resumes at 4. Nothing is dropped, so the input array
                // itself comes back.
                next = index + length - 1;
            } else {
                buffer[count] = elements[index];
                count++;
                repeatCount = 1;
            }
            lastIndex.put(element, Integer.valueOf(index));
            index = next;
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(buffer, 0, result, 0, count);
        return count < elements.length ? result : elements;
    }
}

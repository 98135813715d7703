/*
 * Callback contract that receives a character sequence, a Range and an extra object.
 */
package unnamed;

public interface CharSequenceCallback {
    void deliver(CharSequence charSequence, Range range, Object obj);
}

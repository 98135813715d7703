/*
 * Callback that receives one value of type StateT and returns nothing.
 */
package unnamed;

public interface StateConsumer<StateT> {
    void accept(StateT stateT);
}

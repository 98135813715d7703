package unnamed;

public interface ValueChangeListener<S> {

    // Called when the value of the given source changes
    void onValueChanged(S slider, float value, boolean fromUser);
}

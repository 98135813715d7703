/*
 * A mutable holder for a value of type T, plus a name, a kind, a description and two ids. Both ids
 * default to -1, and no constructor sets secondaryId.
 */
package unnamed;

public class ValueHolder<T> {
    public String name;
    public int kind;
    public String description;
    public int primaryId = -1;
    public int secondaryId = -1;
    public T value;

    public ValueHolder() {
    }

    public ValueHolder(int primaryId) {
        this.primaryId = primaryId;
    }

    public ValueHolder(int primaryId, T value) {
        this.primaryId = primaryId;
        this.value = value;
    }

    // The setter the news list calls (SecondaryFeaturesViewModel.selectedNewsId)

    public void set(T value) {
        this.value = value;
    }
}

package unnamed;

import java.util.Collections;
import java.util.List;

public class ListPage<T>
{
    /**
     * One shared empty page with offset 0.
     */
    public static final ListPage EMPTY = new ListPage(Collections.emptyList(), 0);


    public final List<T> items;
    public final int start;
    public final int end;
    public final int offset;

    /**
     * Both start and end are 0 here. The items list is stored by reference.
     */
    public ListPage(List<T> items, int offset)
    {
        this.items = items;
        this.start = 0;
        this.end = 0;
        this.offset = offset;
    }

    public ListPage(List<T> items, int start, int end, int offset)
    {
        this.items = items;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }


    @Override
    public String toString()
    {
        // For example "Result 0, [a, b], 0, offset 5".
        return "Result " + start + ", " + items + ", " + end + ", offset " + offset;
    }

    /**
     * Callback receiving a loaded page.
     *
     * @param <T> Type of items in the page.
     */
    public static abstract class Callback<T>
    {
        /**
         * Called with a loaded page.
         *
         * @param offset   integer value passed along with the page.
         * @param result   the loaded page.
         */
        public abstract void onResult(
                int offset,
                ListPage<T> result);
    }
}

/*
 * Supplier whose a() returns a new, empty raw ArrayList on each call; the constructor argument is
 * ignored.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayListSupplier implements kz1 {
    public ArrayListSupplier(xy1 objectConstructor) {
    }

    @Override
    public Object a() {
        return new ArrayList();
    }
}

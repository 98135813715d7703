/*
 * Supplier that returns one fixed, possibly null value from a(), with equals and hashCode based on
 * that value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ConstantSupplier<T> implements zd0<T>, Serializable {
    @NullableDecl
    public final T value;

    public ConstantSupplier(@NullableDecl T t) {
        this.value = t;
    }

    @Override
    public final T a() {
        return this.value;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier constantSupplier = (ConstantSupplier) obj;
            T t = this.value;
            Object obj2 = constantSupplier.value;
            // == also makes two null values equal; otherwise this value's equals decides.
            if (t == obj2 || (t != null && t.equals(obj2))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array: 31 for a null value, 31 plus the value's hash otherwise.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // Capacity 22 is the length of the fixed prefix (21 characters) plus the closing
        // parenthesis.
        return StringBuilders.concatWithCapacity(valueOf.length() + 22, "Suppliers.ofInstance(", valueOf, ")");
    }
}

/*
 * Writes an array of any component type, primitive or object, by passing each element in index
 * order to one element writer; a null array writes nothing.
 */
package unnamed;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

public class ArrayElementWriter extends op2<Object> {
    public final op2 elementWriter;

    public ArrayElementWriter(op2 elementWriter) {
        this.elementWriter = elementWriter;
    }

    @Override
    public void a(qp2 writer, @Nullable Object value) {
        if (value != null) {
            int length = Array.getLength(value);

            for(int i = 0; i < length; ++i) {
                this.elementWriter.a(writer, Array.get(value, i));
            }

        }
    }
}

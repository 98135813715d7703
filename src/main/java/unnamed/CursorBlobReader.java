/*
 * Reads each remaining cursor row and joins the column-0 byte arrays in row order; INSTANCE is the
 * one shared, stateless instance.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

// Concatenates the BLOB in the first column of every row into one array.
public final class CursorBlobReader implements q00.b {
    public static final CursorBlobReader INSTANCE = new CursorBlobReader();
    @Override
    public Object a(Object o) {
        Cursor cursor = (Cursor) o;
        qw mByteOps = q00.k;
        List<byte[]> blobsList = new ArrayList<>();
        int length = 0;
        // Iteration starts from the cursor's current position, so rows already passed are skipped;
        // an empty cursor yields a zero-length array.
        while (cursor.moveToNext()) {
            byte[] row = cursor.getBlob(0);
            blobsList.add(row);
            length += row.length;
        }
        // Sizes are summed first so the result is allocated once: rows of 3 and 5 bytes give 8
        // bytes, with the second row copied at offset 3.
        byte[] result = new byte[length];
        int i1 = 0;
        for (int i2 = 0; i2 < blobsList.size(); ++i2) {
            byte[] newBytes = blobsList.get(i2);
            System.arraycopy(newBytes, 0, result, i1, newBytes.length);
            i1 += newBytes.length;
        }
        return result;
    }
}

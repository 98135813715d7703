/*
 * Builds a random 22-character identifier: it takes the 128 bits of a random UUID, puts fixed
 * version bits into the first byte, and Base64-encodes the result.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class IdGenerator {

    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte versionMask = Byte.parseByte("00001111", 2);

    public String generateId() {

        UUID uuid = UUID.randomUUID();
        byte[] buffer = new byte[17];
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        byteBuffer.putLong(0, uuid.getMostSignificantBits());
        byteBuffer.putLong(8, uuid.getLeastSignificantBits());

        //move first byte to very last
        buffer[16] = buffer[0];
        //clean first byte, and apply versionBits
        buffer[0] = (byte) ((buffer[0] & versionMask) | versionBits);

        // Seventeen bytes make 136 bits, and the 22 characters kept hold the first 132. The last
        // four bits kept are therefore the high half of the copied original first byte, whose low
        // half stays in byte 0.
        return (new String(Base64.encode(buffer, 11), Charset.defaultCharset()))
                .substring(0, 22);
    }
}

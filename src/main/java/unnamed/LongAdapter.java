/*
 * Reads and writes a nullable number through the my1 adapter contract: a NULL token is read as
 * null, and a null value is written through E.
 */
package unnamed;

public class LongAdapter extends my1 {

   @Override
   public Object a(o02 jsonReader) {
      if (jsonReader.p0() == p02.NULL) {
         jsonReader.f0();
         return null;
      }
      // Any token other than NULL returns whatever Y yields.
      return jsonReader.Y();
   }

   @Override
   public void b(q02 jsonWriter, Object value) {
      // A value that is not a Number fails this cast with a ClassCastException.
      Number number = (Number) value;
      if (number == null) {
         jsonWriter.E();
      } else {
         // The number is written as its toString text, so 42 becomes "42".
         jsonWriter.e0(number.toString());
      }
   }

}

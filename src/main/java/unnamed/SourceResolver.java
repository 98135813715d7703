/*
 * Maps an option name to one of four sources, each with a fixed int value.
 */
package unnamed;

public interface SourceResolver {
   enum Source {
      NONE(0),
      SDK(1),
      GLOBAL(2),
      COMBINED(3);

      /**
       * value matches the declaration position, from NONE 0 through COMBINED 3.
       */
      public final int value;
      Source(int val) {
         value = val;
      }
   }

   Source getSource(String option);
}

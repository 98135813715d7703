/*
 * Implements kz1 by returning a newly built jz1 from every a() call.
 */
package unnamed;

public class ViewModelFactory implements kz1 {


   public ViewModelFactory(xy1 factory) {}

   @Override
   public Object a() {
      return new jz1<>();
   }
}

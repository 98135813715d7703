/*
 * Corner treatment whose path sizes scale with radius times interpolation.
 */
package unnamed;

public class RoundedCornerTreatment extends CornerTreatment {

   @Override
  public void a(
        ShapePath shapePath,
        float angle,
        float interpolation,
        float radius) {
      
    shapePath.f(0, radius * interpolation, 180, 180 - angle);

    // With radius 8 and interpolation 0.5, the diameter is 8 * 2 * 0.5 = 8.
    float diameter = radius * 2 * interpolation;
    shapePath.a(0, 0, diameter, diameter, 180, angle);
  }
}

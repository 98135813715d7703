/*
 * Preset with ordering 1 that adds Fade(2), ChangeBounds and Fade(1) in that order.
 */
package unnamed;

public class OptionsBuilder
  extends OptionsBase
{
  public OptionsBuilder()
  {
    setOrdering(1);
    addTransition(new Fade(2));
    addTransition(new ChangeBounds());
    addTransition(new Fade(1));
  }
}

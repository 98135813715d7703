/*
 * Reads and writes a view's alpha through the transition-alpha methods while they exist, and falls
 * back to plain alpha once they don't. The save and clear hooks do nothing here.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsApi19
  extends ViewUtilsBase
{
  /**
   * Static and shared by every instance: the first NoSuchMethodError turns it off for good, so
   * later calls go straight to getAlpha or setAlpha.
   */
  public static boolean transitionAlphaSupported = true;

  @Override
  @SuppressLint({"NewApi"})
  public float getAlpha(View view)
  {
    if (transitionAlphaSupported) {
      try
      {
        float f = view.getTransitionAlpha();
        return f;
      }
      catch (NoSuchMethodError e)
      {
        transitionAlphaSupported = false;
      }
    }
    return view.getAlpha();
  }

  @Override
  public void saveNonTransitionAlpha(View view) {}

  @Override
  @SuppressLint({"NewApi"})
  public void setAlpha(View view, float alpha)
  {
    if (transitionAlphaSupported) {
      try
      {
        view.setTransitionAlpha(alpha);
        return;
      }
      catch (NoSuchMethodError e)
      {
        transitionAlphaSupported = false;
      }
    }
    view.setAlpha(alpha);
  }

  @Override
  public void clearNonTransitionAlpha(View view) {}
}

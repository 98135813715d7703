/*
 * Holds an inflated frame layout together with an icon and two text views, so callers reach each
 * view through a final field; getRoot returns the frame layout.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class CalcViewBinding implements ViewBinding {
   public final FrameLayout root;
   public final AppCompatImageView icon;
   public final TextView title;
   public final TextView subtitle;

   /**
    * Stores the four views exactly as passed; nothing here inflates or looks them up, so a null
    * argument stays null.
    */
   public CalcViewBinding(FrameLayout frameLayout, AppCompatImageView imageView, TextView titleView, TextView subTitleView) {

      this.root = frameLayout;
      this.icon = imageView;
      this.title = titleView;
      this.subtitle = subTitleView;
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }
}

/*
 * Updates the rating dialog each time the star value changes: the continue button shows only from
 * one star up, and the title, subtitle, button label and click action are set per whole-star
 * value. Views come from GooglePlayRatingFragment.findCachedView. The chosen action goes to a
 * RatingActionListener that holds this object as owner, so it can reach the fragment and the
 * package name.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import telsanix.global_sev.R;

public final class RatingChangeListener implements MaterialRatingBar.OnRatingChangeListener {

  public final GooglePlayRatingFragment fragment;
  /**
   * Package id that RatingActionListener uses to build the store page address.
   */
  public final String packageName;

  public RatingChangeListener(GooglePlayRatingFragment fragment, String packageName) {
    this.fragment = fragment;
    this.packageName = packageName;
  }

  @Override
  public final void onRatingChanged(MaterialRatingBar materialRatingBar, float f) {
    // Values below 1, including 0, hide the button; title and subtitle keep whatever an earlier
    // rating set.
    if (f < 1) {
      ResourcesManager.setVisibleOrGone(
          (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue), false);
    } else {
      ResourcesManager.setVisibleOrGone(
          (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue), true);
    }
    Button button = (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue);
    if (button != null) {
      // The fractional part is dropped, e.g. 3.5 stars gives "3 / 5"; for 1 to 4 stars the label
      // is replaced below by the mail text, so only 5 stars keep it.
      button.setText(fragment.getString(R.string.continue_upper,
          (int) f + " / 5"));
    }
    // The same truncation picks the branch: 1 to 3 use kind 0, 4 uses kind 1 and 5 uses kind 2;
    // any other value leaves texts and the listener unchanged.
    int i = (int) f;
    if (i == 1 || i == 2 || i == 3) {
      TextView textView = (TextView) fragment.findCachedView(R.id.google_play_rating_title);
      if (textView != null) {
        textView.setText(fragment.getString(R.string.tell_please_about_trouble_title));
      }
      TextView textView2 = (TextView) fragment.findCachedView(R.id.google_play_rating_subtitle);
      if (textView2 != null) {
        textView2.setText(fragment.getString(R.string.tell_please_about_trouble));
      }
      Button button2 = (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue);
      if (button2 != null) {
        button2.setText(fragment.getString(R.string.write_to_mail));
      }
      Button button3 = (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue);
      if (button3 != null) {
        button3.setOnClickListener(new RatingActionListener(0, this));
      }
    } else if (i == 4) {
      TextView textView = (TextView) fragment.findCachedView(R.id.google_play_rating_title);
      if (textView != null) {
        textView.setText(fragment.getString(R.string.why_are_you_upset_title));
      }
      Button button2 = (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue);
      if (button2 != null) {
        button2.setText(fragment.getString(R.string.write_to_mail));
      }
      TextView textView2 = (TextView) fragment.findCachedView(R.id.google_play_rating_subtitle);
      if (textView2 != null) {
        textView2.setText(fragment.getString(R.string.why_are_you_upset));
      }
      Button button3 = (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue);
      if (button3 != null) {
        button3.setOnClickListener(new RatingActionListener(1, this));
      }
    } else if (i == 5) {
      TextView textView = (TextView) fragment.findCachedView(R.id.google_play_rating_title);
      if (textView != null) {
        textView.setText(fragment.getString(R.string.hope_that_you_like_app));
      }
      TextView textView2 = (TextView) fragment.findCachedView(R.id.google_play_rating_subtitle);
      if (textView2 != null) {
        textView2.setText(fragment.getString(R.string.send_your_feedback_to_play_market));
      }
      Button button2 = (MaterialButton) fragment.findCachedView(R.id.google_play_rating_continue);
      if (button2 != null) {
        button2.setOnClickListener(new RatingActionListener(2, this));
      }
    }
  }
}

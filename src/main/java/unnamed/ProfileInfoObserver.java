/*
 * Observes UserProfile emissions for AddProfileInfoFragment and copies one field into its input:
 * kind 0 the name, kind 1 the email.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.reflect.KProperty;

public final class ProfileInfoObserver<T> implements Observer {

  public final int kind;
  public final Object owner;

  @Override
  public final void onChanged(Object o) {
    switch (kind) {
      case 0:
        UserProfile emit = (UserProfile) o;
        AddProfileInfoFragment fragment = (AddProfileInfoFragment) owner;
        KProperty[] propertyDelegates = AddProfileInfoFragment.propertyDelegates;
        // Each emission overwrites what the user typed, and the fragment's TextWatcher then clears
        // the field's error.
        fragment.getBinding().input.setText(emit.getName());
        return;
      case 1:
        UserProfile emit2 = (UserProfile) o;
        AddProfileInfoFragment fragment2 = (AddProfileInfoFragment) owner;
        KProperty[] propertyDelegates2 = AddProfileInfoFragment.propertyDelegates;
        fragment2.getBinding().input.setText(emit2.getEmail());
        return;
      // Any other kind throws a NullPointerException.
      default:
        throw null;
    }
  }

  public ProfileInfoObserver(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }
}

package unnamed;

import androidx.lifecycle.Observer;

/** An observer of a stream whose values it casts itself (AuthorizedStateObserver). */
public interface ValueObserver extends Observer<Object> {
}

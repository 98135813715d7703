/*
 * Picks a source for a tag at the current time by querying the provided store twice: once with the
 * given tag and once, under the store's lock, with the fire-global key. The two boolean answers
 * map to COMBINED, GLOBAL, SDK or NONE.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RateLimitChecker implements SourceResolver {
   public Provider<ws1> store;
   public static final int DEFAULT_STATE = 0;

   public RateLimitChecker(Context context, Set<HeartBeatSubscriber> subscribers) {
      SingletonProvider provider = new SingletonProvider<>(new HeartBeatControllerFactory(context));
      new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
      this.store = provider;
   }

   @Override
   public SourceResolver.Source getSource(String tag) {
      long now = System.currentTimeMillis();
      boolean sdkDue = this.store.get().a(tag, now);
      ws1 storage = this.store.get();
      boolean globalDue;
      // Only the fire-global query holds the store's monitor; the per-tag query above runs without
      // it.
      synchronized (storage) {
         globalDue = storage.a("fire-global", now);
      }

      // Both true gives COMBINED, only the global answer true gives GLOBAL, only the tag answer
      // true gives SDK, and neither gives NONE.
      if (sdkDue && globalDue) {
         return SourceResolver.Source.COMBINED;
      } else if (globalDue) {
         return SourceResolver.Source.GLOBAL;
      } else {
         return sdkDue ? SourceResolver.Source.SDK : SourceResolver.Source.NONE;
      }
   }
}

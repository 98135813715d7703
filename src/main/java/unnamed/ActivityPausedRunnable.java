/*
 * Records an activity pause on the worker thread at the captured time. It checks the thread and
 * initialization, then logs the time. When the feature flag is on, it schedules the pause
 * handler's task two seconds later. It adds the elapsed engagement time to the stored total, and
 * it marks the paused state in preferences when the feature applies to this app id.
 */
package unnamed;

public final class ActivityPausedRunnable implements Runnable {
	public final ActivityLifecycle owner;
	public final long time;

	public ActivityPausedRunnable(ActivityLifecycle owner, long time) {
		this.owner = owner;
		this.time = time;
	}

	@Override
	public final void run() {
		ActivityLifecycle owner = this.owner;
		long time = this.time;

		owner.checkOnWorkerThread();
		owner.ensureInitialized();
		owner.log().verbose.logWithValue("Activity paused, time", time);

		{
			PauseHandler pausedHandler = owner.pauseHandler;
			if(pausedHandler.lifecycle.app.config.isEnabled(FeatureFlags.DELAYED_PAUSE_TASK)) {
				pausedHandler.lifecycle.handler.postDelayed(pausedHandler.task, 2000L);
			}
		}
		EngagementTracker engagement = owner.engagement;
		engagement.delayedTask.cancel();
		// A start time of zero means no engagement span is open, so nothing is added. Otherwise a
		// start of 1000 and a pause at 4500 add 3500 ms to the stored total.
		if (engagement.startTimeMs != 0) {
			LongPreference timePref = engagement.owner.getPreferences().engagementTime;
			long stored = engagement.owner.getPreferences().engagementTime.get();
			timePref.set(stored + (time - engagement.startTimeMs));
		}
		SessionTracker sessionTracker = owner.sessionTracker;
		ActivityLifecycle lifecycle = sessionTracker.lifecycle;
		FeatureConfig config = lifecycle.app.config;

		AppInfo info = lifecycle.getAppInfo();
		info.checkInitialized();
		String appId = info.appId;

		if (config.isEnabledFor(appId, FeatureFlags.RECORD_PAUSE)) {
			sessionTracker.lifecycle.getPreferences().pausedState.set(true);
		}
	}
}

/*
 * Compatibility routines for key dispatch on devices below API 28. dispatchUnhandledKeyEvent sends
 * a key to the view that captured it, using a manager stored as a tag on the view.
 * dispatchKeyEventFallback repeats the platform's dispatch order for an Activity or a Dialog
 * window callback and reaches hidden members through reflection. Each reflective lookup is tried
 * once, and its result is kept in the static fields, which are shared by all callers.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.karumi.dexter.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyEventDispatchHelper
{
	public interface KeyEventFallback
	{
		public boolean dispatchKeyEvent(KeyEvent event);
	}

	/**
	 * Set once the mOnKeyListener lookup has been tried, so a failed lookup is not repeated; in
	 * that case the field stays null.
	 */
	public static boolean dialogListenerLookupDone;
	public static Field dialogKeyListenerField;

	/**
	 * Same one-time lookup pattern, here for the action bar's onMenuKeyEvent method.
	 */
	public static boolean menuKeyLookupDone;
	public static Method onMenuKeyEventMethod;

	/**
	 * Below API 28, returns true when the event is new to this manager and a receiver is recorded
	 * for its key, even if that view has been collected or fails ViewCompat.n; from API 28 it
	 * always returns false.
	 */
	public static boolean dispatchUnhandledKeyEvent(View v, KeyEvent event)
	{
		// Below API 28 the view keeps the last event and the views that captured key presses
		if(Build.VERSION.SDK_INT < 28)
		{
			// The manager is created lazily and stored on the view as a tag, so it lasts as long
			// as the view.
			ViewCompat.d manager = (ViewCompat.d)v.getTag(R.id.tag_unhandled_key_event_manager);
			if(manager == null)
			{
				manager = new ViewCompat.d();
				v.setTag(R.id.tag_unhandled_key_event_manager, manager);
			}

			WeakReference lastEvent = manager.c;
			// The event is compared by identity with the weakly held last event, so a second call
			// for the same event falls through to false and the event is handled once.
			if(lastEvent == null || lastEvent.get() != event)
			{
				manager.c = new WeakReference<>(event);
				WeakReference<View> receiver = null;
				if(manager.b == null)
				{
					manager.b = new SparseArray<>();
				}
				SparseArray<WeakReference<View>> capturedKeys = manager.b;

				// On key up the capture entry is taken out, so the capture ends when the key is
				// released.
				if(event.getAction() == KeyEvent.ACTION_UP)
				{
					int index = capturedKeys.indexOfKey(event.getKeyCode());
					if(index >= 0)
					{
						receiver = capturedKeys.valueAt(index);
						capturedKeys.removeAt(index);
					}
				}

				// For a down or any other action, the entry is only read and stays in the array.
				if(receiver == null)
				{
					receiver = capturedKeys.get(event.getKeyCode());
				}

				if(receiver != null)
				{
					View target = (View)receiver.get();
					if(target != null && ViewCompat.n(target))
					{
						manager.b(target, event);
					}
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns false for a null fallback and, from API 28, leaves the event entirely to the
	 * fallback. Below API 28 it follows the platform's steps for an Activity or a Dialog callback;
	 * for any other callback it tries the decor view first and then the fallback.
	 */
	public static boolean dispatchKeyEventFallback(KeyEventFallback fallback, View decorView, Window.Callback keyCallback, KeyEvent event)
	{
		if(fallback == null)
		{
			return false;
		}

		// From API 28 the fallback handles the event directly
		if(Build.VERSION.SDK_INT >= 28)
		{
			return fallback.dispatchKeyEvent(event);
		}

		if(keyCallback instanceof Activity)
		{
			Activity activity = (Activity)keyCallback;

			// The interaction is counted before any handling, as Activity's own key dispatch does.
			activity.onUserInteraction();

			Window window = activity.getWindow();

			if(window.hasFeature(Window.FEATURE_ACTION_BAR))
			{
				ActionBar actionBar = activity.getActionBar();
				// The menu key first goes to the action bar's onMenuKeyEvent, found by reflection.
				// If the method is absent or the call fails, result stays false and dispatch goes
				// on.
				if(event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null)
				{
					boolean result = false;

					if(!menuKeyLookupDone)
					{
						try
						{
							onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
						}
						catch(NoSuchMethodException ignored)
						{
						}

						menuKeyLookupDone = true;
					}

					if(onMenuKeyEventMethod != null)
					{
						try
						{
							result = (Boolean)onMenuKeyEventMethod.invoke(actionBar, event);
						}
						catch(IllegalAccessException ignored)
						{
						}
						catch(InvocationTargetException ignored)
						{
						}
					}

					if(result)
					{
						return true;
					}
				}
			}

			// The order after that is: the window's view hierarchy, then the decor view through
			// ViewCompat.f, then KeyEvent.dispatch to the activity's own key callbacks.
			if(window.superDispatchKeyEvent(event))
			{
				return true;
			}

			// The window's own decor view replaces the decorView argument.
			decorView = window.getDecorView();
			if(ViewCompat.f(decorView, event))
			{
				return true;
			}

			// A null decor view passes a null dispatcher state.
			return event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
		}
		else if(keyCallback instanceof Dialog)
		{
			Dialog dialog = (Dialog)keyCallback;

			if(!dialogListenerLookupDone)
			{
				try
				{
					// Dialog keeps its key listener in a private field, so setAccessible is needed
					// before it can be read.
					dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
					dialogKeyListenerField.setAccessible(true);
				}
				catch(NoSuchFieldException ignored)
				{
				}

				dialogListenerLookupDone = true;
			}

			DialogInterface.OnKeyListener keyListener = null;

			if(dialogKeyListenerField != null)
			{
				try
				{
					keyListener = (DialogInterface.OnKeyListener)dialogKeyListenerField.get(dialog);
				}
				catch(IllegalAccessException ignored)
				{
				}
			}

			// The dialog's key listener gets the event before the window does, which matches the
			// platform order.
			if(keyListener != null && keyListener.onKey(dialog, event.getKeyCode(), event))
			{
				return true;
			}

			Window window = dialog.getWindow();
			if(window.superDispatchKeyEvent(event))
			{
				return true;
			}

			decorView = window.getDecorView();
			if(ViewCompat.f(decorView, event))
			{
				return true;
			}

			return event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
		}
		else
		{
			// Normal view hierarchy logic.
			return (decorView != null && ViewCompat.f(decorView, event)) || fallback.dispatchKeyEvent(event);
		}
	}
}

/*
 * The phone's part for activities embedded in a TabHost (TabHost + LocalActivityManager), registered for
 * every run in src/test/resources/robolectric.properties:
 * - Host, Spec: the real TabHost shows each tab's content (Robolectric's own TabHost shadow only keeps the
 *   specs and shows no content).
 * - LocalActivities: under Robolectric the real manager can't launch an activity (ActivityThread.startActivityNow
 *   needs the system's package manager), so this builds each embedded activity with Robolectric, with its
 *   parent set as the real manager sets it, and hands its window to the TabHost; a child that finishes
 *   finishes its host, as on the phone. Like the real manager it
 *   brings a new embedded activity to "started", reuses the one already launched under the same id for the
 *   same intent, and destroys them all on dispatchDestroy.
 */
package com.zaldetec.very.wallet.standin;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmbeddedTabs {

	/** Each embedded activity that runs, with its host. */
	private static final Map<Activity, Activity> HOSTS = new java.util.WeakHashMap<Activity, Activity>();

	private EmbeddedTabs() {
	}

	/**
	 * As Activity.finishFromChild: an embedded activity that finished (Robolectric's finish() only marks it)
	 * finishes its host. The phone calls this for its running activities.
	 */
	static void finishHostsOfFinishedChildren() {
		for (Map.Entry<Activity, Activity> child : new java.util.ArrayList<Map.Entry<Activity, Activity>>(HOSTS.entrySet())) {
			if (child.getKey().isFinishing() && !child.getValue().isFinishing()) {
				child.getValue().finishFromChild(child.getKey());
			}
		}
	}

	/** The real TabHost. */
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	/** The real TabSpec. */
	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(LocalActivityManager.class)
	public static class LocalActivities {

		@RealObject
		private LocalActivityManager real;
		private final Map<String, ActivityController<? extends Activity>> embedded = new LinkedHashMap<String, ActivityController<? extends Activity>>();
		private final Map<String, Intent> intents = new LinkedHashMap<String, Intent>();
		private String current;

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			ActivityController<? extends Activity> controller = embedded.get(id);
			if (controller != null && intents.get(id).filterEquals(intent)
					&& (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
				current = id;
				return controller.get().getWindow();
			}
			if (controller != null) {
				destroyActivity(id, true);
			}
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
				controller = Robolectric.buildActivity(type, intent);
			} catch (ClassNotFoundException ex) {
				throw new IllegalArgumentException(ex);
			}
			Activity parent = ReflectionHelpers.getField(real, "mParent");
			ReflectionHelpers.setField(Activity.class, controller.get(), "mParent", parent);
			ReflectionHelpers.setField(Activity.class, controller.get(), "mEmbeddedID", id);
			org.robolectric.Shadows.shadowOf(controller.get()).setParent(parent);
			HOSTS.put(controller.get(), parent);
			controller.create().start().postCreate(null);
			embedded.put(id, controller);
			intents.put(id, intent);
			current = id;
			return controller.get().getWindow();
		}

		@Implementation
		protected Window destroyActivity(String id, boolean finish) {
			ActivityController<? extends Activity> controller = embedded.remove(id);
			intents.remove(id);
			if (controller == null) {
				return null;
			}
			Window window = controller.get().getWindow();
			HOSTS.remove(controller.get());
			try {
				controller.stop().destroy();
			} catch (RuntimeException ignored) {
			}
			return window;
		}

		@Implementation
		protected Activity getActivity(String id) {
			ActivityController<? extends Activity> controller = embedded.get(id);
			return controller == null ? null : controller.get();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : getActivity(current);
		}

		@Implementation
		protected String getCurrentId() {
			return current;
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
			for (String id : new java.util.ArrayList<String>(embedded.keySet())) {
				destroyActivity(id, finishing);
			}
		}
	}
}

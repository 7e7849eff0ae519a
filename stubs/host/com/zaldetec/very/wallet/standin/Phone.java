/*
 * Stand-in for the phone (Robolectric is the host here): it starts the manifest's launcher against the
 * back-end stand-in, follows the activities that the app starts (handing results back to the ones that asked
 * for them), takes a person's steps and tells what a person would see. The start (Start) and the tests use it.
 */
package com.zaldetec.very.wallet.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public final class Phone {

	public final BackEnd backEnd;
	/** The phone's contacts (the contacts provider stand-in). */
	public final PhoneBook phoneBook = PhoneBook.install();
	/** The phone's media store: a file handed to the camera gets a content address. */
	private final MediaFiles mediaFiles = MediaFiles.install();
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Intent> requests = new ArrayList<Intent>();
	private final List<String> outside = new ArrayList<String>();
	/** The last request that went outside the app (a gallery, the camera, a crop), while it is open. */
	private Intent outsideRequest;
	/** The pages that browse fetched: web view -> its address and the page. */
	private final java.util.Map<android.webkit.WebView, String[]> pages = new java.util.WeakHashMap<android.webkit.WebView, String[]>();
	private int toastCount;
	private long toastShownAt;
	private final List<org.robolectric.android.controller.ServiceController<?>> services = new ArrayList<org.robolectric.android.controller.ServiceController<?>>();

	private Phone(BackEnd backEnd) {
		this.backEnd = backEnd;
	}

	/** Starts the back-end stand-in, points the app at it, and puts the phone at a default city. */
	public static Phone boot() throws Exception {
		BackEnd backEnd = BackEnd.start();
		System.setProperty("wallet.server", backEnd.address());
		if (System.getProperty("amap.fix") == null) {
			System.setProperty("amap.fix", "31.2304,121.4737,上海市,黄浦区,南京东路,100号");
		}
		return new Phone(backEnd);
	}

	/** Starts the activity that the manifest names as the launcher. */
	public Phone launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setComponent(new ComponentName(app, info.activityInfo.name));
		open(main, null);
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	/** From the start to the home screen: a user that the back end knows signs in on the login screen. */
	public Phone signIn(String telephone, String password) throws Exception {
		if (!backEnd.usersByTelephone.containsKey(telephone)) {
			backEnd.addUser(telephone, password);
		}
		launch().settle(3000);
		type("popup_login_account", telephone).type("popup_login_password", password).click("popup_login_button");
		return settle(2000);
	}

	/** Lets bindService reach a service that the manifest declares, as the phone's system does: creates it and hands out its binder. */
	public Phone serve(String serviceClass) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		org.robolectric.android.controller.ServiceController<? extends android.app.Service> controller = Robolectric
				.buildService(Class.forName(serviceClass).asSubclass(android.app.Service.class)).create();
		services.add(controller);
		ComponentName component = new ComponentName(app, serviceClass);
		shadowOf(app).setComponentNameAndServiceForBindService(component, controller.get().onBind(new Intent().setComponent(component)));
		return this;
	}

	public void shutdown() {
		for (org.robolectric.android.controller.ServiceController<?> service : services) {
			service.destroy();
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			try {
				stack.get(i).pause().stop().destroy();
			} catch (RuntimeException ignored) {
			}
		}
		backEnd.stop();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Lets time pass: the main looper runs, the network threads answer, animations and timers move on. */
	public Phone settle(long millis) throws Exception {
		for (long spent = 0; spent <= millis; spent += 50) {
			waitForNetwork();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			follow();
			// the app's own threads (a served service's result thread, a screen's builder thread) need real time too
			Thread.sleep(services.isEmpty() ? 2 : 10);
		}
		waitForNetwork();
		shadowOf(Looper.getMainLooper()).idle();
		follow();
		return this;
	}

	/** The clock stands still while the app's network threads (util.ThreadPool) are at work, up to 15 s. */
	private static void waitForNetwork() throws Exception {
		Field field = Class.forName("com.zaldetec.very.wallet.util.ThreadPool").getDeclaredField("executor");
		field.setAccessible(true);
		java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) field.get(null);
		for (int i = 0; i < 1500 && (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public Phone type(String id, String text) throws Exception {
		TextView view = (TextView) find(id);
		view.requestFocus();
		view.setText(text);
		return settle(50);
	}

	public Phone click(String idOrText) throws Exception {
		View view = find(idOrText);
		if (!view.isEnabled() || (view.hasOnClickListeners() && !view.isClickable())) {
			return settle(100); // a disabled or unclickable view ignores the finger
		}
		for (View row = view; !view.hasOnClickListeners() && !(view instanceof CompoundButton) && row.getParent() instanceof View; row = (View) row.getParent()) {
			if (row.getParent() instanceof AdapterView) { // a text in a list's row (a drop-down's suggestion): the finger picks the row
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return settle(100);
			}
		}
		if (!view.performClick() && view instanceof CompoundButton) {
			((CompoundButton) view).toggle();
		}
		return settle(100);
	}

	/** Drags a finger across a view: down at the first x,y (the view's own coordinates), through the others, up at the last. */
	public Phone drag(String id, float... xy) throws Exception {
		View view = find(id);
		long t = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i + 1 < xy.length; i += 2) {
			int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + xy.length, android.view.MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
		return settle(100);
	}

	/** Starts an activity of the app with this intent, as another app or a notification would. */
	public Phone start(Intent intent) throws Exception {
		open(intent, null);
		return settle(100);
	}

	/** The user taps a push notification: the push service's click goes to the receiver that the manifest registers, as the push stand-in sends it. */
	public Phone tapNotification(String title, String description) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(com.baidu.frontia.api.FrontiaPushMessageReceiver.ACTION_CLICK).setPackage(app.getPackageName())
				.putExtra("title", title).putExtra("description", description).putExtra("custom_content", ""));
		return settle(100);
	}

	/** The web page that a web view shows is fetched from the back end; a page that answers with an address leads the browser there (through the view's WebViewClient). */
	public Phone browse(String id) throws Exception {
		android.webkit.WebView view = (android.webkit.WebView) find(id);
		String url = shadowOf(view).getLastLoadedUrl();
		java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url.replaceFirst("^https?://[^/]+", backEnd.address())).openConnection();
		String body = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).trim();
		pages.put(view, new String[] { url, body });
		android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
		if (client != null) {
			client.onPageFinished(view, url); // the page is in: the app's client hears of it (e.g. closes its loading dialog)
		}
		if (body.startsWith("http") && (client == null || !client.shouldOverrideUrlLoading(view, body))) {
			view.loadUrl(body);
		}
		return settle(100);
	}

	/** The page that a web view shows: what browse fetched for its address, else the data last loaded into it. */
	private String page(android.webkit.WebView view) {
		String url = shadowOf(view).getLastLoadedUrl();
		if (url != null && pages.containsKey(view) && url.equals(pages.get(view)[0])) {
			return pages.get(view)[1];
		}
		return shadowOf(view).getLastLoadData() != null ? shadowOf(view).getLastLoadData().data
				: shadowOf(view).getLastLoadDataWithBaseURL() != null ? shadowOf(view).getLastLoadDataWithBaseURL().data : null;
	}

	public Phone longClick(String id) throws Exception {
		find(id).performLongClick();
		return settle(100);
	}

	/** Picks a row of a list or grid by its position. */
	public Phone pick(String id, int row) throws Exception {
		AdapterView<?> list = (AdapterView<?>) find(id);
		shadowOf(Looper.getMainLooper()).idle();
		View child = list.getChildAt(row - list.getFirstVisiblePosition());
		long rowId = list.getAdapter().getItemId(row);
		boolean enabled = !(list.getAdapter() instanceof android.widget.ListAdapter) || ((android.widget.ListAdapter) list.getAdapter()).isEnabled(row);
		if (enabled && (child == null || child.isEnabled()) && (list instanceof AbsListView || child != null)) {
			list.performItemClick(child, row, rowId);
		}
		return settle(100);
	}

	public Phone longPick(String id, int row) throws Exception {
		AdapterView<?> list = (AdapterView<?>) find(id);
		View child = list.getChildAt(row - list.getFirstVisiblePosition());
		AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
		listener.onItemLongClick(list, child, row, list.getAdapter().getItemId(row));
		return settle(100);
	}

	/** An outside activity (a contact picker, the camera) answers the request that the top activity sent it. */
	public Phone answer(Intent request, int resultCode, Intent data) throws Exception {
		outside.clear();
		outsideRequest = null;
		shadowOf(current()).receiveResult(request, resultCode, data);
		return settle(100);
	}

	/** The outside app that the app opened last (the gallery, the camera, the crop) answers with a small picture. */
	public Phone photo() throws Exception {
		if (outsideRequest == null) {
			throw new IllegalStateException("no outside request is open");
		}
		android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(outsideRequest.getIntExtra("outputX", 64),
				outsideRequest.getIntExtra("outputY", 64), android.graphics.Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff3366cc);
		Intent data;
		if ("com.android.camera.action.CROP".equals(outsideRequest.getAction())) { // the cropped picture comes back in "data"
			data = new Intent().putExtra("data", picture);
		} else if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(outsideRequest.getAction())) { // the camera writes where it was asked
			android.net.Uri output = outsideRequest.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
			try (java.io.OutputStream out = new java.io.FileOutputStream("file".equals(output.getScheme()) ? new java.io.File(output.getPath()) : mediaFiles.file(output))) {
				picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
			}
			data = null;
		} else { // a gallery: the address of the picture picked
			data = new Intent().setData(android.net.Uri.parse("content://media/external/images/media/1"));
		}
		return answer(outsideRequest, Activity.RESULT_OK, data);
	}

	/** Shakes the phone: an accelerometer reading well above gravity goes to the sensor listeners. */
	public Phone shake() throws Exception {
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
				.setSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 3f, 24f, 9.8f }).setTimestamp(System.nanoTime()).build());
		return settle(100);
	}

	/** Holds a QR code of TEXT (null: a blank frame, nothing to read) before the scanner's camera: one NV21 preview frame reaches its preview callback. */
	public Phone camera(String text) throws Exception {
		Field field = current().getClass().getDeclaredField("camera");
		field.setAccessible(true);
		android.hardware.Camera camera = (android.hardware.Camera) field.get(current());
		android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 0xff);
		java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
		if (text != null) {
			int side = Math.min(size.width, size.height) - 20;
			com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
			for (int y = 0; y < matrix.getHeight(); y++) {
				for (int x = 0; x < matrix.getWidth(); x++) {
					if (matrix.get(x, y)) {
						frame[(y + 10) * size.width + x + 10] = 0;
					}
				}
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		return settle(100);
	}

	/** The payment code that another wallet user's phone shows (as CheckCodeActivity builds it): "type=1&" and the signed uuid and time. */
	public static String payCode(BackEnd.User user) {
		java.util.Map<String, String> code = new java.util.HashMap<String, String>();
		code.put("uuid", user.uuid);
		code.put("time", String.valueOf(System.currentTimeMillis()));
		return "type=1&" + com.zaldetec.very.wallet.util.SignedQueryBuilder.buildSignedQuery(code);
	}

	/** The user leaves the app with the home key and comes back to it: the top screen stops, then restarts. */
	public Phone away() throws Exception {
		ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
		showOnTop(new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
		top.pause().stop();
		showOnTop(top.get().getComponentName());
		top.restart().resume();
		return settle(100);
	}

	/** The network drops (every request of the app fails to connect), or comes back to the back end. */
	public Phone network(boolean on) {
		System.setProperty("wallet.server", on ? backEnd.address() : "http://127.0.0.1:9");
		return this;
	}

	public Phone back() throws Exception {
		List<View> roots = shownWindows();
		View top = roots.get(roots.size() - 1);
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return settle(100);
	}


	/** The view with this id name, or with this text, in the topmost window that has it. */
	public View find(String idOrText) {
		List<View> roots = shownWindows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View found = find(roots.get(i), idOrText);
			if (found != null) {
				return found;
			}
		}
		throw new AssertionError("no view '" + idOrText + "' on " + screen());
	}

	public String text(String id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** True when the screen shows this text, or the last toast (even one that is gone by now) has it. */
	public boolean shows(String text) {
		return screen().contains(text) || (lastToast() != null && lastToast().contains(text));
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** What a person sees: the activity, each visible view with its id and text, open dialogs and popups, the last toast. */
	public String screen() {
		StringBuilder sb = new StringBuilder();
		Activity activity = current();
		sb.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getName()).append('\n');
		for (View root : shownWindows()) {
			boolean activityWindow = activity != null && root == activity.getWindow().getDecorView();
			if (!activityWindow) {
				sb.append("-- dialog/popup --\n");
			}
			describe(root, sb, 1);
		}
		for (String note : outside) {
			sb.append("-> outside the app: ").append(note).append('\n');
		}
		String toast = lastToast();
		if (toast != null && android.os.SystemClock.uptimeMillis() - toastShownAt <= (ShadowToast.getLatestToast().getDuration() == android.widget.Toast.LENGTH_LONG ? 3500 : 2000)) {
			sb.append("toast: ").append(toast).append('\n'); // while it is up (2 s, a long one 3.5 s)
		}
		return sb.toString();
	}

	private void describe(View view, StringBuilder sb, int depth) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = idName(view);
		String text = null;
		if (view instanceof TextView) {
			CharSequence t = ((TextView) view).getText();
			text = t == null ? "" : t.toString();
			if (((TextView) view).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) {
				text = "\u2022".repeat(text.length()); // a password field shows dots
			}
			if (text.isEmpty() && view instanceof EditText && ((EditText) view).getHint() != null) {
				text = "(" + ((EditText) view).getHint() + ")";
			}
			if (view instanceof CompoundButton) {
				text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
			}
		}
		if (id != null || (text != null && !text.isEmpty())) {
			sb.append("  ".repeat(Math.min(depth, 12))).append(view.getClass().getSimpleName());
			if (id != null) {
				sb.append(" #").append(id);
			}
			if (text != null) {
				sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
			}
			if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
				sb.append(" rows=").append(((AdapterView<?>) view).getAdapter().getCount());
			}
			sb.append('\n');
			String page = view instanceof android.webkit.WebView ? page((android.webkit.WebView) view) : null;
			if (page != null) { // the page's text, tags left out
				sb.append("  ".repeat(Math.min(depth + 1, 12))).append("page \"")
						.append(android.text.Html.fromHtml(page).toString().trim().replaceAll("\\s+", " ")).append("\"\n");
			}
		} else if (view instanceof android.widget.ImageView) {
			int picture = org.robolectric.util.ReflectionHelpers.getField(view, "mResource");
			if (picture != 0) { // a picture with no id: the name of what it shows
				sb.append("  ".repeat(Math.min(depth, 12))).append("ImageView @").append(view.getResources().getResourceEntryName(picture)).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), sb, depth + 1);
			}
		}
	}

	private static View find(View view, String idOrText) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (idOrText.equals(idName(view)) || (view instanceof TextView && idOrText.equals(((TextView) view).getText().toString()))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = find(group.getChildAt(i), idOrText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String idName(View view) {
		if (view.getId() == View.NO_ID || view.getId() < 0x7f000000) {
			return null;
		}
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException ex) {
			return null;
		}
	}

	/** The windows that a person sees: the top activity's own and the dialogs and popups over it, bottom first. */
	private List<View> shownWindows() {
		Activity activity = current();
		List<View> all = windows();
		int decor = activity == null ? -1 : all.indexOf(activity.getWindow().getDecorView());
		List<View> shown = new ArrayList<View>();
		for (int i = 0; i < all.size(); i++) {
			Activity owner = owner(all.get(i));
			// the top activity's windows, and the app's other windows (e.g. a toast-like overlay) opened after it
			if (all.get(i).isShown() && (owner == activity || (owner == null && i > decor))) {
				shown.add(all.get(i));
			}
		}
		return shown;
	}

	/** The activity that a window belongs to: an activity's own window, or the one a dialog or popup was opened from (an embedded tab's host). */
	private static Activity owner(View root) {
		Object window = root.getClass().getName().endsWith(".DecorView") ? org.robolectric.util.ReflectionHelpers.getField(root, "mWindow") : null;
		Object callback = window == null ? null : ((android.view.Window) window).getCallback();
		Activity owner = callback instanceof Activity ? (Activity) callback
				: owner(callback instanceof android.app.Dialog ? ((android.app.Dialog) callback).getContext() : root.getContext());
		while (owner != null && owner.getParent() != null) {
			owner = owner.getParent();
		}
		return owner;
	}

	/**
	 * As the phone's window manager does: the windows that a person sees report themselves visible, the others
	 * not, and the topmost one that takes focus has the focus (an AutoCompleteTextView shows its drop-down only
	 * then). The visibility is only reported: Robolectric would draw every visible window on every frame.
	 */
	private void present() {
		List<View> shown = shownWindows();
		View focused = null;
		for (View root : shown) {
			if (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && (((android.view.WindowManager.LayoutParams) root
					.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
				focused = root;
			}
		}
		for (View root : windows()) {
			if (root.getParent() == null || !root.getParent().getClass().getName().equals("android.view.ViewRootImpl")) {
				continue;
			}
			boolean visible = shown.contains(root);
			Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
			if (attachInfo != null) {
				org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mWindowVisibility", visible ? View.VISIBLE : View.GONE);
			}
			if ((root == focused) != root.hasWindowFocus()) {
				((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root.getParent())).callWindowFocusChanged(root == focused);
			}
		}
	}

	private static Activity owner(android.content.Context context) {
		while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
			context = ((android.content.ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	/** Every window's root view, bottom first (activities, dialogs, popups). */
	@SuppressWarnings("unchecked")
	static List<View> windows() {
		try {
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Method getInstance = global.getMethod("getInstance");
			Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			return new ArrayList<View>((List<View>) views.get(getInstance.invoke(null)));
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/** Starts what the app asked for, finishes what finished, and hands results back. */
	private void follow() {
		boolean changed = true;
		while (changed) {
			changed = false;
			Activity top = current();
			// every start (from an activity or another context) is logged in both of the instrumentation's lists: take it once
			Object instrumentation = org.robolectric.shadow.api.Shadow
					.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
			IntentForResult next = org.robolectric.util.ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult");
			if (next != null) {
				org.robolectric.util.ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity");
				open(next.intent, top != null && next.requestCode >= 0 ? next.intent : null);
				changed = true;
			}
			EmbeddedTabs.finishHostsOfFinishedChildren();
			for (int i = stack.size() - 1; i >= 0; i--) {
				Activity activity = stack.get(i).get();
				if (activity.isFinishing() || activity.isDestroyed()) {
					close(i);
					changed = true;
					break;
				}
			}
		}
		present();
		if (ShadowToast.shownToastCount() != toastCount) {
			toastCount = ShadowToast.shownToastCount();
			toastShownAt = android.os.SystemClock.uptimeMillis();
		}
	}

	private void open(Intent intent, Intent request) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
			if (found.isEmpty() || !RuntimeEnvironment.getApplication().getPackageName().equals(found.get(0).activityInfo.packageName)) {
				outside.add(intent.toString());
				outsideRequest = request;
				return;
			}
			component = new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
			Activity top = current();
			if (top != null && top.getClass() == type && ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || RuntimeEnvironment.getApplication()
					.getPackageManager().getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP)) {
				stack.get(stack.size() - 1).pause().newIntent(intent).resume();
				return;
			}
			int running = stack.size() - 1;
			while (running >= 0 && stack.get(running).get().getClass() != type) {
				running--;
			}
			if (running >= 0 && RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode
					== android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
				// singleTask: the activities above the running one go, and it takes the intent
				showOnTop(component);
				boolean onTop = running == stack.size() - 1;
				while (stack.size() - 1 > running) {
					requests.remove(stack.size() - 1);
					stack.remove(stack.size() - 1).pause().stop().destroy();
				}
				if (onTop) {
					stack.get(running).pause().newIntent(intent).resume();
				} else {
					stack.get(running).newIntent(intent).restart().resume();
				}
				return;
			}
			showOnTop(component);
			if (top != null) {
				stack.get(stack.size() - 1).pause().saveInstanceState(new android.os.Bundle()).stop();
			}
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			stack.add(controller);
			requests.add(request);
			outside.clear();
		} catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException ex) {
			outside.add(intent.toString());
		}
	}

	/** The phone's task list, as ActivityManager reports it: the app's top activity, or the home screen. */
	private static void showOnTop(ComponentName top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		task.baseActivity = top;
		ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE);
		shadowOf(manager).setTasks(java.util.Collections.singletonList(task));
	}

	private void close(int index) {
		ActivityController<? extends Activity> closing = stack.remove(index);
		Intent request = requests.remove(index);
		Activity finished = closing.get();
		showOnTop(stack.isEmpty() ? new ComponentName("com.android.launcher", "com.android.launcher.Launcher")
				: stack.get(stack.size() - 1).get().getComponentName());
		closing.pause().stop().destroy();
		if (index > 0 && index == stack.size()) {
			ActivityController<? extends Activity> below = stack.get(index - 1);
			if (request != null) {
				shadowOf(below.get()).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
			}
			below.restart().resume();
		}
	}
}

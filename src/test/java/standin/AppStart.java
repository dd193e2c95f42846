/*
 * Runs the app on the JVM and acts on it step by step, printing each screen. current and
 * controller always refer to the activity on top, and below keeps the covered activities with the
 * result requests that started them. Each step runs act(), then settle() so that work finishing on
 * background threads can post starts to the main looper, then follow(), which either shows a newly
 * started activity or unwinds finished ones and hands back their results. show() and print() dump
 * the view tree and save a numbered screenshot; print() reports a message only when it differs
 * from the last one printed.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.nfc.NfcAdapter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.time.Duration;

import standin.backend.Backend;
import standin.reader.StandInReader;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on the JVM, where Robolectric is the Android host: creates the application
 * from the manifest (standin.StandInApplication, which brings up the stand-in servers), starts the
 * launcher activity and prints what the screen shows: its visible texts, fields and buttons, and a
 * PNG screenshot in target/screens. Not part of the test run: `mvn -q test -Dtest=AppStart`.
 * -Dsteps="click:Text or id;type:id=text;back;wait" acts on the screen like a user, one step at a
 * time, following each activity the app starts (and going back to the one below when it
 * finishes, with its result) and printing the screen and the latest message after each step.
 * Two more steps act around the phone: "sms:id" types into that field the SMS code that the
 * backend stand-in sent last, "wallet" is a customer's wallet scanning the QR code on the screen
 * (or, with none there, on the stand-in card reader's screen) and paying it at the pay server
 * stand-in.
 * On the pay SDK's screens, pin:123456 keys a PIN on its pad and sign draws a signature.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    Activity current;
    /**
     * Counts screenshots, numbering the PNG files in the order they were taken.
     */
    int shot;
    /**
     * The last message printed, so the same message is not reported again.
     */
    String toast;
    /** The screens below the current one, each with the request it made for a result (or null). */
    final Deque<Object[]> below = new ArrayDeque<>();
    /**
     * controller drives current's lifecycle; request is the for-result start that created current,
     * or null for a plain start.
     */
    ActivityController<? extends Activity> controller;
    ShadowActivity.IntentForResult request;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS makes requestedPermissions filled in, so all of them can be granted.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Answers the app's permission prompts with "allow", as the user of a new install would.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // The device's position, as a phone with GPS on gives it.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fix dated now, so code that checks the age of the last known position accepts it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        // The phone's Bluetooth is on (the stand-in card reader is in range: ShadowReaderInRange),
        // and so is its NFC.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The hardware flag and the system feature are set before getDefaultAdapter is called, so
        // it returns an adapter that can be enabled.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // The launcher activity named in the manifest; its class is loaded by name and brought to
        // resumed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        show(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup());
        String steps = System.getProperty("steps", "");
        // An empty property splits into one empty step, which is skipped, so a run without steps
        // prints only the first screen.
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("\n>>> " + step.trim());
            act(step.trim());
            // Settling before follow() lets starts posted by background callbacks be recorded
            // first.
            settle();
            // The screen is printed only when nothing new was shown, since show() already prints.
            if (!follow()) print();
        }
    }

    void act(String step) throws Exception {
        // top() returns a showing dialog's window in preference, so clicks and typing reach the
        // dialog.
        View root = top();
        if (step.startsWith("click:")) {
            View v = find(root, step.substring(6));
            if (v == null) throw new AssertionError("nothing to click: " + step);
            // performClick returns false when the view has no listener; the match is then text
            // inside a list row.
            if (!v.performClick()) clickItem(v);
        } else if (step.startsWith("type:")) {
            // The split limit of 2 keeps any "=" in the text, and "type:id" without "=" clears the
            // field.
            String[] kv = step.substring(5).split("=", 2);
            ((EditText) find(root, kv[0])).setText(kv.length > 1 ? kv[1] : "");
        } else if (step.equals("back")) {
            // If the back press finishes the activity, follow() then returns to the one below.
            current.onBackPressed();
        } else if (step.startsWith("pin:")) {
            // The pay SDK's PIN pad shows its digits as pictures, in a new order each time: taps the
            // keys whose pictures show the PIN's digits, as the user reading them does.
            SDKPayModel model = (SDKPayModel) current.getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel");
            ViewGroup pad = (ViewGroup) ((ViewGroup) find(root, "pay_sdk_keyboard_keyboard_layout")).getChildAt(0);
            for (char digit : step.substring(4).toCharArray()) {
                for (int i = 0; i < 10; i++) {
                    // Keys 0 to 8 of the model map to pad children 0 to 8 and key 9 maps to child
                    // 10, so child 9 is never tapped; every key whose order equals the digit is
                    // clicked.
                    if (model.getKeyboards().get(i).getOrder().equals("" + digit)) pad.getChildAt(i < 9 ? i : 10).performClick();
                }
            }
        } else if (step.equals("sign")) {
            // A stroke across the signature pad.
            View pad = find(root, "sdk_ui_hand_sign_gesture");
            // All events share one down time; the moves run from x=10 to x=300 in steps of 10 with
            // y = 40 + x % 30, so x=50 gives y=60.
            long t = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 40, 0));
            for (int x = 10; x <= 300; x += 10) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 40 + x % 30, 0));
            }
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 300, 40, 0));
        } else if (step.startsWith("sms:")) {
            // The SMS code that the backend sent last, as the user reads it on the phone.
            ((EditText) find(root, step.substring(4))).setText(Backend.get().lastCode);
        } else if (step.equals("wallet")) {
            wallet(root);
        }
    }

    /** A customer's wallet: scans the QR code on the screen (else on the card reader's) and opens it. */
    static void wallet(View screen) throws Exception {
        // The screen is drawn into a bitmap at its laid-out size, and native graphics mode makes
        // the pixels real enough to decode.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        String url;
        try {
            url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shot.getWidth(), shot.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            url = StandInReader.screen;
        }
        // Opening the URL makes the payment request, and the reply body is printed.
        try (InputStream in = new URL(url).openStream()) {
            System.out.println("(wallet: " + url + " -> " + new String(in.readAllBytes(), StandardCharsets.UTF_8) + ")");
        }
    }

    /** A tap on a row of a list (the text that was found lies in it). */
    static void clickItem(View v) {
        // The search climbs from the matched view through its parents and stops at the first row
        // that is clickable or sits directly in an AdapterView; if neither is found, nothing is
        // clicked.
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent())
            if (row.hasOnClickListeners()) {
                row.performClick();   // a RecyclerView row
                return;
            } else if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
    }

    /** Runs the main looper, its clock in step, while background work (network calls) comes back. */
    void settle() throws InterruptedException {
        // Thirty rounds of 100 ms advance both the looper clock and real time by about 3 seconds,
        // so timers fire and worker threads can post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * Moves to the activity the app started last, if it started one, and shows it (true); else,
     * while the current one is finishing, goes back to the one below, handing it the result it
     * asked for.
     */
    @SuppressWarnings("unchecked")
    boolean follow() throws InterruptedException {
        // Robolectric lists an activity started for a result in both queues: take it from both.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult();
        // Both queues were drained above; the for-result entry is preferred so its request travels
        // with the new screen.
        if (forResult != null) next = forResult.intent;
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The covered activity is paused and stopped before being pushed, as a real one
                // under another activity would be.
                controller.pause().stop();
                below.push(new Object[]{controller, request});
                request = forResult;
                show(Robolectric.buildActivity(cls, next).setup());
                // An activity that finishes during its own setup falls through to the unwinding
                // loop below.
                if (!current.isFinishing()) return true;
            } catch (ClassNotFoundException e) {
                System.out.println("(started " + next.getComponent().getClassName() + ", which is not in this build)");
            }
        } else if (next != null) {
            // Starts without a component, such as implicit intents, are only reported.
            System.out.println("(handed on: " + next.getAction() + " " + next.getData() + ")");
        }
        // Unwinds as many levels as have finished, settling after each one.
        while (current.isFinishing() && !below.isEmpty()) {
            ShadowActivity finished = shadowOf(current);
            // The finished activity's shadow and request are captured before current and request
            // are replaced.
            ShadowActivity.IntentForResult asked = request;
            controller.pause().stop().destroy();
            Object[] top = below.pop();
            request = (ShadowActivity.IntentForResult) top[1];
            controller = (ActivityController<? extends Activity>) top[0];
            current = controller.get();
            if (asked != null) {
                // The result is delivered to the revealed activity, matched to its request by the
                // request's intent.
                shadowOf(current).receiveResult(asked.intent, finished.getResultCode(), finished.getResultIntent());
            }
            // restart, start and resume bring the covered activity back to the foreground.
            controller.restart().start().resume();
            System.out.println("(back)");
            settle();
        }
        // Returns false even after unwinding, so the caller prints the screen it ended on.
        return false;
    }

    void show(ActivityController<? extends Activity> started) throws InterruptedException {
        controller = started;
        current = started.get();
        settle();
        print();
    }

    View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays reported after it is dismissed, so only one still showing
        // counts.
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current.getWindow().getDecorView();
    }

    void print() {
        String latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && !latest.equals(toast)) System.out.println("(message: " + latest + ")");
        toast = latest;
        System.out.println("=== " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        View top = top();
        // The dialog header is printed only when top() returned a view other than the activity's
        // own window.
        if (top != current.getWindow().getDecorView()) {
            System.out.println("--- dialog on top:");
        }
        dump(top, "  ");
        screenshot(top);
    }

    void dump(View v, String indent) {
        // Invisible views and everything beneath them are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without a positive id get no name.
        String id = v.getId() > 0 ? name(v.getId()) : null;
        // The order matters: EditText and Button are TextViews and CompoundButton is a Button, so
        // the narrower types are tested first.
        if (v instanceof WebView) {
            System.out.println(indent + "[web page " + ((WebView) v).getUrl() + "]");
        } else if (v instanceof EditText) {
            System.out.println(indent + "[field " + id + "] " + ((EditText) v).getText() + (((EditText) v).getHint() != null ? " (hint: " + ((EditText) v).getHint() + ")" : ""));
        } else if (v instanceof CompoundButton) {
            System.out.println(indent + "[" + (((CompoundButton) v).isChecked() ? "x" : " ") + "] " + ((CompoundButton) v).getText() + (id != null ? "  #" + id : ""));
        } else if (v instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) v).getText() + (id != null ? "  #" + id : ""));
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText() + (v.isClickable() && id != null ? "  (tap #" + id + ")" : ""));
        } else if (v.isClickable() && id != null && !(v instanceof ViewGroup)) {
            System.out.println(indent + "[tap #" + id + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children print at the same indent, giving a flat list in drawing order.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }

    /**
     * Depth-first search for the first visible view whose id entry name or exact text equals the
     * key, in child order.
     */
    View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() > 0 && key.equals(name(v.getId()))) return v;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    String name(int id) {
        try {
            // Ids with no resource entry, such as ids generated at runtime, fall back to their
            // number.
            return current.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    void screenshot(View v) {
        try {
            // A view that has not been laid out has no size to draw.
            if (v.getWidth() == 0) return;
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("user.dir"), "target/screens");
            dir.mkdirs();
            // The counter is zero-padded to two digits, so the third screenshot on ActCommonLogon
            // is "03-ActCommonLogon.png".
            File file = new File(dir, String.format("%02d-%s.png", ++shot, current.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(screenshot " + file + ")");
        } catch (Throwable e) {
            System.out.println("(no screenshot: " + e + ")");
        }
    }
}

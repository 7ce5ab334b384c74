/*
 * Drives the app with no device: main turns the command line into system properties, may start a
 * local config HTTP server, and runs this class as a single Robolectric test. The test opens the
 * launch activity, then for each tap acts on the top screen, lets the main looper settle, and
 * prints what is shown. A deque of activity controllers plays the system task: sync opens
 * activities the app started, records intents that leave the app and destroys finished ones.
 * System properties carry the options from main into the test instance that JUnit builds.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: the Android host's part, played by Robolectric. Starts the config server stand-in,
 * launches the app from its launch intent, applies the taps in order and prints each screen.
 * Usage: [--offline] [--no-server] [config.json] [tap ...]; a tap is a view id, the text of a
 * dialog button, or back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.TaskActivity.class)
public class Launcher {
    /**
     * Set only once the JUnit run has returned, so the shutdown hook can tell an exit from inside
     * the run from the normal end; volatile because the hook reads it on another thread.
     */
    private static volatile boolean finished;

    /** finishAffinity() also finishes the activities below in the task, as the system does. */
    @Implements(Activity.class)
    public static class TaskActivity extends ShadowActivity {
        /**
         * Read by sync, which then finishes every activity below this one in the stack.
         */
        boolean affinityFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            super.finishAffinity();
            affinityFinished = true;
        }
    }

    /**
     * The flags may sit anywhere among the arguments; a first remaining argument ending in .json
     * names the config, and the rest are taps. For "--offline pages.json btn_start back" this
     * gives offline true, config pages.json and taps btn_start, back.
     */
    public static void main(String[] args) throws Exception {
        List<String> taps = new ArrayList<>(Arrays.asList(args));
        File config = new File("stubs/sample/config.json");
        // List.remove(Object) reports whether the flag was present and drops it from the taps in
        // the same step.
        boolean server = !taps.remove("--no-server");
        System.setProperty("launcher.offline", String.valueOf(taps.remove("--offline")));
        if (!taps.isEmpty() && taps.get(0).endsWith(".json")) {
            config = new File(taps.remove(0));
        }
        int port = Integer.getInteger("configserver.port", 8765);
        System.setProperty("allguide.config.url", "http://127.0.0.1:" + port + "/newapps/api.php");
        // Taps are joined with newlines to pass through a single property; run splits them again.
        System.setProperty("launcher.taps", String.join("\n", taps));
        HttpServer httpServer = server ? ConfigServer.start(config, port, 0) : null;
        System.out.println("config server: " + (server ? config + " on port " + port : "not started"));
        // The message prints only when the process ends before runClasses returns, since finished
        // is still false then.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!finished) {
                System.out.println("== the app ended the process");
            }
        }));
        Result result = JUnitCore.runClasses(Launcher.class);
        finished = true;
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (httpServer != null) {
            httpServer.stop(0);
        }
        // The exit status is 0 only when the test passed; failure traces are printed above it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head of the deque is the current screen: push and peek work on it, and iteration runs
     * from top to bottom.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Filled by sync and open, then printed and emptied by print after each step.
     */
    private final List<String> leaving = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // Both mobile and wifi are marked disconnected, so connectivity checks in the app see no
        // network.
        if (Boolean.getBoolean("launcher.offline")) {
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
                shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        type, 0, true, NetworkInfo.State.DISCONNECTED));
            }
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        print("start");
        String taps = System.getProperty("launcher.taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\n")) {
            // Once every activity has finished no screen is left, so any remaining taps are
            // dropped.
            if (stack.isEmpty()) {
                break;
            }
            tap(tap);
            settle();
            print(tap);
        }
    }

    /**
     * Matching order is back, then a shown button of a showing AlertDialog on the top screen,
     * scanned from the end of the dialog list, then a view id name. So a tap "OK" clicks a dialog
     * button labelled OK before any view with id OK is looked up.
     */
    private void tap(String tap) {
        Activity top = stack.peek().get();
        if (tap.equals("back")) {
            top.onBackPressed();
            return;
        }
        List<Dialog> dialogs = showingDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog) {
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    Button button = ((AlertDialog) dialogs.get(i)).getButton(which);
                    if (button != null && button.isShown() && tap.contentEquals(button.getText())) {
                        button.performClick();
                        return;
                    }
                }
            }
        }
        // getIdentifier gives 0 for an unknown name, which is treated as no view so the miss is
        // printed instead of thrown.
        int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
        View view = id == 0 ? null : top.findViewById(id);
        if (view == null || !view.isShown()) {
            System.out.println("!! nothing to tap: " + tap);
        } else {
            view.performClick();
        }
    }

    // Runs the main looper, advancing the clock, until nothing has happened for a while in real time
    private void settle() throws Exception {
        // Each step runs due tasks, checks for screen changes or queued later tasks, sleeps 25 ms
        // so other threads can post results back, then moves the clock 100 ms. It ends after 40
        // quiet steps in a row or after 600 steps, at most 15 s of sleep and 60 s of looper time.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int step = 0; step < 600 && quiet < 40; step++) {
            looper.idle();
            // A non-zero next task time means a delayed post is still queued, such as a timer, so
            // the step counts as busy.
            boolean busy = sync() || !looper.getNextScheduledTaskTime().isZero();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(25);
            looper.idleFor(Duration.ofMillis(100));
        }
        // A last sync catches activities started or finished by the final idleFor.
        sync();
    }

    // Takes in the activities that the app started and drops the ones that finished
    private boolean sync() {
        boolean changed = false;
        Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        // Pushing each intent and then iterating the deque opens them in the reverse of the order
        // the shadow hands them out.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.push(next);
        }
        for (Intent intent : started) {
            changed = true;
            // Only explicit intents for a class in the app's own package become screens; the rest
            // are described as leaving the app.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                open(intent);
            } else {
                leaving.add(describe(intent));
            }
        }
        // The top is read after the new activities are pushed, so only removals below make it
        // change.
        ActivityController<? extends Activity> top = stack.peek();
        boolean affinityFinished = false;
        // Going from top to bottom, every activity after a flagged one is finished; the flagged
        // one finished itself in finishAffinity.
        for (ActivityController<? extends Activity> controller : stack) {
            if (affinityFinished) {
                controller.get().finish();
            }
            affinityFinished |= ((TaskActivity) Shadow.extract(controller.get())).affinityFinished;
        }
        // Only the old top was still resumed, so only it is paused and stopped before destroy; the
        // ones under it were stopped when they were covered.
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                if (controller == top) {
                    controller.pause().stop();
                }
                controller.destroy();
                changed = true;
            }
        }
        // When removals expose a lower activity, it is restarted and resumed as the new current
        // screen.
        if (top != stack.peek() && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
        return changed;
    }

    /**
     * The current top is paused before the new activity is created and stopped after the new one
     * is resumed by setup(), the order the system uses when one screen covers another.
     */
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = stack.peek();
            if (below != null) {
                below.pause();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            if (below != null) {
                below.stop();
            }
        } catch (ClassNotFoundException e) {
            // A component whose class is not on the classpath is reported rather than thrown.
            leaving.add("unknown activity " + intent.getComponent());
        }
    }

    /**
     * A chooser is unwrapped to its inner intent: a chooser titled Share around a SEND with text
     * hi gives chooser "Share": android.intent.action.SEND text="hi".
     */
    private String describe(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            return "chooser \"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\": " + describe(inner);
        }
        StringBuilder text = new StringBuilder(intent.getAction());
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        if (intent.getPackage() != null) {
            text.append(" package=").append(intent.getPackage());
        }
        if (intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
            text.append(" text=\"").append(intent.getStringExtra(Intent.EXTRA_TEXT)).append('"');
        }
        return text.toString();
    }

    // The dialogs showing on the top screen
    private List<Dialog> showingDialogs() {
        // Each dialog context is unwrapped through ContextWrapper layers until an Activity or a
        // non-wrapper is found, so only dialogs owned by the current top activity are kept.
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == stack.peek().get()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /**
     * Intents that left the app during the step are printed and cleared before the screen itself.
     */
    private void print(String step) {
        System.out.println("== after " + step);
        for (String intent : leaving) {
            System.out.println("leaves the app: " + intent);
        }
        leaving.clear();
        if (stack.isEmpty()) {
            System.out.println("no screen: the app's activities are all finished");
            return;
        }
        Activity top = stack.peek().get();
        System.out.println("screen: " + top.getClass().getSimpleName());
        printView(top.findViewById(android.R.id.content), 1);
        for (Dialog dialog : showingDialogs()) {
            StringBuilder text = new StringBuilder("dialog");
            if (dialog instanceof ProgressDialog) {
                text.append(": \"").append(shadowOf((ProgressDialog) dialog).getMessage()).append('"');
            } else if (dialog instanceof AlertDialog) {
                ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
                text.append(": \"").append(shadow.getTitle()).append("\" \"").append(shadow.getMessage()).append('"');
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    if (button != null && button.isShown()) {
                        text.append(" [").append(button.getText()).append(']');
                    }
                }
            }
            System.out.println(text);
        }
    }

    /**
     * A view that is not visible is skipped with its whole subtree.
     */
    private void printView(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // The content root's own id is not printed, as it wraps every screen.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            line.append(app.getResources().getResourceEntryName(view.getId()));
        }
        // A named group whose only child is an unnamed TextView is printed as one line with the
        // child's text, as in button_row "Start".
        if (view.getId() != View.NO_ID && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1
                && ((ViewGroup) view).getChildAt(0) instanceof TextView && ((ViewGroup) view).getChildAt(0).getId() == View.NO_ID) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(line.length() > 0 ? " " : "").append('"').append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            line.append(image == null ? " (no image)" : " image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight());
        }
        if (line.length() > 0) {
            System.out.println("  ".repeat(depth) + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth grows only under a printed line, so unnamed layout wrappers add no indent.
                printView(((ViewGroup) view).getChildAt(i), line.length() > 0 ? depth + 1 : depth);
            }
        }
    }
}

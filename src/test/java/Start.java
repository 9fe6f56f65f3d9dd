/*
 * Launches the real MainActivity under Robolectric and reports its state as text. Start sets the
 * graphics mode, then runs the nested Screen class through JUnitCore and prints its failures.
 * Screen builds the activity from the url property, lets queued work finish, prints the fragment
 * in the container, the browser's last url and each toolbar button, and then draws the window to a
 * PNG when native graphics can run.
 */
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.fenlatec.hellosayarwon.MainActivity;
import com.fenlatec.hellosayarwon.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: builds and resumes MainActivity (with a VIEW intent for -Durl=... when given),
 * prints what the screen shows and writes a PNG of the window to target/start.png.
 * Run with: mvn -q test -Dtest=Start [-Durl=https://example.com]
 */
public class Start {
    /** Robolectric draws real pixels only where its native graphics library exists (not on Linux Arm). */
    static final boolean DRAWS = !System.getProperty("os.name").startsWith("Linux")
            || System.getProperty("os.arch").matches("amd64|x86_64");

    /**
     * Sets the graphics mode, runs Screen in a nested JUnit run, prints any failure traces and
     * then fails itself if that run failed.
     */
    @Test
    public void start() {
        // Set before the nested run so Screen's Robolectric environment uses it. For example, on
        // Linux with aarch64, DRAWS is false and LEGACY is chosen.
        System.setProperty("robolectric.graphicsMode", DRAWS ? "NATIVE" : "LEGACY");
        // A separate run lets Screen use the Robolectric runner while this class stays a plain
        // JUnit test.
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Without this assertion, a failing Screen would only print its traces and the build would
        // still pass.
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws Exception {
            String url = System.getProperty("url");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // With no url, or an empty one, the activity starts as a plain launch.
            if (url != null && !url.isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            // setup drives create, start, postCreate, resume and visible, so the views exist and
            // are laid out.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // Runs tasks posted to the main looper, such as a first page load, before anything is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            WebView webView = root.findViewById(R.id.web_view);
            // Uses the framework fragment manager; if no fragment sits in the container, this
            // throws NullPointerException and Screen fails.
            System.out.println("Screen: " + activity.getFragmentManager().findFragmentById(R.id.container).getClass().getName()
                    + " in " + activity.getClass().getSimpleName());
            // The shadow records the last url given to the WebView; nothing is fetched over the
            // network.
            System.out.println("Browser loaded: " + shadowOf(webView).getLastLoadedUrl());
            // Toolbar button ids; each one printed shows its resource entry name, content
            // description and enabled state.
            int[] buttons = {R.id.img_backward, R.id.img_forward, R.id.img_home, R.id.img_refresh,
                    R.id.img_search, R.id.img_share, R.id.img_bookmark, R.id.img_menu};
            for (int id : buttons) {
                View button = root.findViewById(id);
                System.out.println("  " + activity.getResources().getResourceEntryName(id) + " ("
                        + button.getContentDescription() + "): " + (button.isEnabled() ? "enabled" : "disabled"));
            }
            // Returns before creating a bitmap, because drawing needs the native graphics library.
            if (!DRAWS) {
                System.out.println("No picture of the window: Robolectric has no native graphics on this machine");
                return;
            }
            // RuntimeException and LinkageError are caught so a failed draw or a failed native
            // load gives a printed message instead of a test failure. For example, a root of zero
            // width makes createBitmap throw IllegalArgumentException.
            try {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File("target/start.png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Window drawn to " + png.getAbsolutePath());
            } catch (RuntimeException | LinkageError e) {
                System.out.println("No picture of the window on this machine: " + e);
            }
        }
    }
}

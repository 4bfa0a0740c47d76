package adn.dev.babyspa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts and stops the stand-in API of stubs/, starts Picasso's provider, and waits for the app's replies. */
final class TestSupport {
    static final File API_LOG = new File("target/api-stub.log");

    private TestSupport() {
    }

    /** Starts what the phone would: Picasso's content provider, and the stand-in API once per run. */
    static synchronized void startApp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (System.getProperty("api.stub.pid") != null) {
            return;
        }
        Process api = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ApiServer.java", "8080")
                .redirectErrorStream(true).redirectOutput(API_LOG).start();
        Runtime.getRuntime().addShutdownHook(new Thread(api::destroy));
        System.setProperty("api.stub.pid", String.valueOf(api.pid()));
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("localhost", 8080)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stand-in API did not start, see " + API_LOG);
    }

    /** Takes the API away, as when the phone has no network; startApp brings it back. */
    static synchronized void stopApi() throws Exception {
        ProcessHandle api = ProcessHandle.of(Long.parseLong(System.clearProperty("api.stub.pid"))).get();
        api.destroy();
        api.onExit().get();
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's thread). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Picasso delivers only when the virtual clock moves. */
    static void waitForImage(ImageView image) throws InterruptedException {
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("image not loaded", image.getDrawable() != null);
    }

    /** The row shown at that position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

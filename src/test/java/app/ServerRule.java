/*
 * JUnit rule that, before each test, starts ApiServer with the sample data file on the port of the
 * app.baseUrl system property and takes the running App's DataManager, then stops the server
 * afterwards. signIn writes a sample session into that DataManager, and await drives the
 * Robolectric main looper until a condition holds, so tests can wait for server replies.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.data.DataManager;

import java.net.URI;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import server.ApiServer;

/** Runs the server stand-in with the sample data at AppConstants.BASE_URL during each test. */
public class ServerRule extends ExternalResource {
    public ApiServer server;
    public DataManager dataManager;

    @Override
    protected void before() throws Exception {
        // Only the port comes from app.baseUrl, so that property must name an explicit port;
        // URI.getPort returns -1 without one.
        server = new ApiServer(URI.create(System.getProperty("app.baseUrl")).getPort(), Paths.get("stubs/server/sample-data.json"));
        dataManager = ((App) RuntimeEnvironment.getApplication()).dataManager;
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Stores the session of sample user 1, or of user 2 when coach is false. */
    public void signIn(boolean coach) {
        dataManager.setAccessToken(coach ? "sample-token-1" : "sample-token-2");
        dataManager.setCurrentUserId(coach ? "1" : "2");
        dataManager.setCurrentUserFirstName(coach ? "علی" : "مریم");
        dataManager.setCurrentUserLastName(coach ? "رضایی" : "احمدی");
        dataManager.setCurrentUserMobile(coach ? "09120000001" : "09120000002");
        dataManager.setCurrentUserUsername(coach ? "ali.rezaei" : "maryam.ahmadi");
        // Sample user 1 gets all five permissions, user 2 only "course", which lets tests check
        // both the allowed and the refused paths.
        dataManager.setUserPermissions(coach ? List.of("course", "workOut", "exerciseProgram", "assessment", "staff") : List.of("course"));
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Idling runs every callback posted to the main looper; yielding then gives other
            // threads a turn before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}

package com.norvirex.norvirex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.microsoft.clarity.d7.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the launcher activity, or -Dstart.screen with -Dstart.extras, follows
 * the activities each screen starts, and saves a PNG and the visible views of each under target/screens/.
 * With -Dstart.answers=<folder>, a MockWebServer on this machine answers each request path with the file
 * named after it (/api/v1/user/login -> api_v1_user_login.json; 404 when absent).
 * Its static helpers also serve the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 10;
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        String answers = System.getProperty("start.answers", "");
        if (answers.isEmpty()) {
            return;
        }
        server = serve(new File(answers));
        ServerConfig.BASE_URL = server.url("/").toString(); // before the Application makes its ApiService
    }

    @AfterClass
    public static void stopServer() throws IOException {
        if (server != null) {
            server.shutdown();
        }
    }

    /** A server on this machine answering each request path with the matching JSON file of the folder. */
    private static MockWebServer serve(File folder) throws IOException {
        MockWebServer mock = new MockWebServer();
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath().replaceAll("^/+|/+$", "").replace('/', '_');
                File file = new File(folder, path + ".json");
                System.out.println("server: " + request.getMethod() + " " + request.getPath() + " -> " + file.getName()
                        + (file.isFile() ? "" : " (absent: 404)"));
                try {
                    return file.isFile() ? new MockResponse().setBody(Files.readString(file.toPath()))
                            .setHeader("Content-Type", "application/json") : new MockResponse().setResponseCode(404);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        mock.start();
        return mock;
    }

    @Test
    public void start() throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = startIntent();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Activity activity = open(intent);
            String name = String.format("%02d-%s", n, activity.getClass().getSimpleName());
            save(activity, new File(dir, name));
            System.out.println("screen " + name + " -> target/screens/" + name + ".png, .txt");
            intent = nextStarted();
        }
    }

    /** The intent of the manifest's launcher activity. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The launcher's intent, or the named screen's (a leading '.' is the app's package) with its extras. */
    private static Intent startIntent() {
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("start.screen", "");
        if (screen.isEmpty()) {
            return launcherIntent();
        }
        Intent intent = new Intent().setClassName(app, screen.startsWith(".") ? app.getPackageName() + screen : screen);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.isEmpty()) {
                continue;
            }
            // key=value is a String; key:int=, key:long=, key:bool=, key:double= give those types.
            String[] keyType = pair.substring(0, pair.indexOf('=')).split(":", 2);
            String key = keyType[0], value = pair.substring(pair.indexOf('=') + 1);
            switch (keyType.length > 1 ? keyType[1] : "") {
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                case "double": intent.putExtra(key, Double.parseDouble(value)); break;
                default: intent.putExtra(key, value);
            }
        }
        return intent;
    }

    /** Builds, sets up and shows the intent's activity, then lets its posted work (and the server's answers) run. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // ButterKnife's click debouncing is one static switch that a post to the main looper turns back on;
            // a post still pending when an earlier test ended went with that looper's queue, so turn it on here.
            java.lang.reflect.Field debounced = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounced.setAccessible(true);
            debounced.setBoolean(null, true);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No activity " + intent.getComponent(), e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper through five seconds of clock time, giving network threads a moment between steps. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The next intent naming an activity that any screen or the application started, or null. */
    public static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            System.out.println("not followed (no activity named): " + intent);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    private static void save(Activity activity, File base) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            text.println("activity " + activity.getClass().getName());
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    text.println("fragment " + fragment.getClass().getName() + (fragment.isVisible() ? "" : " (hidden)"));
                }
            }
            list(root, "", text);
        }
    }

    /** Writes each shown view: class, id name and, for a TextView or Button, its text. */
    private static void list(View view, String indent, PrintWriter text) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        text.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list(((ViewGroup) view).getChildAt(i), indent + "  ", text);
            }
        }
    }
}

/*
 * Boots the library once per process as an AndroidX Startup initializer. create is guarded by an
 * atomic flag, so it runs only once. It then sets the WebView data directory suffix, builds the
 * configuration instance, registers the activity lifecycle listener and calls initSdks. The
 * configuration must exist before initSdks, because initSdks reads it through getInstance.
 * initSdks configures several SDKs in a fixed order and finishes by passing an ad request
 * configuration built from the app's debuggable flag.
 */
package com.lanbeto.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.lanbeto.ads.display.IdFinder;
import com.lanbeto.ads.util.Utils;
import com.google.android.gms.ads.RequestConfiguration;
import com.microsoft.clarity.e3.d;
import com.microsoft.clarity.x2.b;
import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LanbetoBooter implements Initializer<Boolean> {

    /**
     * getAndSet marks the flag before any setup work, so only the first caller proceeds. Setup
     * that fails partway still counts as initialized.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Cached process name used as the WebView suffix; it is filled on first use on API 28 and
     * above when blank.
     */
    public static String processName = null;


    /**
     * Test device ids are added only in debug mode. The content rating is read from the
     * com.lanbeto.ad.content.rating metadata and left unset when absent.
     */
    public static RequestConfiguration.Builder createRequestConfiguration(Context context, boolean isDebug) {
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        if (isDebug) {
            // Wraps the single id from Utils.testDeviceId in a one-element list.
            builder.setTestDeviceIds(Arrays.asList(Utils.testDeviceId(context)));
        }
        String maxContentRating = Utils.getMetadata("com.lanbeto.ad.content.rating", context);

        if (maxContentRating != null)
            builder.setMaxAdContentRating(maxContentRating);
        return builder;
    }

    /**
     * Needs LanbeToConfiguration to exist first. Debug mode follows the app's FLAG_DEBUGGABLE bit
     * and must be set before the request configuration below reads it.
     */
    public static void initSdks() {
        Context applicationContext = LanbeToConfiguration.getInstance().getApplication();
        // A debuggable build sets this bit. For example, a debug build gives true, so the request
        // configuration below gets test device ids.
        boolean isDeveloperOptionEnabled = 0 != (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        LanbeToConfiguration.getInstance().setDebugMode(isDeveloperOptionEnabled);

        d.d(applicationContext);
        IdFinder.initialize(applicationContext);
        com.microsoft.clarity.c3.d.g(applicationContext);
        b.c(applicationContext, createRequestConfiguration(applicationContext, LanbeToConfiguration.getInstance().getDebugMode()).build());
        // Callbacks are registered last, after all the calls above have run.
        registerClarityCallbacks();

    }

    @Override
    public Boolean create(Context context) {

        // Later calls return true at once without redoing any setup.
        if (initialized.getAndSet(true)) {
            return true;
        }

        // Runs first because WebView.setDataDirectorySuffix must be called before any WebView is
        // used in the process.
        configureWebViewDataDirectory();

        // Assumes the application context is an Application instance; the cast fails otherwise.
        Application application = (Application) context.getApplicationContext();
        com.microsoft.clarity.h3.b.k().e(application);

        LanbeToConfiguration.setupConfiguration(application);

        // The listener is registered before initSdks, so activity callbacks that fire during SDK
        // setup are already tracked.
        application.registerActivityLifecycleCallbacks(new LanbetoLifeCycleListener(context));
        initSdks();

        Log.i(LanbeToConfiguration.TAG, " \n\n" + "============================================================\n" + "    LanbeTo library version  2.5.5 \n" + "============================================================\n" + "\n\n ");

        return true;
    }


    /**
     * Catches every Throwable so a WebView failure cannot stop the boot. Below API 28 it does
     * nothing.
     */
    public final void configureWebViewDataDirectory() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (Utils.isBlank(processName)) {
                    // Application.getProcessName only exists from API 28, which is why this sits
                    // inside the version check.
                    processName = Application.getProcessName();
                }
                WebView.setDataDirectorySuffix(processName);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isInitialized() {
        return initialized.get();
    }


    public static void registerClarityCallbacks() {
        // Callback a passes c3.d.h() to b.d; callback b passes a newly constructed b3.b instead.
        com.microsoft.clarity.c3.d.h().d(new com.microsoft.clarity.c3.a() {
            @Override
            public void a() {
                b.d(com.microsoft.clarity.c3.d.h());
            }

            @Override
            public void b() {
                b.d(new com.microsoft.clarity.b3.b());

            }
        });
    }

    /**
     * An empty list means AndroidX Startup runs this initializer without first initializing any
     * other component.
     */
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}

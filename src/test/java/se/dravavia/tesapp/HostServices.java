package se.dravavia.tesapp;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part in starting the app's services, as Android plays it (Robolectric only records
 * the start): a started service is created once and handed each start command on the main thread;
 * stopping it destroys it; binding hands over the binder the service gives.
 */
@Implements(className = "android.app.ContextImpl")
public class HostServices extends ShadowContextImpl {
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    /** The application the running services belong to; a test's new application starts none. */
    private static Object application;

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        return run(super.startService(intent), intent);
    }

    @Implementation
    @Override
    protected ComponentName startForegroundService(Intent intent) {
        return run(super.startForegroundService(intent), intent);
    }

    @Implementation
    @Override
    protected boolean stopService(Intent intent) {
        ServiceController<? extends Service> controller = intent.getComponent() == null
                || application != RuntimeEnvironment.getApplication() ? null : running.remove(intent.getComponent().getClassName());
        if (controller != null) {
            controller.destroy();
        }
        return super.stopService(intent);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (intent.getComponent() == null) {
            return super.bindService(intent, connection, flags);
        }
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(intent.getComponent(),
                controller(intent).get().onBind(intent)));
        return true;
    }

    private static ComponentName run(ComponentName name, Intent intent) {
        if (intent.getComponent() != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    controller(intent).withIntent(intent).startCommand(0, running.size()));
        }
        return name;
    }

    /** The running service the intent names, created if it is not running. */
    private static ServiceController<? extends Service> controller(Intent intent) {
        if (application != RuntimeEnvironment.getApplication()) {
            running.clear();
            application = RuntimeEnvironment.getApplication();
        }
        String service = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = running.get(service);
        if (controller == null) {
            try {
                controller = Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(service, controller);
        }
        return controller;
    }
}

package se.dravavia.tesapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.internal.schedulers.SchedulerPoolFactory;

/**
 * The work that a test has started in the app, ended before the next test of the process starts:
 * RxJava's and AsyncTask's threads are the process's, so what still runs or waits on them would
 * reach the next test's app.
 */
public final class AppWork {

    private AppWork() {
    }

    /**
     * Stops the screens that are still open, as Android does when the user leaves the app, then runs
     * the main looper until the tasks the app has given RxJava's and AsyncTask's threads have run,
     * its timers included (60 s at most).
     */
    public static void end() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : screensIn(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(screen);
        }
        for (Activity screen : screensIn(Stage.PAUSED, Stage.STARTED, Stage.RESTARTED)) {
            instrumentation.callActivityOnStop(screen);
        }
        long end = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 3) {
            // What a task has handed the main thread runs here, and may start more
            shadowOf(Looper.getMainLooper()).idle();
            List<Object> running = running();
            quiet = running.isEmpty() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app's work goes on: " + running.size() + " tasks");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<Activity> screensIn(Stage... stages) {
        List<Activity> screens = new ArrayList<>();
        for (Stage stage : stages) {
            screens.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        return screens;
    }

    /** The tasks that run or wait on RxJava's schedulers and AsyncTask's threads. */
    @SuppressWarnings("unchecked")
    private static List<Object> running() {
        List<ThreadPoolExecutor> pools = new ArrayList<>();
        try {
            Field rxPools = SchedulerPoolFactory.class.getDeclaredField("POOLS");
            rxPools.setAccessible(true);
            for (ScheduledThreadPoolExecutor pool : ((Map<ScheduledThreadPoolExecutor, Object>) rxPools.get(null)).keySet()) {
                // Cancelled timers (a timeout whose request has answered) go
                pool.purge();
                pools.add(pool);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        pools.add((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR);
        List<Object> running = new ArrayList<>();
        for (ThreadPoolExecutor pool : pools) {
            if (pool.getActiveCount() > 0) {
                running.add(pool);
            }
            running.addAll(pool.getQueue());
        }
        return running;
    }
}

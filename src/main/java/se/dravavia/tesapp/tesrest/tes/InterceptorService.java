package se.dravavia.tesapp.tesrest.tes;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import timber.log.Timber;

import se.dravavia.tesapp.tesrest.annotation.Route;

public class InterceptorService<E> {
    public static final String TAG = "InterceptorService";
    private final E delegate;
    private final boolean onlyDm80;

    private InterceptorService(boolean onlyDm80, E delegate) {
        this.delegate = delegate;
        this.onlyDm80 = onlyDm80;
    }

    /**
     * Intercepts all calls to the service.
     * A method without a @Route annotation returns an error instead of being called.
     * If a method is annotated with Route.Koala.TES an error will
     * be returned if onlyDm80 == true
     *
     * @param onlyDm80     If true, all TES requests are rejected
     * @param delegate     most likely retrofit implementation
     * @param routeService The service class
     * @param <T>          same as routeService and delegate
     * @return returns a Proxy implementation of routeService
     */
    public static <T> T create(boolean onlyDm80, T delegate, Class<T> routeService) {
        return new InterceptorService<T>(onlyDm80, delegate).create(routeService);
    }

    /**
     * The cast holds because the proxy implements exactly serviceType.
     */
    @SuppressWarnings("unchecked")
    private <E> E create(Class<E> serviceType) {
        // Every call on the proxy passes through this handler, including equals, hashCode and
        // toString, which have no @Route and so get the error result.
        return (E) Proxy.newProxyInstance(serviceType.getClassLoader(), new Class[]{serviceType}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Route annotation = method.getAnnotation(Route.class);
                // The route check runs before the DM80 check, so a method without @Route is
                // rejected even when onlyDm80 is false.
                if (annotation == null) {
                    Timber.e("You must add the @Route annotation to: " + method.getName());
                    Callable errorSupplier = Functions.justCallable(new Exception("You must add the @Route annotation to " + method.getName()));
                    // Rejections are returned, not thrown, and the delegate is never called.
                    return Observable.error(errorSupplier);
                }
                if (annotation.value() == Route.Koala.TES && InterceptorService.this.onlyDm80) {
                    Timber.i("This is DM80 only. No TES requests allowed: " + method.getName());
                    Callable errorSupplier = Functions.justCallable(new Exception("This is DM80 only. No TES requests allowed: " + method.getName()));
                    return Observable.error(errorSupplier);
                }
                Timber.d("Service called: " + method.getName());
                // The delegate is called reflectively, so an exception it throws arrives wrapped
                // in InvocationTargetException.
                return method.invoke(InterceptorService.this.delegate, args);
            }
        });
    }
}

package se.dravavia.tesapp.tesrest;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The REST graph: one server handler for the application.
 */
@ApplicationScope
public interface RestComponent {

    ServerHandler getServerHandler();

    /**
     * Builds the component from the platform services and the user agent sent to the server.
     */
    final class Initializer {

        private Initializer() {
        }

        public static RestComponent init(ConnectivityManager connectivityManager, String userAgent, Context context) {
            return DaggerRestComponent.builder()
                    .environmentModule(new EnvironmentModule(connectivityManager, context))
                    .restModule(new RestModule(context, userAgent))
                    .build();
        }
    }
}

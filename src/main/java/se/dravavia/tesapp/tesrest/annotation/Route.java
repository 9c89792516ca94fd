package se.dravavia.tesapp.tesrest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Which server part answers a TesService call: the planning server (TES) or the alarm server
 * (DM80). A DM80-only session may not make TES calls.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Route {

    Koala value();

    enum Koala {
        TES, DM80
    }
}

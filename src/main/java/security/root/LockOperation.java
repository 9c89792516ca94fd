package security.root;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * RootBeer's lists of what gives root away: apps that manage or need root, system paths that
 * must not be writable, and the directories a su binary is looked for in. RootBeer keeps them in
 * its Const, which is not public, so they are read from there by reflection.
 */
public final class LockOperation {
    private static final String CONST = "com.scottyab.rootbeer.Const";

    public static final String[] knownRootAppsPackages = list("knownRootAppsPackages");
    public static final String[] knownDangerousAppsPackages = list("knownDangerousAppsPackages");
    public static final String[] pathsThatShouldNotBeWritable = list("pathsThatShouldNotBeWritable");

    private LockOperation() {
    }

    private static String[] list(String name) {
        try {
            Field field = Class.forName(CONST).getDeclaredField(name);
            field.setAccessible(true);
            return (String[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return The directories a su binary is looked for in
     */
    public static String[] getBinaryPaths() {
        try {
            Method getPaths = Class.forName(CONST).getDeclaredMethod("getPaths");
            getPaths.setAccessible(true);
            return (String[]) getPaths.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

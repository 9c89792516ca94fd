/*
 * Stand-in for Realm Java (io.realm.RealmConfiguration and its Builder): in-memory, no native
 * library.
 */
package io.realm;

import android.content.Context;

import java.io.File;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;

/**
 * Where a Realm lives (its path names the in-memory store) and the mediator of its model classes.
 */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmDirectory;
    private final String realmFileName;
    public final String canonicalPath;
    private final RealmProxyMediator schemaMediator;

    // Names the project's code reads these by (R8's names and the older ones for the members here)
    public final String f_3;
    public final String path;
    public final RealmProxyMediator m;

    RealmConfiguration(Builder builder) {
        this.realmDirectory = builder.directory;
        this.realmFileName = builder.fileName;
        this.canonicalPath = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.schemaMediator = builder.mediator();
        this.f_3 = canonicalPath;
        this.path = canonicalPath;
        this.m = schemaMediator;
    }

    public String getPath() {
        return canonicalPath;
    }

    public RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    /**
     * Builds a configuration; without a name the file is "default.realm" in the app's files
     * directory.
     */
    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private Object module;

        public Builder() {
            this(BaseRealm.applicationContext);
        }

        Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        /** The module naming the model classes: a @RealmModule class, whose mediator is found by name, or the mediator itself. */
        public Builder modules(Object baseModule) {
            if (baseModule == null || !baseModule.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(baseModule + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            this.module = baseModule;
            return this;
        }

        RealmProxyMediator mediator() {
            if (module == null || module instanceof RealmProxyMediator) {
                return (RealmProxyMediator) module;
            }
            String name = "io.realm." + module.getClass().getSimpleName() + "Mediator";
            try {
                return (RealmProxyMediator) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not find " + name, e);
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

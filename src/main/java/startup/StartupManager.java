/*
 * Runs startup components listed in manifest metadata, creating each at most once and in
 * dependency order. discoverManifestEntries collects the metadata keys whose value equals the
 * androidx_startup string and whose class implements StartupComponent, then initializes each.
 * initialize builds a component's dependencies first, calls its create with the application
 * context and caches the result in mInitialized. getInstance hands out one shared manager per
 * process through double-checked locking.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import id.welvavo.cutewallpaper.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceUtils;

public final class StartupManager {
    public static final Object LOCK = new Object();
    /**
     * volatile so the unlocked read in getInstance sees a fully constructed manager.
     */
    public static volatile StartupManager sInstance;
    public final Context mContext;
    public final HashSet mDiscovered;
    /**
     * Maps each component class to the object its create returned; a cache hit skips construction.
     */
    public final HashMap mInitialized;

    public StartupManager(Context context) {
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet();
        this.mInitialized = new HashMap();
    }

    public final void discoverManifestEntries(Bundle appInitializerMetadata) {
        String startupValue = this.mContext.getString(R.string.androidx_startup);
        if (appInitializerMetadata != null) {
            try {
                // One set for the whole pass; initialize removes a component once it is created,
                // so the set holds only the path being built.
                HashSet initializing = new HashSet();
                Iterator it = appInitializerMetadata.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // Keys with a different or missing value are ignored; a matching key that
                    // names no loadable class aborts with StartupException.
                    if (startupValue.equals(appInitializerMetadata.getString(key, null))) {
                        Class cls = Class.forName(key);
                        // Matching classes that do not implement StartupComponent are skipped
                        // without error.
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                // A component already created as another's dependency is taken from the cache
                // here.
                for (Class component : (HashSet<Class>) this.mDiscovered) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * initializing holds the components on the current dependency path, so meeting one again means
     * a cycle. Synchronized, so two threads asking for one component create it once.
     */
    public final synchronized Object initialize(Class component, HashSet initializing) {
        Object obj;
        boolean traceEnabled = TraceUtils.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B on A; initializing A adds A, B then asks for A, finds
            // it in the set, and the error surfaces wrapped in StartupException.
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            if (this.mInitialized.containsKey(component)) {
                obj = this.mInitialized.get(component);
            } else {
                initializing.add(component);
                try {
                    // A no-argument constructor is required; any failure, including a dependency's
                    // cycle error, is rethrown wrapped in StartupException.
                    StartupComponent instance = (StartupComponent) component.getDeclaredConstructor().newInstance();
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!this.mInitialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    obj = instance.create(this.mContext);
                    // Removed only after create succeeds; a failure leaves the component in the
                    // set.
                    initializing.remove(component);
                    this.mInitialized.put(component, obj);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return obj;
        } finally {
            Trace.endSection();
        }
    }

    public static StartupManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (sInstance == null) {
                    sInstance = new StartupManager(context);
                }
            }
        }
        return sInstance;
    }
}

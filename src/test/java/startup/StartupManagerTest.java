/*
 * Checks StartupManager with small components that log their creation to a shared list. After a
 * singleton reset, each test discovers components from a Bundle of class names or calls initialize
 * directly. It checks that dependencies come first and that a component is created once, even with
 * two threads. It also checks that unknown classes and cycles fail.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {
    /**
     * Synchronized because two threads append to it in the concurrency test.
     */
    static final List<String> created = Collections.synchronizedList(new ArrayList<>());

    public static class Base implements StartupComponent {
        public Object create(Context context) {
            created.add(getClass().getSimpleName());
            // A new object each call, so assertSame below shows that a stored instance was reused.
            return new Object();
        }

        public List dependencies() {
            return List.of();
        }
    }

    public static class Leaf extends Base {}

    public static class Root extends Base {
        public List dependencies() {
            return List.of(Leaf.class);
        }
    }

    public static class Slow extends Base {
        public Object create(Context context) {
            try {
                // The pause keeps the first creation running while the other thread asks for the
                // same component.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return super.create(context);
        }
    }

    public static class CycleA extends Base {
        public List dependencies() {
            return List.of(CycleB.class);
        }
    }

    public static class CycleB extends Base {
        public List dependencies() {
            return List.of(CycleA.class);
        }
    }

    StartupManager manager;

    @Before
    public void freshManager() {
        created.clear();
        // Drops the singleton so getInstance builds a manager with nothing initialized.
        StartupManager.sInstance = null;
        manager = StartupManager.getInstance(RuntimeEnvironment.getApplication());
    }

    static Bundle entries(String... names) {
        Bundle bundle = new Bundle();
        for (String name : names) {
            bundle.putString(name, "androidx.startup");
        }
        return bundle;
    }

    @Test
    public void discoveredComponentsAreCreatedOnceDependenciesFirst() {
        Bundle bundle = entries(Root.class.getName(), Leaf.class.getName(), String.class.getName());
        bundle.putString(CycleA.class.getName(), "something else");
        manager.discoverManifestEntries(bundle);
        // Root is listed first, yet Leaf, its dependency, is created before it. String is skipped
        // as no component. CycleA's value isn't "androidx.startup", so its cycle is never
        // followed.
        assertEquals(List.of("Leaf", "Root"), created);
        Object root = manager.mInitialized.get(Root.class);
        // A repeat request returns the stored instance and creates nothing more.
        assertSame(root, manager.initialize(Root.class, new HashSet()));
        assertEquals(2, created.size());

        // A null bundle creates nothing and doesn't throw.
        manager.discoverManifestEntries(null);
        assertEquals(2, created.size());
    }

    @Test
    public void twoThreadsCreateAComponentOnce() throws InterruptedException {
        Thread other = new Thread(() -> manager.initialize(Slow.class, new HashSet()));
        other.start();
        Object mine = manager.initialize(Slow.class, new HashSet());
        other.join();
        // Only one creation ran, and the main thread got the instance that was stored.
        assertEquals(List.of("Slow"), created);
        assertSame(mine, manager.mInitialized.get(Slow.class));
    }

    @Test
    public void cyclesAndMissingClassesFail() {
        assertThrows(StartupException.class, () -> manager.discoverManifestEntries(entries("no.such.Component")));
        StartupException cycle = assertThrows(StartupException.class, () -> manager.discoverManifestEntries(entries(CycleA.class.getName())));
        Throwable cause = cycle;
        // Walks to the innermost cause, so the check holds whether or not the cycle error comes
        // wrapped.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause.getMessage().contains("Cycle detected"));
    }
}

package telsanix.all;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Starts the app as Android does: the manifest's content providers are created before
 * Application.onCreate (Robolectric leaves them out unless asked).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // A process starts the app once, before anything reads a time zone. Robolectric runs many
        // tests in one class loader: when an earlier test has already loaded threetenbp's zone
        // rules, AndroidThreeTen (which TelsaNixApplication.onCreate inits once per process) counts
        // as done, as it would be in that process.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        if (((AtomicBoolean) staticField(loader, "org.threeten.bp.zone.ZoneRulesInitializer", "INITIALIZED")).get()) {
            ((AtomicBoolean) staticField(loader, "com.jakewharton.threetenabp.AndroidThreeTen", "initialized")).set(true);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static Object staticField(ClassLoader loader, String className, String name) throws ReflectiveOperationException {
        Field field = loader.loadClass(className).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}

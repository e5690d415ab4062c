/*
 * Finds and runs every non-abstract, no-argument method whose name starts with "test" on an
 * object, or on a new instance of a class, logging "Starting" and "Done" lines to standard error.
 * Methods are keyed by name, so each name runs once, and run order follows HashMap iteration
 * rather than declaration order.
 */
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class TestRunner {
    /**
     * Uses the public no-argument constructor if there is one, else the declared one made
     * accessible; with neither, getDeclaredConstructor throws NoSuchMethodException.
     */
    public void runTests(Class cls) throws Throwable {
        Constructor c;
        try {
            c = cls.getConstructor();
        }
        catch (NoSuchMethodException e) {
            c = null;
        }
        
        // fall back to a non-public no-arg constructor
        if (c == null) {
            c = cls.getDeclaredConstructor();
            c.setAccessible(true);
        }
        
        Object o = c.newInstance();
        runTests(o);
    }
    
    /**
     * Any Throwable from collecting or starting tests is printed here and ends the run; a test's
     * own exception is handled in runTest instead.
     */
    public void runTests(Object o) {
        try {
            runTests(o, o.getClass());
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    private void runTests(Object o, Class cls) throws Throwable {
        Map<String, Method> names2methods = new HashMap<>();
        collectTests(o, cls.getMethods(), names2methods);
       
        // Stops before Object so its methods are skipped; a name found again overwrites the
        // earlier map entry.
        for (Class c = cls; c != Object.class; c = c.getSuperclass()) {
            collectTests(o, c.getDeclaredMethods(), names2methods);
        }
        
        for (Method m : names2methods.values()) {
            runTest(o, m);
        }
    }
    
    private void collectTests(Object o, Method[] ms, Map<String, Method> names2methods) throws Throwable {
        for (Method m : ms) {
            // Made accessible so private and package-private test methods can be invoked.
            m.setAccessible(true);
            
            if (m.getName().startsWith("test")
                && (m.getParameterTypes().length == 0)
                && !Modifier.isAbstract(m.getModifiers()))
                names2methods.put(m.getName(), m);
        }
    }
    
    
    private void runTest(Object o, Method m) throws Throwable {
        start(m);
        
        try {
            m.invoke(o);
        }
        
        catch (InvocationTargetException e) {
            // Prints the test's own exception; done is never reported for a failed test, and the rest still run.
            e.getCause().printStackTrace();
            return;
        }
        
        done(m);
    }
    
    
    private void note(Object msg) {
        System.err.println(msg);
    }
    
    private void done(Method m) {
        note(new StringBuilder("Done ").append(m.getName()).toString());
    }
    
    private void start(Method m) {
        note(new StringBuilder("Starting ").append(m.getName()).toString());
    }

}

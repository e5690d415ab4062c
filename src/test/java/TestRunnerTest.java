/*
 * Exercises TestRunner and SimpleTestHarness with standard output and error sent into buffers, so
 * each test compares the printed lines. Nested fixture classes record each method they run in a
 * shared static list. The cases cover BookTest's output, which methods runTests picks, building
 * from a Class through a private constructor, a missing no-arg constructor, a throwing test and a
 * failed harness check.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestRunnerTest {
    /**
     * Static so that the nested fixture objects, which hold no reference to a test instance, can
     * record into it; it outlives each test instance, so capture clears it before every test.
     */
    static List<String> ran = new ArrayList<>();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    /**
     * Holds the streams in place when this instance is built, so restore can put them back after
     * each test.
     */
    PrintStream systemOut = System.out;
    PrintStream systemErr = System.err;
    
    static class Base {
        public void testInherited() { ran.add("testInherited"); }
        private void testBasePrivate() { ran.add("testBasePrivate"); }
        public void testOverridden() { ran.add("base testOverridden"); }
    }
    
    static class Tests extends Base {
        public void testPublic() { ran.add("testPublic"); }
        private void testPrivate() { ran.add("testPrivate"); }
        public void testOverridden() { ran.add("testOverridden"); }
        public void testWithArgument(int i) { ran.add("testWithArgument"); }
        public void check() { ran.add("check"); }
    }
    
    static class PrivateConstructor {
        private PrivateConstructor() {}
        public void testRuns() { ran.add("testRuns"); }
    }
    
    static class NoNoArgConstructor {
        NoNoArgConstructor(int i) {}
    }
    
    static class Throws {
        public void testThrows() { throw new IllegalStateException("boom"); }
    }
    
    @Before
    public void capture() {
        ran.clear();
        // Autoflush pushes each println into the buffer at once, so the assertions see all of the
        // output.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }
    
    @After
    public void restore() {
        System.setOut(systemOut);
        System.setErr(systemErr);
    }
    
    @Test
    public void programRunsBookTestAndReportsBothChecksPassed() {
        BookTest.main(new String[0]);
        // Splitting on \R accepts any line terminator, so the expected lines match whatever line
        // separator the platform uses.
        assertArrayEquals(new String[] {"Starting testSameMethod", "Done testSameMethod"}, err.toString().split("\\R"));
        assertArrayEquals(new String[] {"Test same Method ",
            "  passed: Book(HtDP, 500) same as Book(HtDCH, 300)",
            "  passed: Book(HtDP, 500) same as the other Book(HtDP, 500)",
            "2 passed, 0 failed"}, out.toString().split("\\R"));
    }
    
    @Test
    public void everyNoArgTestMethodRunsOnce() {
        new TestRunner().runTests(new Tests());
        // Sorting removes any dependence on the order in which runTests finds methods.
        // testOverridden appears once, from the subclass, while check and testWithArgument are
        // absent.
        ran.sort(null);
        assertEquals(List.of("testBasePrivate", "testInherited", "testOverridden", "testPrivate", "testPublic"), ran);
    }
    
    @Test
    public void runsAClassThroughItsPrivateConstructor() throws Throwable {
        new TestRunner().runTests(PrivateConstructor.class);
        assertEquals(List.of("testRuns"), ran);
    }
    
    @Test(expected = NoSuchMethodException.class)
    public void aClassWithoutNoArgConstructorThrows() throws Throwable {
        new TestRunner().runTests(NoNoArgConstructor.class);
    }
    
    @Test
    public void aThrowingTestGetsItsStackTraceAndNoDoneNote() {
        new TestRunner().runTests(new Throws());
        assertTrue(err.toString().startsWith("Starting testThrows"));
        assertTrue(err.toString().contains("IllegalStateException: boom"));
        // The exception stops the run of that method before its Done note is printed.
        assertFalse(err.toString().contains("Done testThrows"));
    }
    
    @Test
    public void harnessShowsAFailedCheckAndCountsIt() {
        SimpleTestHarness sth = new SimpleTestHarness("Harness");
        sth.test("holds", true, true);
        sth.test("breaks", true, false);
        sth.fullTestReport();
        assertArrayEquals(new String[] {"Harness", "  passed: holds",
            "  FAILED: breaks (expected true, actual false)", "1 passed, 1 failed"}, out.toString().split("\\R"));
    }
}

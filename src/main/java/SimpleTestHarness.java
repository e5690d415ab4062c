/*
 * Collects one pass or fail line for each boolean check under a heading, then prints them with a
 * tally. Each test call adds a line and counts passes. fullTestReport prints the name, then every
 * line in call order, then the counts; the failed count is the number of lines minus passes.
 */
import java.util.ArrayList;
import java.util.List;

public class SimpleTestHarness {
    String name;
    List<String> results = new ArrayList<>();
    int passed;
    
    SimpleTestHarness(String name) {
        this.name = name;
    }
    
    /**
     * Records one named check; it passes when actual equals expected.
     */
    public void test(String description, boolean expected, boolean actual) {
        StringBuilder result = new StringBuilder();
        if (expected == actual) {
            passed++;
            result.append("  passed: ").append(description);
        }
        else {
            result.append("  FAILED: ").append(description)
                .append(" (expected ").append(expected).append(", actual ").append(actual).append(")");
        }
        results.add(result.toString());
    }
    
    public void fullTestReport() {
        System.out.println(name);
        for (String result : results) {
            System.out.println(result);
        }
        // With two recorded checks and one pass, this prints "1 passed, 1 failed".
        System.out.println(new StringBuilder().append(passed).append(" passed, ")
            .append(results.size() - passed).append(" failed").toString());
    }
}

/**
 * Checks Book.same on fixture books, expecting false for different titles and pages and true for
 * an equal copy; main hands an instance to TestRunner, which invokes testSameMethod reflectively.
 */
public class BookTest {
    Book htdp = new Book("HtDP", 500);
    Book anotherHtdp = new Book("HtDP", 500);
    Book htdch = new Book("HtDCH", 300);
    
    public void testSameMethod() {
        SimpleTestHarness sth = new SimpleTestHarness("Test same Method ");
        
        sth.test(htdp+" same as "+htdch, false, htdp.same(htdch));
        sth.test(htdp+" same as the other "+anotherHtdp, true, htdp.same(anotherHtdp));
        sth.fullTestReport();
    }
    
    public static void main(String[] args) {
        new TestRunner().runTests(new BookTest());
    }
}

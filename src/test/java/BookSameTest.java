/*
 * Checks that Book.same matches only another Book with an equal title and page count, is false for
 * null or a non-Book, and throws NullPointerException when the compared Book's title is null.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BookSameTest {
    Book htdp = new Book("HtDP", 500);
    
    @Test
    public void sameComparesTitleAndPagesOfBooksOnly() {
        assertTrue(htdp.same(new Book("HtDP", 500)));
        assertFalse(htdp.same(new Book("HtDP", 300)));
        assertFalse(htdp.same(new Book("HtDCH", 500)));
        assertFalse(htdp.same(null));
        assertFalse(htdp.same("HtDP"));
    }
    
    @Test(expected = NullPointerException.class)
    public void sameThrowsForANullTitle() {
        htdp.same(new Book(null, 500));
    }
}

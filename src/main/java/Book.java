/**
 * Holds a title and page count, printed by toString as Book(HtDP, 500); same is true only for
 * another Book with an equal title and page count.
 */
public class Book {
    String title;
    int numPages;
    
    Book(String title, int numPages) {
        this.title = title;
        this.numPages = numPages;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("Book(").append(title).append(", ").append(numPages).append(")").toString();
    }
    
    public boolean same(Object o){
        if(! (o instanceof Book)) return false;
        Book that = (Book) o;
        if(that.title.equals(this.title) && that.numPages == (this.numPages)) return true;
        else return false;
    }
}

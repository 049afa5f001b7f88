import org.junit.Test

class PageHostTest {
    /** One host, started once, renders the pages for all the tests. */
    static final PageHost host = new PageHost()

    @Test(expected = IllegalArgumentException)
    void refusesAPageThatDoesNotExist() {
        host.render('question/nope', [:], null)
    }
}

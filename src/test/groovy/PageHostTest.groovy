import org.junit.Test

class PageHostTest {
    @Test(expected = IllegalArgumentException)
    void refusesAPageThatDoesNotExist() {
        QuestionViewTest.host.render('question/nope', [:], null)
    }
}

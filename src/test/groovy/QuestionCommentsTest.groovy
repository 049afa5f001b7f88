/*
 * Renders the question-comments template for question 12 with the given comments and user. It
 * checks that the add form is enabled only when signed in, and that a delete link appears only on
 * comments the signed-in user wrote. It also checks that comment text and names are escaped, that
 * dates show as relative time, and that an empty list shows a placeholder.
 */
import org.junit.Test

import static org.junit.Assert.*

class QuestionCommentsTest {

    static String render(List comments, Map user) {
        PageHostTest.host.render('question/_questionComments', [question: [id: 12, comments: comments]], user)
    }

    // The first comment is three days old and written by user 7. The second is written now by user
    // 9, with text and a name that both need escaping.
    static final List COMMENTS = [
        [id: 101, comment: 'Is that a juvenile?', dateCreated: new Date() - 3, user: [userId: '7', displayName: 'Jane Citizen']],
        [id: 102, comment: 'Bill <too> short', dateCreated: new Date(), user: [userId: '9', displayName: 'Sam & Co']]]

    @Test
    void enablesTheFormAndOffersDeleteOnOwnCommentsWhenSignedIn() {
        def html = render(COMMENTS, [userId: '7', displayName: 'Jane Citizen'])
        assertTrue(html.contains('<form action="/webService/addQuestionComment"'))
        // The hidden userId field is filled from the signed-in user.
        assertTrue(html.contains('<input type="hidden" name="userId" value="7"'))
        assertTrue(html.contains('<button type="submit" class="btn btn-primary" >Add comment</button>'))
        assertFalse(html.contains('Sign in to add a comment.'))
        // new Date() - 3 reaches the prettytime display tag and renders as '3 days ago'.
        assertTrue(html.contains('<p class="comment-meta text-muted">3 days ago by Jane Citizen</p>'))
        assertTrue(html.contains('<p class="comment-text">Bill &lt;too&gt; short</p>'))
        assertTrue(html.contains('by Sam &amp; Co</p>'))
        // Only comment 101 belongs to user 7, so exactly one delete link appears.
        assertEquals(1, html.count('class="delete-comment"'))
        assertTrue(html.contains('<a class="delete-comment" href="/webService/deleteQuestionComment" data-comment-id="101">'))
        assertFalse(html.contains('No comments yet.'))
    }

    @Test
    void disablesTheFormAndOffersNoDeleteWhenSignedOut() {
        def html = render(COMMENTS, null)
        assertTrue(html.contains('Sign in to add a comment.'))
        assertTrue(html.contains('<button type="submit" class="btn btn-primary" disabled='))
        // Signed out, no comment matches a user id, so no delete link appears at all.
        assertFalse(html.contains('delete-comment'))
    }

    @Test
    void showsThePlaceholderWhenThereAreNoComments() {
        def html = render([], null)
        assertTrue(html.contains('<p class="no-comments">No comments yet.</p>'))
        assertFalse(html.contains('<li class="comment">'))
    }
}

/*
 * Renders the full question page for question 12 about occ-1, with a chosen occurrence, answers
 * and user. The tests check the follow URLs built from the question and user ids, the switch-user
 * link, and the media section, which depends on images and coordinates. They also check which tab
 * starts active and that the page runs through to its closing html tag.
 */
import org.junit.Test

import static org.junit.Assert.*

class QuestionViewTest {
    // The angle brackets in this display name check that the 'Current user' line is escaped.
    static final Map JANE = [userId: '7', displayName: 'Jane <Citizen>']

    // By default the question has one answer with no votes and JANE is signed in.
    static String render(Map occurrence, List answers = [[votes: []]], Map user = JANE) {
        PageHostTest.host.render('question/view', [question: [id: 12, occurrenceId: 'occ-1', questionType: [label: 'Identification'],
            tags: [[tag: 'birds']], answers: answers, comments: []], occurrence: occurrence], user)
    }

    @Test
    void rendersTheWholeQuestionPageForTheSignedInUser() {
        def html = render([imageIds: ['img-1', 'img-2'], decimalLatitude: -35.28, decimalLongitude: 149.13])
        assertTrue(html.contains('<title>Question #12</title>'))
        assertTrue(html.contains('imageIds.push("img-1");') && html.contains('imageIds.push("img-2");'))
        // The follow and unfollow URLs end in question id 12 and then user id 7.
        assertTrue(html.contains('var followUrl = "/ws/question/follow/12/7";'))
        assertTrue(html.contains('var unfollowUrl = "/ws/question/unfollow/12/7";'))
        assertTrue(html.contains('<a href="/question/list">Questions</a>'))
        assertTrue(html.contains('<span class="answers">1 answers</span>'))
        assertTrue(html.contains('Current user: <strong>Jane &lt;Citizen&gt;</strong>'))
        // In the href the '@' is percent-encoded, while the link text shows the address as it is.
        assertTrue(html.contains('<a href="/user/switchUser?email=tester1%40example.org">tester1@example.org</a>'))
        assertTrue(html.contains('<div id="followingZone">'))
        assertTrue(html.contains('data-image-id="img-2"'))
        assertTrue(html.contains('<div id="mapzone" data-fragment-url="/question/mapFragment/12">'))
        assertTrue(html.contains('<li class="tag">birds</li>'))
        assertTrue(html.contains('<dt>Occurrence</dt><dd>occ-1</dd>'))
        assertTrue(html.contains('<div class="tab-pane active" id="answers">'))
        // With at least one answer, only the answers pane is active.
        assertEquals(1, html.count('tab-pane active'))
        assertTrue(html.contains('<li class=""><a href="#comments"'))
        assertTrue(html.trim().endsWith('</html>'))
    }

    @Test
    void showsMediaOnlyForImagesOrCoordinates() {
        // A single image gets the image container but no thumbnail strip, and without coordinates
        // there is no map.
        def oneImage = render([imageIds: ['img-1']])
        assertTrue(oneImage.contains('id="imagesContainer"'))
        assertFalse(oneImage.contains('class="thumbnails'))
        assertFalse(oneImage.contains('id="mapzone"'))

        // Zero coordinates still count, because OccurrenceHelper tests for null rather than truth,
        // so 0, 0 gets a map.
        def coordinatesOnly = render([imageIds: [], decimalLatitude: 0, decimalLongitude: 0])
        assertTrue(coordinatesOnly.contains('id="mapzone"'))
        assertFalse(coordinatesOnly.contains('id="imagesContainer"'))

        // Latitude without longitude makes getCoordinates return null, and with no images the
        // whole media section is left out.
        def noMedia = render([imageIds: [], decimalLatitude: -35.28])
        assertFalse(noMedia.contains('Occurrence media'))
        assertFalse(noMedia.contains('id="mapzone"'))
    }

    @Test
    void makesTheCommentsTabActiveWhenThereAreNoAnswersAndLeavesOutTheUserWhenSignedOut() {
        // With no answers, the comments tab becomes active. Signed out, the user id is empty, so
        // the follow URL ends in a slash.
        def html = render([imageIds: []], [], null)
        assertTrue(html.contains('<div class="tab-pane active" id="comments">'))
        assertTrue(html.contains('<div class="tab-pane " id="answers">'))
        assertTrue(html.contains('var followUrl = "/ws/question/follow/12/";'))
    }
}

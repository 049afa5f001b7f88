/*
 * Renders the questions-list template with two questions, with and without a signed-in user. It
 * checks each question's title link, asker, tags, first image, photo count, view, answer and vote
 * counts, and the accepted-answer marker. The tag links act as follow or unfollow links only when
 * signed in.
 */
import org.junit.Test

import static org.junit.Assert.*

class QuestionsListTest {

    static String render(Map user) {
        // The first question's vote totals are 2 + 0 + 3 = 5, it has 3 answers, and 'birds' is
        // followed while 'frogs' is not.
        def first = [id: 12, occurrenceId: 'occ-1', questionType: [label: 'Identification'], dateCreated: new Date() - 3,
                     user: [userId: '7', displayName: 'Jane Citizen'], tags: [[tag: 'birds'], [tag: 'frogs']],
                     views: [1, 2, 3], answers: [[votes: [1, 2]], [votes: []], [votes: [3, 4, 5]]]]
        // This asker has no displayName, so the page shows 'user not identified', and occ-2 has no
        // imageUrls entry.
        def second = [id: 13, occurrenceId: 'occ-2', questionType: [label: 'Identification'], dateCreated: new Date(),
                      user: [userId: '9'], tags: [], views: [], answers: []]
        // acceptedAnswers is keyed by the question map, and imageInfoMap is empty.
        PageHostTest.host.render('question/_questionsList', [questions: [first, second], imageInfoMap: [:],
            acceptedAnswers: [(first): first.answers[0]], tagsFollowing: ['birds'],
            occurrenceData: ['occ-1': [imageUrls: ['/i/1.jpg', '/i/2.jpg']], 'occ-2': [:]]], user)
    }

    @Test
    void listsEachQuestionWithItsAskerTagsImageAndCounts() {
        def html = render([userId: '7', displayName: 'Jane Citizen'])
        // The output must begin with the zone div, with no leading whitespace.
        assertTrue(html.startsWith('<div id="questionsListZone">'))
        assertTrue(html.contains('<h4><a href="/question/view/12">Identification #12</a></h4>'))
        assertTrue(html.contains('3 days ago by <span class="asker">Jane Citizen</span>'))
        assertTrue(html.contains('by <span class="asker">user not identified</span>'))
        // A followed tag links to unfollowTag with a filled star, and an unfollowed tag links to
        // followTag with an empty star.
        assertTrue(html.contains('<a class="follow-tag" href="/webService/unfollowTag?tag=birds"><i class="fa fa-star"></i> <span class="follow-label">Following</span>'))
        assertTrue(html.contains('<a class="follow-tag" href="/webService/followTag?tag=frogs"><i class="fa fa-star-o"></i> <span class="follow-label">Follow</span>'))
        assertTrue(html.contains('<img src="/i/1.jpg"'))
        // The camera count is the number of image URLs, here 2.
        assertTrue(html.contains('<i class="fa fa-camera"></i> 2</span>'))
        assertTrue(html.contains('views <span class="count">3</span>'))
        // The accepted answer adds the 'accepted' class, and the count is the number of answers.
        assertTrue(html.contains('<a href="/question/view/12#answers" class="answers accepted">answers</a> <span class="count">3</span>'))
        assertTrue(html.contains('<a href="/question/view/12#votes">votes</a> <span class="count">5</span>'))
        // A question with no answers totals 0 votes.
        assertTrue(html.contains('<a href="/question/view/13#votes">votes</a> <span class="count">0</span>'))
        // Only the first question has tags and images, so each block appears once.
        assertEquals(1, html.count('class="question-tags"'))
        assertEquals(1, html.count('class="question-image"'))
    }

    @Test
    void disablesFollowingTagsWhenSignedOut() {
        def html = render(null)
        assertFalse(html.contains('follow-tag'))
        // Signed out, the tag link keeps its href but loses the follow-tag class.
        assertTrue(html.contains('<a class="" href="/webService/followTag?tag=frogs">'))
    }
}

// Model of question/_questionsList: two questions; the first has an accepted answer, tags and two images.
def now = new Date()
// The answers carry 2, 0 and 3 votes, so a vote total comes to 5. There are three views, and
// 'birds' is among tagsFollowing.
def first = [id: 12, occurrenceId: 'occ-1', questionType: [label: 'Identification'], dateCreated: new Date(now.time - 86400000L),
             user: [userId: '7', displayName: 'Jane Citizen'], tags: [[tag: 'birds'], [tag: 'kingfishers']],
             views: [1, 2, 3], answers: [[votes: [1, 2]], [votes: []], [votes: [3, 4, 5]]]]
// This question has no asker, tags, views or answers, and its occurrence lists no image URLs.
def second = [id: 13, occurrenceId: 'occ-2', questionType: [label: 'Identification'], dateCreated: new Date(now.time - 7200000L),
              user: null, tags: [], views: [], answers: []]
// acceptedAnswers is keyed by the first question's map itself, not by its id. imageInfoMap covers
// only occ-1.
[questions: [first, second],
 imageInfoMap: ['occ-1': [width: 800, height: 600]],
 acceptedAnswers: [(first): first.answers[0]],
 occurrenceData: ['occ-1': [imageUrls: ['/images/occ-1/1.jpg', '/images/occ-1/2.jpg']], 'occ-2': [imageUrls: []]],
 tagsFollowing: ['birds']]

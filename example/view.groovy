// Model of question/view: a question with an answer and a comment, about an occurrence with two images and coordinates.
def now = new Date()
[question: [id: 12, occurrenceId: 'occ-1', questionType: [label: 'Identification'], dateCreated: new Date(now.time - 86400000L),
            user: [userId: '7', displayName: 'Jane Citizen'], tags: [[tag: 'birds'], [tag: 'kingfishers']],
            views: [1, 2, 3], answers: [[votes: [1]]], comments: [[comment: 'Is that a juvenile?']]],
 occurrence: [imageIds: ['img-1', 'img-2'], decimalLatitude: -35.28, decimalLongitude: 149.13,
              scientificName: 'Dacelo novaeguineae', locality: 'Canberra, ACT']]

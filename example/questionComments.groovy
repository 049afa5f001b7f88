// Model of question/_questionComments: a question with two comments; user 7 wrote the first.
def now = new Date()
[question: [id: 12, comments: [
    [id: 101, comment: 'Is that a juvenile?', dateCreated: new Date(now.time - 3 * 86400000L),
     user: [userId: '7', displayName: 'Jane Citizen']],
    [id: 102, comment: 'The bill looks <too> short & dark.', dateCreated: new Date(now.time - 2 * 3600000L),
     user: [userId: '9', displayName: 'Sam Expert']]]]]

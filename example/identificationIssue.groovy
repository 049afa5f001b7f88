// Model of question/questionType/_identificationIssue: one identification answer.
[answerProperties: [taxonConceptID: 'urn:lsid:biodiversity.org.au:afd.taxon:e9e7db31',
                    scientificName: 'Dacelo novaeguineae', commonName: 'Laughing Kookaburra',
                    description: 'Large kingfisher with a brown eye stripe & a loud call.']]

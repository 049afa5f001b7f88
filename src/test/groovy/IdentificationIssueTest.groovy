/*
 * Renders the identification-issue template through the shared host while signed out. With every
 * field set, it expects the concept id, the two names joined by ' : ', a matched-taxon badge and
 * an HTML-escaped description. With only a scientific name and an empty common name, the optional
 * parts must be absent.
 */
import org.junit.Test

import static org.junit.Assert.*

class IdentificationIssueTest {

    // The answer properties are the entire model, and no user is signed in.
    static String render(Map answerProperties) {
        PageHostTest.host.render('question/questionType/_identificationIssue', [answerProperties: answerProperties], null)
    }

    @Test
    void showsTheConceptIdBothNamesAndTheDescription() {
        def html = render([taxonConceptID: 'urn:lsid:1', scientificName: 'Dacelo novaeguineae',
                           commonName: 'Laughing Kookaburra', description: 'Loud & brown'])
        assertTrue(html.contains('<span class="guid">urn:lsid:1</span>'))
        assertTrue(html.contains('<strong>Dacelo novaeguineae : Laughing Kookaburra</strong> <span class="badge">matched taxon</span>'))
        // The '&' in the description must come out as &amp;.
        assertTrue(html.contains('<p>Loud &amp; brown</p>'))
    }

    @Test
    void showsTheScientificNameAloneAndLeavesOutWhatIsNotSet() {
        // An empty commonName counts as unset, so no ' : ' separator follows the scientific name.
        def html = render([scientificName: 'Dacelo novaeguineae', commonName: ''])
        assertTrue(html.contains('<strong>Dacelo novaeguineae</strong>'))
        assertFalse(html.contains('taxon-concept-id') || html.contains('matched taxon') || html.contains('answer-description'))
    }
}

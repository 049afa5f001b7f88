/*
 * Renders an HTML fragment for an identification answer from the answerProperties model map: an
 * optional taxon concept ID block, a name label, then an optional description. Fixed markup parts
 * are printed between expression values, and those values are HTML-encoded per EXPRESSION_CODEC.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

public class gsp_taxonOverflow_question_questionType_identificationIssue_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/question/questionType/_identificationIssue.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
if(true && (answerProperties.taxonConceptID)) {
printHtmlPart(0)
expressionOut.print(answerProperties.taxonConceptID)
printHtmlPart(1)
}
printHtmlPart(2)
// If both names are set, the label reads "scientificName : commonName"; otherwise only the
// scientific name is printed.
expressionOut.print((answerProperties.commonName && answerProperties.scientificName) ? "${answerProperties.scientificName} : ${answerProperties.commonName}" : "${answerProperties.scientificName}")
printHtmlPart(3)
// Groovy truth applies, so a null, empty or zero ID skips this part.
if(true && (answerProperties.taxonConceptID)) {
printHtmlPart(4)
}
printHtmlPart(5)
if(true && (answerProperties.description)) {
printHtmlPart(6)
expressionOut.print(answerProperties.description)
printHtmlPart(7)
}
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1431307204000L
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "html"
public static final String TAGLIB_CODEC = "none"
}

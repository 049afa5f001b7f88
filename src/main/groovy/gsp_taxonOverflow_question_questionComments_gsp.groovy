/*
 * Renders a comments block for one question inside an aa:zone with id commentsZone: an add-comment
 * form followed by the list of existing comments. A page flag, disableAddCommentForm, is set first
 * and then read by the form markup, so the g:set calls must run before the form body. Static HTML
 * is printed by part index, with dynamic values written between those parts.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_taxonOverflow_question_questionComments_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/question/_questionComments.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
// The form starts disabled; the nested block enables it only if to:ifUserIsLoggedIn renders its
// body.
invokeTag('set','g',7,['var':("disableAddCommentForm"),'value':(true)],-1)
printHtmlPart(1)
createTagBody(2, {->
printHtmlPart(2)
invokeTag('set','g',9,['var':("disableAddCommentForm"),'value':(false)],-1)
printHtmlPart(1)
})
invokeTag('ifUserIsLoggedIn','to',10,[:],2)
printHtmlPart(1)
createTagBody(2, {->
printHtmlPart(2)
invokeTag('hiddenField','g',12,['name':("userId"),'value':(to.currentUserId())],-1)
printHtmlPart(2)
invokeTag('hiddenField','g',13,['name':("questionId"),'value':(question.id)],-1)
printHtmlPart(3)
invokeTag('textArea','g',23,['name':("comment"),'class':("form-control"),'rows':("4"),'placeholder':("Enter your comments or questions")],-1)
printHtmlPart(4)
if(true && (disableAddCommentForm)) {
printHtmlPart(5)
}
printHtmlPart(6)
// One flag drives both the optional parts and this disabled attribute, so they stay consistent.
expressionOut.print(disableAddCommentForm ? 'disabled="disabled"' : '')
printHtmlPart(7)
if(true && (disableAddCommentForm)) {
printHtmlPart(8)
}
printHtmlPart(9)
})
invokeTag('form','g',37,['name':("addCommentForm"),'controller':("webService"),'action':("addQuestionComment"),'class':("form-horizontal padding-bottom-1")],2)
printHtmlPart(10)
expressionOut.print(g.createLink(controller: 'question', action: 'questionComments', id: question.id))
printHtmlPart(11)
// By Groovy truth, a null or empty comments collection prints the placeholder part, and the loop
// below then prints nothing.
if(true && (!question.comments)) {
printHtmlPart(12)
}
printHtmlPart(13)
for( questionComment in (question.comments) ) {
printHtmlPart(14)
expressionOut.print(questionComment.comment)
printHtmlPart(15)
invokeTag('display','prettytime',51,['date':(questionComment.dateCreated)],-1)
printHtmlPart(16)
invokeTag('userDisplayName','to',51,['user':(questionComment.user)],-1)
printHtmlPart(17)
// The delete URL and comment id are printed only when to:ifCanEditComment renders this body for
// the current comment.
createTagBody(3, {->
printHtmlPart(18)
expressionOut.print(g.createLink(controller: 'webService', action:'deleteQuestionComment'))
printHtmlPart(19)
expressionOut.print(questionComment.id)
printHtmlPart(20)
})
invokeTag('ifCanEditComment','to',58,['comment':(questionComment)],3)
printHtmlPart(21)
}
printHtmlPart(22)
expressionOut.print(to.currentUserId())
printHtmlPart(23)
})
invokeTag('zone','aa',1,['id':("commentsZone")],1)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1431307204000L
/**
 * Expressions written through expressionOut are HTML-encoded, while static parts are printed
 * unchanged.
 */
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "html"
public static final String TAGLIB_CODEC = "none"
}

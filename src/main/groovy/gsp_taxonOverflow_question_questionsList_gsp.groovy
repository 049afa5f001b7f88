/*
 * Renders the questions list as HTML inside an `aa:zone` tag with id `questionsListZone`. Each
 * entry in `questions` gets one block. For each one, `g:set` first stores page variables: the view
 * link, image info, accepted answer and occurrence data. Static HTML parts are then interleaved
 * with encoded values: type label, asker, creation time, tags with follow controls, first image,
 * and view, answer and vote counts. The body closure is only defined at first and runs when the
 * zone tag invokes it, so all list markup is written inside the zone. `questions`, `imageInfoMap`,
 * `acceptedAnswers`, `occurrenceData` and `tagsFollowing` come from the page's binding.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

public class gsp_taxonOverflow_question_questionsList_gsp extends GroovyPage {
    public static final Map JSP_TAGS = new HashMap()
    public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
    public static final long LAST_MODIFIED = 1431307204000L
    /**
     * Values printed through `expressionOut` are HTML-encoded, while static parts are written
     * unencoded because `STATIC_CODEC` is 'none'.
     */
    public static final String EXPRESSION_CODEC = 'html'
    public static final String STATIC_CODEC = 'none'
    public static final String OUT_CODEC = 'html'
    public static final String TAGLIB_CODEC = 'none'

    public String getGroovyPageFileName() {
        '/WEB-INF/grails-app/views/question/_questionsList.gsp'
    }

    @Override
    protected void init() {
        this.jspTags = JSP_TAGS
    }

    @Override
    public Object run() {
        Writer out = getOut()
        Writer expressionOut = getExpressionOut()
        registerSitemeshPreprocessMode()
        // Body 1 is not run here; it runs when the zone tag below invokes it.
        createTagBody(1, {->
            printHtmlPart(0)
            int i = 0
            for (question in (questions)) {
                printHtmlPart(1)
                invokeTag('set','g',3,['var':("questionUrl"),'value':(createLink(controller: 'question', action:'view', id:question.id))],-1)
                printHtmlPart(1)
                invokeTag('set','g',4,['var':("imageInfo"),'value':(imageInfoMap[question.occurrenceId])],-1)
                printHtmlPart(1)
                invokeTag('set','g',5,['var':("acceptedAnswer"),'value':(acceptedAnswers[question])],-1)
                printHtmlPart(1)
                invokeTag('set','g',6,['var':("occurrence"),'value':(occurrenceData[question.occurrenceId])],-1)
                printHtmlPart(2)
                expressionOut.print(question.id)
                printHtmlPart(3)
                expressionOut.print(questionUrl)
                printHtmlPart(4)
                expressionOut.print(question.questionType.label)
                printHtmlPart(5)
                expressionOut.print(question.id)
                printHtmlPart(6)
                invokeTag('set','g',16,['var':("askedBy"),'value':(to.userDisplayName(user:question.user))],-1)
                printHtmlPart(7)
                // Overwrites the display name with a fallback whenever it is Groovy-false, so a
                // null or empty name both become 'user not identified'.
                invokeTag('set','g',17,['var':("askedBy"),'value':(askedBy?:'user not identified')],-1)
                printHtmlPart(7)
                invokeTag('display','prettytime',18,['date':(question.dateCreated)],-1)
                printHtmlPart(8)
                expressionOut.print(askedBy)
                printHtmlPart(9)
                // The tag section is emitted only for a question with at least one tag.
                if(true && (question.tags && question.tags.size() > 0)) {
                    printHtmlPart(10)
                    // Following defaults to disabled, and body 4 flips it to false only when
                    // `ifUserIsLoggedIn` renders its body. This must come before the tag loop,
                    // which reads the flag.
                    invokeTag('set','g',23,['var':("disableTagFollow"),'value':(true)],-1)
                    printHtmlPart(11)
                    // Following tags is only enabled for logged-in users
                    createTagBody(4, {->
                        printHtmlPart(12)
                        invokeTag('set','g',25,['var':("disableTagFollow"),'value':(false)],-1)
                        printHtmlPart(11)
                    })
                    invokeTag('ifUserIsLoggedIn','to',26,[:],4)
                    printHtmlPart(11)
                    for (tag in (question.tags)) {
                        printHtmlPart(12)
                        invokeTag('set','g',28,['var':("isFollowingTag"),'value':(tagsFollowing?.contains(tag.tag))],-1)
                        printHtmlPart(13)
                        expressionOut.print(tag.tag)
                        printHtmlPart(14)
                        // The `follow-tag` class is emitted only when following is enabled;
                        // otherwise an empty string is printed.
                        expressionOut.print(disableTagFollow?'':'follow-tag')
                        printHtmlPart(15)
                        // The link, icon and label all follow the current state. If
                        // `tagsFollowing` contains 'birds', the link goes to `unfollowTag` with
                        // tag=birds, with `fa-star` and 'Following'. A null `tagsFollowing` yields
                        // null, so it shows `followTag`.
                        expressionOut.print(g.createLink(controller:'webService',action:isFollowingTag?'unfollowTag':'followTag', params: [tag:tag.tag]))
                        printHtmlPart(16)
                        expressionOut.print(isFollowingTag?'fa-star':'fa-star-o')
                        printHtmlPart(17)
                        expressionOut.print(isFollowingTag?'Following':'Follow')
                        printHtmlPart(18)
                        expressionOut.print(tag.tag)
                        printHtmlPart(19)
                    }
                    printHtmlPart(20)
                }
                printHtmlPart(21)
                // Shown only when `imageUrls` is non-null and non-empty; it prints the first URL
                // and the total image count.
                if(true && (occurrence.imageUrls)) {
                    printHtmlPart(22)
                    expressionOut.print(questionUrl)
                    printHtmlPart(23)
                    expressionOut.print(occurrence.imageUrls[0])
                    printHtmlPart(24)
                    expressionOut.print(occurrence.imageUrls.size())
                    printHtmlPart(25)
                }
                printHtmlPart(26)
                expressionOut.print(question.views?.size())
                printHtmlPart(27)
                expressionOut.print(questionUrl)
                printHtmlPart(28)
                expressionOut.print(acceptedAnswer?'accepted':'')
                printHtmlPart(29)
                expressionOut.print(question.answers?.size())
                printHtmlPart(27)
                expressionOut.print(questionUrl)
                printHtmlPart(30)
                // Sums vote counts across answers. Answers with 2, 0 and 3 votes print 5, and a
                // question with no answers prints 0 rather than a null sum.
                expressionOut.print(question.answers?.size()>0 ? question.answers?.collect({it.votes?.size()}).sum() : 0)
                printHtmlPart(27)
                expressionOut.print(questionUrl)
                printHtmlPart(31)
                i++
            }
            printHtmlPart(32)
        })
        // Invokes body 1 inside the zone element, which produces the entire list.
        invokeTag('zone','aa',81,['id':("questionsListZone")],1)
        printHtmlPart(33)
    }
}

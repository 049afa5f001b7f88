/*
 * Renders the page for one question and its occurrence, split into Sitemesh-captured meta, title,
 * head and body pieces that the "main" layout then wraps. Static HTML is written by index through
 * printHtmlPart, while dynamic values go through expressionOut. The head script gets the
 * occurrence's image ids plus follow and unfollow web-service links with the question id and
 * current user id. The body holds the breadcrumb, an activity summary, an optional user switcher,
 * zones for following, media, map and tags, the question details, and answer and comment tabs. It
 * reads the question, occurrence and grailsApplication values and calls the "to" tag library.
 */
import au.org.ala.taxonoverflow.OccurrenceHelper

class gsp_taxonOverflow_questionview_gsp extends org.codehaus.groovy.grails.web.pages.GroovyPage {
	public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/question/view.gsp" }
	public Object run() {
		Writer out = getOut()
		Writer expressionOut = getExpressionOut()
		registerSitemeshPreprocessMode()
		printHtmlPart(0)
		// Each closure passed to createTagBody holds a tag's body, and the invokeTag call after it
		// consumes that body by the same number, so the body must be registered before the tag
		// that uses it.
		createTagBody(1, {->
			printHtmlPart(1)
			invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':("main")],-1)
			printHtmlPart(1)
			createTagBody(2, {->
				createTagBody(3, {->
					printHtmlPart(2)
					expressionOut.print(question.id)
					printHtmlPart(3)
				})
				invokeTag('captureTitle','sitemesh',5,[:],3)
			})
			invokeTag('wrapTitleTag','sitemesh',5,[:],2)
			printHtmlPart(1)
			createTagBody(2, {->
				printHtmlPart(4)
				expressionOut.print(resource(plugin: 'images-client-plugin', dir:'js/leaflet/images'))
				printHtmlPart(5)
				// Writes one script fragment per occurrence image id; an empty list writes none.
				for( imageId in (occurrence.imageIds) ) {
					printHtmlPart(6)
					expressionOut.print(imageId)
					printHtmlPart(7)
				}
				printHtmlPart(8)
				expressionOut.print(g.createLink(uri: '/ws/question/follow'))
				printHtmlPart(9)
				expressionOut.print(question.id)
				printHtmlPart(9)
				// The follow and unfollow links carry the same question id and current user id, so
				// the two actions act on the same pair.
				expressionOut.print(to.currentUserId())
				printHtmlPart(10)
				expressionOut.print(g.createLink(uri: '/ws/question/unfollow'))
				printHtmlPart(9)
				expressionOut.print(question.id)
				printHtmlPart(9)
				expressionOut.print(to.currentUserId())
				printHtmlPart(11)
			})
			invokeTag('script','r',23,[:],2)
			printHtmlPart(1)
			invokeTag('require','r',24,['modules':("taxonoverflow-view")],-1)
			printHtmlPart(12)
		})
		invokeTag('captureHead','sitemesh',25,[:],1)
		printHtmlPart(12)
		createTagBody(1, {->
			printHtmlPart(13)
			expressionOut.print(g.createLink(controller: 'question', action:'list'))
			printHtmlPart(14)
			expressionOut.print(question.questionType.label)
			printHtmlPart(15)
			expressionOut.print(question.id)
			printHtmlPart(16)
			invokeTag('render','g',37,['template':("activitySummary")],-1)
			printHtmlPart(17)
			expressionOut.print(question.questionType.label)
			printHtmlPart(15)
			expressionOut.print(question.id)
			printHtmlPart(18)
			createTagBody(2, {->
				printHtmlPart(19)
				expressionOut.print(to.currentUserDisplayName())
				printHtmlPart(20)
				// The testUsers setting is a comma-separated string, and each entry becomes one
				// switchUserLink. The whole block is passed as the body of canShowUserSwitch.
				for( testUser in (grailsApplication.config.testUsers.split(',')) ) {
					printHtmlPart(21)
					invokeTag('switchUserLink','to',55,['email':(testUser)],-1)
					printHtmlPart(22)
				}
				printHtmlPart(23)
			})
			invokeTag('canShowUserSwitch','to',62,[:],2)
			printHtmlPart(24)
			createTagBody(2, {->
				printHtmlPart(25)
				invokeTag('include','g',89,['action':("followingFragment"),'id':(question.id)],-1)
				printHtmlPart(26)
			})
			invokeTag('zone','aa',90,['id':("followingZone")],2)
			printHtmlPart(27)
			// g:set stores the occurrence coordinates as the page variable coordinates, which the
			// following conditions read by name.
			invokeTag('set','g',92,['var':("coordinates"),'value':(OccurrenceHelper.getCoordinates(occurrence))],-1)
			printHtmlPart(26)
			// The media section appears when there are images or coordinates. The thumbnail strip
			// appears only for more than one image, so a single image gets none.
			if(occurrence.imageIds || coordinates) {
				printHtmlPart(28)
				if(occurrence.imageIds) {
					printHtmlPart(29)
				}
				printHtmlPart(30)
				if(occurrence.imageIds?.size() > 1) {
					printHtmlPart(31)
					for( imageId in (occurrence.imageIds) ) {
						printHtmlPart(32)
						expressionOut.print(imageId)
						printHtmlPart(33)
						expressionOut.print(imageId)
						printHtmlPart(34)
					}
					printHtmlPart(35)
				}
				printHtmlPart(36)
				if(coordinates) {
					printHtmlPart(37)
					createClosureForHtmlPart(30, 4)
					// The map zone loads its content from the mapFragment action for this
					// question.
					invokeTag('zone','aa',113,['id':("mapzone"),'fragmentUrl':(g.createLink(action: 'mapFragment', id: question.id))],4)
					printHtmlPart(36)
				}
				printHtmlPart(26)
			}
			printHtmlPart(38)
			createTagBody(2, {->
				printHtmlPart(30)
				invokeTag('render','g',120,['template':("tagsFragment"),'model':([question: question])],-1)
				printHtmlPart(25)
			})
			invokeTag('zone','aa',121,['id':("tagsZone")],2)
			printHtmlPart(39)
			expressionOut.print(g.createLink(action: 'questionTagsFragment', id: question.id))
			printHtmlPart(40)
			invokeTag('render','g',125,['template':("questionDetails"),'model':([question: question, occurrence: occurrence])],-1)
			printHtmlPart(41)
			// With Groovy truth, an empty or null answers collection counts as false. The paired
			// expressions make the answers tab active when answers exist and the comments tab
			// active otherwise, so only one tab is active at a time.
			expressionOut.print(question.answers ? 'active':'')
			printHtmlPart(42)
			expressionOut.print(!question.answers ? 'active':'')
			printHtmlPart(43)
			expressionOut.print(question.answers ? 'active':'')
			printHtmlPart(44)
			invokeTag('include','g',139,['action':("answers"),'id':(question.id)],-1)
			printHtmlPart(45)
			expressionOut.print(!question.answers ? 'active':'')
			printHtmlPart(46)
			invokeTag('include','g',143,['action':("questionComments"),'id':(question.id)],-1)
			printHtmlPart(47)
		})
		invokeTag('captureBody','sitemesh',151,[:],1)
		printHtmlPart(48)
	}
	public static final Map JSP_TAGS = new HashMap()
	protected void init() {
		this.jspTags = JSP_TAGS
	}
	public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
	public static final long LAST_MODIFIED = 1431307204000L
	/**
	 * The html codec escapes values written through expressionOut, while static parts use no
	 * codec.
	 */
	public static final String EXPRESSION_CODEC = 'html'
	public static final String STATIC_CODEC = 'none'
	public static final String OUT_CODEC = 'html'
	public static final String TAGLIB_CODEC = 'none'
}

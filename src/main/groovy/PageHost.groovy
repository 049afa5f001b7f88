/*
 * The example host: does the web application's part for one page and no more. It sets up Grails' GSP runtime
 * (application with its settings, tag libraries, page and template lookup), signs in the given user (a sign-in
 * stand-in: the user is left in the request), renders the named page with the model an input Groovy script
 * evaluates to, and prints the HTML.
 *
 * Usage: PageHost [--user userId:displayName] <page, e.g. question/view> <model.groovy>
 */
import au.org.ala.taxonoverflow.TaxonOverflowTagLib
import grails.spring.BeanBuilder
import grails.web.CamelCaseUrlConverter
import org.codehaus.groovy.grails.commons.DefaultGrailsApplication
import org.codehaus.groovy.grails.plugins.codecs.DefaultCodecLookup
import org.codehaus.groovy.grails.plugins.codecs.HTMLCodec
import org.codehaus.groovy.grails.plugins.support.aware.GrailsApplicationAwareBeanPostProcessor
import org.codehaus.groovy.grails.plugins.web.ServletsGrailsPluginSupport
import org.codehaus.groovy.grails.plugins.web.taglib.ApplicationTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.FormTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.RenderTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.SitemeshTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.UrlMappingTagLib
import org.codehaus.groovy.grails.web.mapping.DefaultLinkGenerator
import org.codehaus.groovy.grails.web.mapping.DefaultUrlMappingEvaluator
import org.codehaus.groovy.grails.web.mapping.DefaultUrlMappingsHolder
import org.codehaus.groovy.grails.web.pages.GroovyPagesTemplateEngine
import org.codehaus.groovy.grails.web.pages.GroovyPagesTemplateRenderer
import org.codehaus.groovy.grails.web.pages.TagLibraryLookup
import org.codehaus.groovy.grails.web.pages.discovery.CachingGrailsConventionGroovyPageLocator
import org.codehaus.groovy.grails.web.servlet.mvc.GrailsWebRequest
import org.springframework.context.annotation.AnnotationConfigUtils
import org.springframework.mock.web.MockHttpServletRequest
import org.springframework.mock.web.MockHttpServletResponse
import org.springframework.mock.web.MockServletContext
import org.springframework.web.context.WebApplicationContext
import org.springframework.web.context.request.RequestContextHolder
import org.springframework.web.context.support.GenericWebApplicationContext
import stubs.AjaxAnywhereTagLib
import stubs.PrettyTimeTagLib
import stubs.ResourcesTagLib

/**
 * The constructor builds the GSP runtime once, and render can then be called repeatedly. Each call
 * binds its own mock request to the thread while rendering and unbinds it afterwards.
 */
class PageHost {
    /**
     * Each class here is handed to the Grails application as an artefact. Each is also registered
     * below as a Spring bean named by its fully qualified class name and autowired by name.
     */
    static final List<Class> TAG_LIBRARIES = [ApplicationTagLib, FormTagLib, UrlMappingTagLib, RenderTagLib,
        SitemeshTagLib, TaxonOverflowTagLib, AjaxAnywhereTagLib, ResourcesTagLib, PrettyTimeTagLib]

    /**
     * This is the web application context the constructor builds and refreshes. render fetches the
     * page locator and the template engine from it.
     */
    final GenericWebApplicationContext context

    PageHost() {
        def servletContext = new MockServletContext()
        // HTMLCodec goes in with the tag libraries so that encodeAsHTML, which the tag libraries
        // call, is available.
        def application = new DefaultGrailsApplication((TAG_LIBRARIES + HTMLCodec) as Class[], PageHost.classLoader)
        def settings = new Properties()
        // The settings come from taxonoverflow.properties on the classpath. ConfigSlurper turns
        // its dotted keys into nested config, which tags such as canShowUserSwitch read.
        PageHost.getResourceAsStream('/taxonoverflow.properties').withStream { settings.load(it) }
        application.config = new ConfigSlurper().parse(settings)
        application.initialise()
        ServletsGrailsPluginSupport.enhanceServletApi(application.config)
        context = new GenericWebApplicationContext(servletContext)
        AnnotationConfigUtils.registerAnnotationConfigProcessors(context)
        // grailsApplication is registered before the bean definitions so that name-based
        // autowiring and the aware post-processor below can find it.
        context.beanFactory.registerSingleton('grailsApplication', application)
        // This single catch-all mapping makes createLink(controller: 'question', action: 'list')
        // give /question/list, and an id give /question/mapFragment/12.
        def urlMappings = new DefaultUrlMappingEvaluator(servletContext).evaluateMappings {
            "/$controller/$action?/$id?"()
        }
        def viewClasses = new Properties()
        // views.properties maps GSP paths to precompiled page classes, and the locator is given it
        // as its precompiled page map.
        PageHost.getResourceAsStream('/gsp/views.properties').withStream { viewClasses.load(it) }
        def beans = new BeanBuilder()
        beans.beans {
            grailsApplicationAwarePostProcessor(GrailsApplicationAwareBeanPostProcessor, application)
            codecLookup(DefaultCodecLookup)
            grailsUrlConverter(CamelCaseUrlConverter)
            grailsUrlMappingsHolder(DefaultUrlMappingsHolder, urlMappings)
            // With an empty context path, the generated links are root-relative paths with no
            // context prefix, such as /user/switchUser?email=....
            grailsLinkGenerator(DefaultLinkGenerator, 'http://localhost:8080', '')
            gspTagLibraryLookup(TagLibraryLookup)
            groovyPageLocator(CachingGrailsConventionGroovyPageLocator) {
                precompiledGspMap = viewClasses
            }
            groovyPagesTemplateEngine(GroovyPagesTemplateEngine) {
                groovyPageLocator = ref('groovyPageLocator')
                tagLibraryLookup = ref('gspTagLibraryLookup')
            }
            // Autowiring by name gives the renderer its collaborators from the beans of matching
            // names defined above.
            groovyPagesTemplateRenderer(GroovyPagesTemplateRenderer) { bean ->
                bean.autowire = 'byName'
            }
            for (tagLibrary in TAG_LIBRARIES) {
                "${tagLibrary.name}"(tagLibrary) { bean ->
                    bean.autowire = 'byName'
                }
            }
        }
        // Beans are created only on refresh. After that, the context is attached to the
        // application and to the servlet context, so that Grails code which looks up the root
        // context finds this one.
        beans.registerBeans(context)
        context.refresh()
        application.mainContext = context
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context)
    }

    /** Renders the page (such as 'question/view') with the model; user is [userId:, displayName:], or null when signed out. */
    String render(String page, Map model, Map user) {
        // Page names map to '/<page>.gsp', so 'question/view' looks up '/question/view.gsp'. A
        // null result becomes IllegalArgumentException, which main reports and PageHostTest
        // expects.
        def source = context.getBean('groovyPageLocator').findPage("/${page}.gsp")
        if (!source) throw new IllegalArgumentException("no page named '$page'")
        def request = new MockHttpServletRequest(context.servletContext)
        // TaxonOverflowTagLib reads the signed-in user from the 'currentUser' attribute. A null
        // user leaves the request signed out.
        request.setAttribute('currentUser', user)
        def webRequest = new GrailsWebRequest(request, new MockHttpServletResponse(), context.servletContext, context)
        // The controller name is the first path segment, for example 'question' from
        // 'question/view'. Links made without a controller fall back to it.
        webRequest.controllerName = page.tokenize('/')[0]
        // Tag libraries reach the request through this thread binding. The finally block clears
        // the binding even when rendering throws, so a later render on the same thread starts
        // clean.
        RequestContextHolder.requestAttributes = webRequest
        try {
            def html = new StringWriter()
            // The template is built from the located source and bound to the model, and the whole
            // output is written into the string writer.
            context.getBean(GroovyPagesTemplateEngine).createTemplate(source).make(model).writeTo(html)
            html.toString()
        } finally {
            RequestContextHolder.resetRequestAttributes()
        }
    }

    static void main(String[] args) {
        def user = null
        // --user must come first and be followed by a value. The split happens at the first colon
        // only, so '7:Jane: Doe' keeps 'Jane: Doe' as the display name, and a value with no colon
        // leaves displayName null.
        if (args.length > 1 && args[0] == '--user') {
            def (userId, displayName) = args[1].split(':', 2)
            user = [userId: userId, displayName: displayName]
            args = args.drop(2)
        }
        try {
            // The usage check sits inside the try block, so a bad argument count exits with status
            // 1, just as an unknown page does.
            if (args.length != 2) throw new IllegalArgumentException('usage: PageHost [--user userId:displayName] <page> <model.groovy>')
            def input = new File(args[1])
            // input.file is true only for an existing regular file.
            if (!input.file) throw new FileNotFoundException("no input file '${args[1]}'")
            // The model is whatever the script's last expression evaluates to, run in a fresh
            // GroovyShell.
            print new PageHost().render(args[0], new GroovyShell().evaluate(input), user)
        } catch (IllegalArgumentException | FileNotFoundException e) {
            // Only the two caught exception types end up here. They print just their message and
            // exit with status 1, while other exceptions propagate.
            System.err.println(e.message)
            System.exit(1)
        }
    }
}

// Stand-in for the resources Grails plugin's r tags, which no registry serves: only script and require, which the pages call.
package stubs

import grails.gsp.TagLib

@TagLib
class ResourcesTagLib {
    static namespace = 'r'

    /** Writes the body as an inline script. */
    def script = { attrs, body ->
        out << '<script type="text/javascript">' << body() << '</script>'
    }

    /** Declares the modules the page needs, in the request attribute 'resourceModules', for a layout to load. */
    def require = { attrs ->
        request.setAttribute('resourceModules', (request.getAttribute('resourceModules') ?: []) + attrs.modules)
    }
}

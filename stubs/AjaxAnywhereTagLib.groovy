// Stand-in for the ajaxanywhere Grails plugin's aa tags, which no registry serves: only the zone tag the pages call.
package stubs

import grails.gsp.TagLib

@TagLib
class AjaxAnywhereTagLib {
    static namespace = 'aa'

    /** Writes the body inside an element with the given id, carrying fragmentUrl (where the zone reloads from) when given. */
    def zone = { attrs, body ->
        out << '<div id="' << attrs.id.encodeAsHTML() << '"'
        if (attrs.fragmentUrl) out << ' data-fragment-url="' << attrs.fragmentUrl.encodeAsHTML() << '"'
        out << '>' << body() << '</div>'
    }
}

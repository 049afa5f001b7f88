// Stand-in for the prettytime Grails plugin's display tag, which no registry serves; it hands on to the
// org.ocpsoft.prettytime library.
package stubs

import grails.gsp.TagLib
import org.ocpsoft.prettytime.PrettyTime

@TagLib
class PrettyTimeTagLib {
    static namespace = 'prettytime'

    /** Writes the date as time relative to now, such as "3 days ago". */
    def display = { attrs ->
        if (attrs.date) out << new PrettyTime(request.locale).format(attrs.date as Date)
    }
}

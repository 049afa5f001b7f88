package au.org.ala.taxonoverflow

import grails.gsp.TagLib

/**
 * Tags about users. The signed-in user is the map [userId:, displayName:] that sign-in leaves in the request
 * attribute 'currentUser' (none when signed out); other users are maps of the same shape.
 */
@TagLib
class TaxonOverflowTagLib {
    static namespace = 'to'

    def currentUserId = { attrs ->
        out << (request.getAttribute('currentUser')?.userId ?: '').encodeAsHTML()
    }

    def currentUserDisplayName = { attrs ->
        out << (request.getAttribute('currentUser')?.displayName ?: '').encodeAsHTML()
    }

    def ifUserIsLoggedIn = { attrs, body ->
        if (request.getAttribute('currentUser')) out << body()
    }

    def userDisplayName = { attrs ->
        out << (attrs.user?.displayName ?: '').encodeAsHTML()
    }

    def ifCanEditComment = { attrs, body ->
        def userId = request.getAttribute('currentUser')?.userId
        if (userId && userId == attrs.comment?.user?.userId) out << body()
    }

    def canShowUserSwitch = { attrs, body ->
        if (grailsApplication.config.testUsers) out << body()
    }

    def switchUserLink = { attrs ->
        out << '<a href="' << g.createLink(controller: 'user', action: 'switchUser', params: [email: attrs.email])
        out << '">' << attrs.email.encodeAsHTML() << '</a>'
    }
}

package au.org.ala.taxonoverflow

/**
 * Reads values out of an occurrence record (a map of its Darwin Core fields).
 */
class OccurrenceHelper {

    /**
     * The occurrence's coordinates as [latitude, longitude], or null when it lacks either.
     */
    static List getCoordinates(occurrence) {
        def latitude = occurrence?.decimalLatitude
        def longitude = occurrence?.decimalLongitude
        (latitude != null && longitude != null) ? [latitude, longitude] : null
    }
}

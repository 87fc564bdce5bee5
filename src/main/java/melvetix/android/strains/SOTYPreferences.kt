/*
 * Declares two read-write values, a year string and a confetti count.
 */
package melvetix.android.strains

interface SOTYPreferences {

    var currentYear: String
    var autoConfettiCount: Int
}

/*
 * Declares copy-style setters for profile fields; each returns a ProfileUpdatable, so calls can
 * chain.
 */
package melvetix.mobile.models.user

import kotlinx.datetime.LocalDate

interface ProfileUpdatable {
    fun withEmail(email: String): ProfileUpdatable

    fun withName(name: String): ProfileUpdatable

    fun withPhoneNumber(phoneNumber: String): ProfileUpdatable

    fun withPreferredName(preferredName: String): ProfileUpdatable

    /**
     * Unlike the other setters, this one accepts null.
     */
    fun withDateOfBirth(dateOfBirth: LocalDate?): ProfileUpdatable
}

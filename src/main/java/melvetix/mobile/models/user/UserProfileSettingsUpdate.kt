/*
 * Holds a serializable partial profile update in which every field defaults to null; each
 * with-method returns a copy with one field replaced and leaves the receiver unchanged, so calls
 * can be chained.
 */
package melvetix.mobile.models.user

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileSettingsUpdate(
    val dateOfBirth: LocalDate? = null,
    val email: String? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val preferredName: String? = null,
) : ProfileUpdatable {

    /**
     * This is the only setter that takes null, so a copy can have its date of birth reset to null;
     * the string setters need non-null values.
     */
    override fun withDateOfBirth(value: LocalDate?) = copy(dateOfBirth = value)

    override fun withPhoneNumber(value: String) = copy(phoneNumber = value)

    override fun withEmail(value: String) = copy(email = value)

    override fun withName(value: String) = copy(name = value)

    override fun withPreferredName(value: String) = copy(preferredName = value)
}

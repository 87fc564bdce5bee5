/*
 * Holds one strain attribute as nullable serializable fields with value semantics: equals and
 * hashCode both cover all five fields, so equal objects hash alike, and toString prints each
 * field.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
/**
 * Data transfer object representing a serialized strain attribute.
 */
class StrainAttributeDTO {
    val name: String? = null
    val icon: String? = null
    val votes: Long? = null
    val score: Float? = null
    val description: String? = null

    /**
     * Identity short-circuits; otherwise only another StrainAttributeDTO whose every field
     * matches, null matching null, is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrainAttributeDTO) return false

        if (name != other.name) return false
        if (icon != other.icon) return false
        if (votes != other.votes) return false
        if (score != other.score) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each later step multiplies by 31; name hash 97 alone gives
        // 97*31^4 = 89581537.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (votes?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StrainAttributeDTO(name=$name, icon=$icon, votes=$votes, score=$score, description=$description)"
    }
}

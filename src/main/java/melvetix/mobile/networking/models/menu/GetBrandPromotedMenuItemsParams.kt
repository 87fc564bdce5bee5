/*
 * Carries the filters, sorters, query, boost and menu type for a brand-promoted items request,
 * with value-based equality and hashing.
 */
package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuType

class GetBrandPromotedMenuItemsParams(
    val filters: List<*>,
    val sorters: List<*>,
    val query: String,
    val boost: MenuBoost?,
    val menuType: MenuType?
) {
    /**
     * Compares all five fields. The list fields use List equality, which goes element by element,
     * so two different list types holding the same elements match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetBrandPromotedMenuItemsParams) return false

        if (filters != other.filters) return false
        if (sorters != other.sorters) return false
        if (query != other.query) return false
        if (boost != other.boost) return false
        if (menuType != other.menuType) return false

        return true
    }

    /**
     * Folds the field hashes together with the factor 31. A null boost or menuType adds 0, so
     * params that are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = filters.hashCode()
        result = 31 * result + sorters.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + (boost?.hashCode() ?: 0)
        result = 31 * result + (menuType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetBrandPromotedMenuItemsParams(filters=$filters, sorters=$sorters, query=$query, boost=$boost, menuType=$menuType)"
    }
}

/*
 * Maps filter group kinds to wire strings. parse ignores case, so "Tile_Group" gives TILE, and
 * unknown strings give null.
 */
package melvetix.mobile.models

enum class FilterGroupType(val value: String) {

  CHECKBOX("checkbox_group"),
  TILE("tile_group"),
  TOGGLE("toggle"),
  RADIOGROUP("radio_group");

  companion object {
    fun parse(value: String): FilterGroupType? =
      values().firstOrNull { it.value.equals(value, ignoreCase = true) }
  }
}

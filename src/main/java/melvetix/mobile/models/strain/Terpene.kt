/*
 * Terpenes with lowercase strings; parse lowercases its input, so "Myrcene" gives MYRCENE, and
 * unknown names give null.
 */
package melvetix.mobile.models.strain

enum class Terpene(val value: String) {
  CARYOPHYLLENE("caryophyllene"),
  HUMULENE("humulene"),
  LIMONENE("limonene"),
  LINALOOL("linalool"),
  MYRCENE("myrcene"),
  OCIMENE("ocimene"),
  PINENE("pinene"),
  TERPINOLENE("terpinolene");

  companion object {
    fun parse(value: String): Terpene? = entries.find { it.value == value.lowercase() }
  }
}

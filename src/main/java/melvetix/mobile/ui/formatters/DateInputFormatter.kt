/*
 * Formats dates as they are typed by comparing each new text with the text returned last time: a
 * longer text means typing, a shorter or same-length one means deleting. While typing, a '/' is
 * appended at length 2 or 5, or moved before a digit that landed at position 3 or 6. While
 * deleting, the text is fixed up at length 3 or 6.
 */
package melvetix.mobile.ui.formatters

/**
 *  Inserts '/' separators while a date is typed, giving the form
 *
 *      "xx/xx/xxxx"
 *
 */
internal class DateInputFormatter {

    /**
     * Holds the formatted text from the last call, so onChange must receive every edit in order.
     */
    private var currentText: String = ""
    private var previousText: String = ""

    fun onChange(currentText: String): String {
        previousText = this.currentText
        this.currentText = currentText

        // Returning early keeps an unchanged input from getting a second separator.
        if (currentText == previousText) return this.currentText

        if (this.currentText.length > previousText.length) {
            // Example: "1" then "12" gives "12/", and the next input "12/3" has length 4, so it is
            // left alone.
            if (this.currentText.length == 2 || this.currentText.length == 5) {
                this.currentText = "${this.currentText}/"
            }
            // Example: "123" becomes "12/3", so the separator is inserted before the digit.
            if (this.currentText.length == 3 || this.currentText.length == 6) {
                if (this.currentText.last() != '/') {
                    val dateCharacter = this.currentText.last()
                    this.currentText = this.currentText.dropLast(1)
                    this.currentText = "${this.currentText}/$dateCharacter"
                }
            }
        } else {
            // user is deleting characters.
            if (this.currentText.length == 3 || this.currentText.length == 6) {
                val lastChar = this.currentText.last()
                // Example: "12/3" trimmed to "12/" loses its trailing slash and becomes "12",
                // while "123" becomes "12/".
                if (lastChar != '/') {
                    this.currentText = this.currentText.dropLast(1)
                    this.currentText = "${this.currentText}/"
                } else {
                    this.currentText = this.currentText.dropLast(1)
                }
            }
        }

        return this.currentText
    }
}

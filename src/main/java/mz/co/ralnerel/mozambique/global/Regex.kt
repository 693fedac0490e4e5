package mz.co.ralnerel.mozambique.global

/**
 * Field rules: a mobile number of 9 to 13 digits, a password of at least 6 characters and a PIN of
 * 4 to 6 digits.
 */
enum class Regex(val pattern: String) {
    MOBILE("^\\+?[0-9]{9,13}$"),
    PASSWORD("^.{6,}$"),
    PIN("^[0-9]{4,6}$")
}

package scan

/** The scan and recognition features; code is what ModeHolder stores. */
enum class ScanType(val code: Int) {
    ONE_CODE(1), TWO_CODE(2), THREE_CODE(3), FOUR_CODE(4), FIVE_CODE(5), EIGHT_CODE(8), NINE_CODE(9)
}

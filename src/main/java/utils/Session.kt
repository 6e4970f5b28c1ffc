package utils

/** Values kept for the life of the main screen only. */
object Session {
    private val values = HashMap<String, Any?>()

    fun clear() = values.clear()
}

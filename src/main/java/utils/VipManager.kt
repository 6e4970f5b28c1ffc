package utils

/** The user's membership, as last stored from the backend's user info. */
object VipManager {
    fun isVip(): Boolean = KeyValueStore.get().getBoolean("is_vip")
}

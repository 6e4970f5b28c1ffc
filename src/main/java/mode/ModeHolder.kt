package mode

import scan.ScanType
import utils.KeyValueStore

/** The feature the user picked last (a ScanType code), kept across screens. */
object ModeHolder {
    fun getMode(): Int = KeyValueStore.get().getInt("scan_mode", ScanType.ONE_CODE.code)

    fun setMode(code: Int) = KeyValueStore.get().putInt("scan_mode", code)
}

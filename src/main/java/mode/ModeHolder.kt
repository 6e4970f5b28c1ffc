package mode

import scan.ScanType
import utils.KeyValueStore

/** The feature the user picked last (a ScanType code), kept across screens. */
object ModeHolder {
    fun getMode(): Int = KeyValueStore.get().getInt("scan_mode", ScanType.ONE_CODE.code)

    fun setMode(code: Int) = KeyValueStore.get().putInt("scan_mode", code)

    /** The result history as a JSON list of ResultHistoryModel; empty when none is kept yet. */
    fun getHistoryJson(): String = KeyValueStore.get().getString("result_history")

    fun saveHistoryJson(json: String) = KeyValueStore.get().putString("result_history", json)
}

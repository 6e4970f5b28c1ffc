package order

/** Where the user entered the pay page from; stored as tracker_order_entrance. */
enum class OrderEntrance(val value: String) {
    MAIN("main"), MINE("mine"), NEW_PEOPLE_PROCESS("new_people_process")
}

package eventbus

/** One shared instance of each bus class. */
object EventBusHolder {
    private val instances = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> get(type: Class<T>): T = instances.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T
}

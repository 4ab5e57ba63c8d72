package app.coroutine

import app.data.DataRepository

/** ViewModelMain's data. */
class MainRepository(@JvmField val dataSource: DataRepository)

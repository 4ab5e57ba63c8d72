package app.coroutine

import app.data.DataRepository

/** ViewModelSearch's data. */
class SearchRepository(@JvmField val dataSource: DataRepository)

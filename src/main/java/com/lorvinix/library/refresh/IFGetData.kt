package com.lorvinix.library.refresh

/**
 * Loads the list's current page; SmartRefreshLayoutDelegate calls it on refresh and load-more.
 */
interface IFGetData {
    fun getListData()
}

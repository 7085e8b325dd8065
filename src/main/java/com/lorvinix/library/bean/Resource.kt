package com.lorvinix.library.bean

import com.lorvinix.library.net.Status
import java.io.Serializable

/**
 * 封装请求到的网络数据类型
 *
 **/
class Resource<T>  constructor(var status: Status, var t: T?) :
    Serializable

/*
 * Describes one logistics tracking entry: a nullable time and a nullable progress description.
 */
package com.garmerex.order.bean

interface IFExpressProgress {
    /**
     * 物流时间
     */
    val time: String?
    //物流详情描述，如北京顺义市场公司已装车，准备发往北京航空货运部
    val progress: String?
}

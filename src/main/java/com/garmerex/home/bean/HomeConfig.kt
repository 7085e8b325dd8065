/*
 * Models the home page configuration as a version plus a list of sections, and each section
 * carries nested ListBean entries that can hold further ListBean lists. ListBean implements
 * MultiItemEntity, so a multi-type adapter picks each item's layout from productAreaStyle.
 */
package com.garmerex.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class HomeConfig: Serializable {

    var version: String? = null
    var models: List<Model>? = null


    class Model : Serializable {

        var bgImg: String? = null
        var show: Boolean = false
        var type: Int = 0
        var typeDesc: String? = null
        var list: List<ListBean>? = null

        class ListBean : Serializable, MultiItemEntity {
            /**
             * Maps productAreaStyle to a view type one higher, so 0→1, 1→2, 2→3 and 3→4. Any other
             * value, such as 7, falls back to 1, the same as the default style.
             */
            override fun getItemType(): Int {
                when (productAreaStyle) {
                    0 -> //默认正常4个一行
                        return 1
                    1 -> //大图
                        return 2
                    2 -> //大图+后面3个小图
                        return 3
                    3 -> //田字格
                        return 4
                    else -> return 1
                }
            }

            var actionParams: String? = null
            var actionParams2: String? = null
            var actionType: Int = 0
            var actionTypeDesc: String? = null
            var bottomIconType: Any? = null
            var bottomIconTypeDesc: String? = null
            var config: Any? = null
            var desc: String? = null
            var id: Int = 0
            var imgUrl: String? = null
            var imgUrl2: Any? = null
            var list: List<ListBean>? = null
            var name: String? = null
            var parentId: Any? = null
            var product: Any? = null
            /**
             * Read by getItemType; its default of 0 gives view type 1.
             */
            var productAreaStyle: Int = 0
            var productAreaStyleDesc: String? = null
            var productList: Any? = null
            var showFlag1: Any? = null
            var sort: Int = 0
            var summary: Any? = null

            /**
             * Separate from actionType and from the section-level type on Model.
             */
            var type: Int = 0

        }
    }
}

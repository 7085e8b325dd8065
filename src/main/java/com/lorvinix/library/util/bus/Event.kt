/*
 * Const string keys, each naming one event that code sends and listens for. A sender and its
 * receivers match only when their strings are identical, so changing a value breaks any code that
 * still uses the old text. The values do not follow a single style: most are lower snake case,
 * some are upper case, and one is camel case.
 */
package com.lorvinix.library.util.bus

/**
 * Each key must stay distinct from the others, or two different events would reach the same
 * listeners.
 */
object Event {

  //监听用户登录
  const val USER_LOGIN = "user_login"
  //监听用户退出
  const val USER_LOGOUT = "user_logout"
  //监听新公告红点通知
  const val NEW_NOTICE_RED_DOT = "new_notice_red_dot"
  //用户绑定手机号
  const val AUTH_PHONE_TOKEN = "auth_phone_token"
  //主页面未读消息数量
  const val UPDATE_MAIN_MESSAGE_NUM = "update_main_message_num"
  //im socket登录
  const val IM_USER_LOGIN = "im_user_login"
  //微信登录
  const val WEIXIN_LOGIN = "weixin_login"
  //用户真实姓名
  const val REFRESH_TRUE_NAME = "refresh_true_name"
  //修改昵称成功
  const val EDIT_NICK_NAME_SUCCESS = "EDIT_NICK_NAME_SUCCESS"
  //修改微信成功
  const val EDIT_WECHAT_SUCCESS = "EDIT_WECHAT_SUCCESS"
  //修改广告文本成功
  const val EDIT_ADVERTISING_SUCCESS = "EDIT_ADVERTISING_SUCCESS"
  //修改位置成功
  const val EDIT_POSITION_SUCCESS = "EDIT_POSITION_SUCCESS"
  //修改性别成功
  const val EDIT_GENDER_SUCCESS = "EDIT_GENDER_SUCCESS"
  //合同提交成功
  const val CONTRACT_SUBMIT_SUCCESS = "CONTRACT_SUBMIT_SUCCESS"
  //未读聊天记录数量
  const val UN_READ_CHAT_NUM = "un_read_chat_num"
  //打开客服IM
  const val CUSTOMER_SERVICE = "customer_service"
  //从RN回到原生的地址页面
  const val ADDRESS_FROM_RN = "address_from_rn"
  //原生给rn发送刷新退款订单事件
  const val RN_REFRESH_REFUND_ORDER = "refreshRefundOrder"
  //刷新购物车
  const val REFRESH_SHOPPING_CART = "refresh_shopping_cart"
  //切换底部导航栏选中项
  const val CHANGE_MAIN_INDEX = "change_main_index"
  //修改购物车数量
  const val CHANGE_MAIN_CART_NUM = "change_main_cart_num"
  //下单成功
  const val PLACE_ORDER_SUCCESS = "PLACE_ORDER_SUCCESS"

}

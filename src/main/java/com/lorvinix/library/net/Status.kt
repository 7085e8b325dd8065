/*
 * Holds result codes; FlowableSubscriber matches checkErrorCode results against SUCCESS and
 * NO_LOGIN.
 */
package com.lorvinix.library.net

enum class Status(var VALUE: Int) {
    SUCCESS(0), NO_LOGIN(1), ERROR(2), FAIL(3), START(4), SHARE_MEMBER_NULL(1099), SHARE_MEMBER_CONFIRM(110)
}

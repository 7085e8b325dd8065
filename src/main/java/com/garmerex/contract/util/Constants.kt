/*
 * Holds string keys for the contract identity and the contract number.
 */
package com.garmerex.contract.util

object Constants {

    const val key_contract_identity = "key_contract_identity"  // 合同身份（卖家、买家）
    const val key_contract_num = "key_contract_num"  // 合同编号
}

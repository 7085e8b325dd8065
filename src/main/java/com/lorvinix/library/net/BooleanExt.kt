package com.lorvinix.library.net

/**
 * The value of yes when this is true, else the value of no.
 */
fun <T> Boolean.yes(yes: () -> T, no: () -> T): T = if (this) yes() else no()

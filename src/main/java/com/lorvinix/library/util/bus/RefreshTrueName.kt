package com.lorvinix.library.util.bus

/**
 * Posted on Event.REFRESH_TRUE_NAME after the real-name binding succeeds; map holds the verified
 * name and id number under CommonKey.KEY_TRUE_NAME / KEY_ID_CARD.
 */
data class RefreshTrueName(val map: Map<String, String>)

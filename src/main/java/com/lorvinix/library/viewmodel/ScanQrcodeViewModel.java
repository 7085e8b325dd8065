/*
 * Packs a member id and a new recommender id into a map and publishes it through invitationM, so
 * its observers receive both values together.
 */
package com.lorvinix.library.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class ScanQrcodeViewModel extends BaseViewModel {
    public MutableLiveData<Map<String,Object>> invitationM = new MutableLiveData<>();

    public void setBind(String memberId,String recommendID) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("newRecommendMemberId",recommendID);
        invitationM.setValue(map);
    }
}

/*
 * Envelope mapping the dataObject key to a DealerInfo list; the getter returns the list as parsed.
 */
package com.valrelin.telemetics.retrofit.response.dealer;

import com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer.DealerInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerListResponse {
    @SerializedName("dataObject")
    private List<DealerInfo> dataObjects;

    public List<DealerInfo> getDataObjects() {
        return dataObjects;
    }
}

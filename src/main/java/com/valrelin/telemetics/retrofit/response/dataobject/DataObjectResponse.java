/*
 * Envelope whose dataObject key Gson maps to a MaintenanceAlertEntity, exposed as a public field.
 */
package com.valrelin.telemetics.retrofit.response.dataobject;

import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.google.gson.annotations.SerializedName;

public class DataObjectResponse {
    @SerializedName("dataObject")
    public MaintenanceAlertEntity dataObject;
}

package com.valrelin.telemetics.retrofit.response.dataobject;

import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.d.a.a.c_2;

/**
 * The public field holds a MaintenanceAlertEntity and is null until assigned.
 */
public class DataObjectResponse {
    @c_2(a = "dataObject")
    public MaintenanceAlertEntity dataObject;
}

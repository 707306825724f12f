/*
 * Holds the user profile returned by a login call. Gson fills its fields from JSON keys named by
 * @SerializedName, Realm stores it with userId as the primary key, and Parceler can pass it
 * between components through LoginEntity$$Parcelable. Every public getter and setter works through
 * the matching realmGet$ or realmSet$ method. Two checks built on those getters,
 * isCustomerCompleted and isVehicleCompleted, report whether required customer and vehicle details
 * are filled in.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ai;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Iterator;

import org.parceler.Parcel;

@Parcel
public class LoginEntity extends RealmObject implements ai {

    /**
     * When a key is missing from the JSON, Gson leaves the object field null. Both the Parcel
     * wrapper and isCustomerCompleted allow for null nested objects.
     */
    @SerializedName("dataObject")
    private DataObjectEntity dataObject;
    /**
     * Each entry has isActive and detail getters, and isVehicleCompleted reads these.
     */
    @SerializedName("vehicleInfoList")
    private RealmList<VehicleInfoListEntity> vehicleInfoList;
    @SerializedName("dealerInfo")
    private DealerInfoEntity dealerInfo;
    @SerializedName("contractInfo")
    private ContractInfoEntity contractInfo;
    @SerializedName("customerInfo")
    private CustomerInfoEntity customerInfo;
    @SerializedName("timeZone")
    private String timeZone;
    @SerializedName("language")
    private String language;
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * Realm uses this as the primary key, so each stored LoginEntity needs its own userId.
     */
    @SerializedName("userId")
    @PrimaryKey
    private String userId;
    @SerializedName("expDate")
    private Date expDate;
    @SerializedName("errorObject")
    private ErrorObjectEntity errorObject;
    @SerializedName("surname")
    private String surname;
    @SerializedName("name")
    private String name;
    @SerializedName("userType")
    private String userType;
    /**
     * This is a primitive, so a missing JSON key leaves it false rather than null.
     */
    @SerializedName("passwordExpired")
    private boolean passwordExpired;
    @SerializedName("ticketId")
    private String ticketId;
    @SerializedName("status")
    private String status;

    public ContractInfoEntity getContractInfo() {
        return realmGet$contractInfo();
    }

    public void setContractInfo(ContractInfoEntity contractInfo) {
        realmSet$contractInfo(contractInfo);
    }

    public CustomerInfoEntity getCustomerInfo() {
        return realmGet$customerInfo();
    }

    public void setCustomerInfo(CustomerInfoEntity customerInfo) {
        realmSet$customerInfo(customerInfo);
    }

    /**
     * Returns true only when the customer object exists and name, email, city, address and
     * province all pass StringUtils.isBlank as non-blank. Surname and zip code are not checked.
     * For example, a customer whose fields are all filled except a blank email gives false.
     */
    public boolean isCustomerCompleted(){
        CustomerInfoEntity c = getCustomerInfo();
        if(c==null)
            return false;

        // The checks stop at the first blank field, so the order only sets which getter causes the
        // early false and does not change the result.
        if(StringUtils.isBlank(c.getName()))
            return false;
        if(StringUtils.isBlank(c.getEmail()))
            return false;
        if(StringUtils.isBlank(c.getCity()))
            return false;
        if(StringUtils.isBlank(c.getAddress()))
            return false;
        if(StringUtils.isBlank(c.getProvince()))
            return false;

        return true;
    }

    public DataObjectEntity getDataObject() {
        return realmGet$dataObject();
    }

    public void setDataObject(DataObjectEntity dataObject) {
        realmSet$dataObject(dataObject);
    }

    public RealmList<VehicleInfoListEntity> getVehicleInfoList() {
        return realmGet$vehicleInfoList();
    }

    public void setVehicleInfoList(RealmList<VehicleInfoListEntity> vehicleInfoList) {
        realmSet$vehicleInfoList(vehicleInfoList);
    }

    public DealerInfoEntity getDealerInfo() {
        return realmGet$dealerInfo();
    }

    public void setDealerInfo(DealerInfoEntity dealerInfo) {
        realmSet$dealerInfo(dealerInfo);
    }

    public String getTimeZone() {
        return realmGet$timeZone();
    }

    public void setTimeZone(String timeZone) {
        realmSet$timeZone(timeZone);
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public Date getExpDate() {
        return realmGet$expDate();
    }

    public void setExpDate(Date expDate) {
        realmSet$expDate(expDate);
    }

    public ErrorObjectEntity getErrorObject() {
        return realmGet$errorObject();
    }

    public void setErrorObject(ErrorObjectEntity errorObject) {
        realmSet$errorObject(errorObject);
    }

    public String getSurname() {
        return realmGet$surname();
    }

    public void setSurname(String surname) {
        realmSet$surname(surname);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUserType() {
        return realmGet$userType();
    }

    public void setUserType(String userType) {
        realmSet$userType(userType);
    }

    public boolean isPasswordExpired() {
        return realmGet$passwordExpired();
    }

    public void setPasswordExpired(boolean passwordExpired) {
        realmSet$passwordExpired(passwordExpired);
    }

    public String getTicketId() {
        return realmGet$ticketId();
    }

    public void setTicketId(String ticketId) {
        realmSet$ticketId(ticketId);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    // Only the first active vehicle is checked.
    public boolean isVehicleCompleted(){
        // The list is taken directly from the getter and is iterated in list order without a null
        // check.
        RealmList<VehicleInfoListEntity> c = getVehicleInfoList();
        VehicleInfoListEntity vil = null;
        Iterator<VehicleInfoListEntity> iter = c.iterator();

        while(iter.hasNext()) {
            VehicleInfoListEntity e = iter.next();
            // The loop stops at the first entry with isActive true, so later entries are never
            // examined.
            if (e.isActive()) {
                vil = e;
                break;
            }
        }
        // If no entry is active, the result is false even when an inactive entry has every field
        // filled in.
        if(vil==null)
            return false;

        // The chosen vehicle needs a non-blank VIN, plate, brand, model and color, plus a non-null
        // registration date. Example: the first active vehicle has everything except a blank
        // color, so the result is false even if a second active vehicle is complete.
        if(StringUtils.isBlank(vil.getVin()))
            return false;
        if(StringUtils.isBlank(vil.getPlate()))
            return false;
        if(StringUtils.isBlank(vil.getBrand()))
            return false;
        if(StringUtils.isBlank(vil.getModel()))
            return false;
        if(StringUtils.isBlank(vil.getColor()))
            return false;
        if(vil.getRegistrationDate()==null)
            return false;
        return true;
    }

    // Field accessors used by Realm; getters and setters go through them.
    @Override
    public ContractInfoEntity realmGet$contractInfo() {
        // Each realmGet$ method returns its backing field, and each realmSet$ method assigns it.
        // These are the only places the public accessors touch the fields.
        return contractInfo;
    }

    @Override
    public CustomerInfoEntity realmGet$customerInfo() {
        return customerInfo;
    }

    @Override
    public DataObjectEntity realmGet$dataObject() {
        return dataObject;
    }

    @Override
    public DealerInfoEntity realmGet$dealerInfo() {
        return dealerInfo;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public ErrorObjectEntity realmGet$errorObject() {
        return errorObject;
    }

    @Override
    public Date realmGet$expDate() {
        return expDate;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$passwordExpired() {
        return passwordExpired;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public String realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public String realmGet$timeZone() {
        return timeZone;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userType() {
        return userType;
    }

    /**
     * Returns the raw RealmList type. The typed getter getVehicleInfoList passes it on as
     * RealmList<VehicleInfoListEntity> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$vehicleInfoList() {
        return vehicleInfoList;
    }

    @Override
    public void realmSet$contractInfo(ContractInfoEntity contractInfo) {
        this.contractInfo = contractInfo;
    }

    @Override
    public void realmSet$customerInfo(CustomerInfoEntity customerInfo) {
        this.customerInfo = customerInfo;
    }

    @Override
    public void realmSet$dataObject(DataObjectEntity dataObject) {
        this.dataObject = dataObject;
    }

    @Override
    public void realmSet$dealerInfo(DealerInfoEntity dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$errorObject(ErrorObjectEntity errorObject) {
        this.errorObject = errorObject;
    }

    @Override
    public void realmSet$expDate(Date expDate) {
        this.expDate = expDate;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$passwordExpired(boolean passwordExpired) {
        this.passwordExpired = passwordExpired;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$surname(String surname) {
        this.surname = surname;
    }

    @Override
    public void realmSet$ticketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$timeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userType(String userType) {
        this.userType = userType;
    }

    /**
     * Takes a raw RealmList, so setVehicleInfoList passes its typed list straight through to this
     * method.
     */
    public void realmSet$vehicleInfoList(RealmList vehicleInfoList) {
        this.vehicleInfoList = vehicleInfoList;
    }
}

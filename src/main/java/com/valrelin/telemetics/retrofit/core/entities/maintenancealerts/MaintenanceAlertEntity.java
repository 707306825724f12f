package com.valrelin.telemetics.retrofit.core.entities.maintenancealerts;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.bl;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Represents an instance of a MaintenanceAlert
 *
 * <pre>
 * {@code {
 *      "alertEnabled": ...,
 *      "startingMileage": ...,
 *      "startDate": ...,
 *      "mileageInteval": ...,
 *      "advMileage": ...,
 *      "periodinMonths": ...,
 *      "advNotificationDays": ...,
 *      "vehicleAMId": ...
 *     }
 * }</pre>
 */
public class MaintenanceAlertEntity extends RealmObject implements bl {

    /**
     * Boolean alertEnabled annotated for serialization
     */
    @SerializedName("alertEnabled")
    private boolean alertEnabled;

    /**
     * String startingMileage annotation for serialization
     */
    @SerializedName("startingMileage")
    private String startingMileage;

    /**
     * String mileage interval annotated for serialization
     */
    @SerializedName("mileageInteval")
    private String mileageInterval;

    /**
     * String adv mileage annotated for serialization
     */
    @SerializedName("advMileage")
    private String advMileage;

    /**
     *String period in months annotated for serialization
     *
     */
    @SerializedName("periodinMonths")
    private String periodInMonths;

    /**
     * The only Date field. Mileages, intervals, months and days are all Strings, so callers must
     * parse them before any arithmetic.
     */
    @SerializedName("startDate")
    private Date startDate;

    /**
     * String adv notification days annotated for serialization
     */
    @SerializedName("advNotificationDays")
    private String advNotificationDays;

    /**
     * The key 'vehicleAMId' differs in case from the field name, as 'mileageInteval' and
     * 'periodinMonths' do above; the key as written is what the annotation carries.
     */
    @SerializedName("vehicleAMId")
    @PrimaryKey
    private String vehicleAmId;

    /**
     * Every String and Date field starts null and alertEnabled starts false.
     */
    public MaintenanceAlertEntity() {

    }

    @Override
    public void a(String startingMileage) {
        this.startingMileage = startingMileage;
    }

    @Override
    public void a(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * a is overloaded on String, Date and boolean, and the argument type alone picks the field. A
     * bare null argument is ambiguous between the String and Date versions and will not compile.
     */
    @Override
    public void a(boolean alertEnabled) {
        this.alertEnabled = alertEnabled;
    }

    /**
     * Is enabled boolean.
     *
     *
     * @return the boolean see {@link MaintenanceAlertEntity}
     */
    public boolean isAlertEnabled() {
        // Never null: alertEnabled is a primitive boolean.
        return h();
    }

    /**
     * Gets starting mileage.
     *
     *
     * @return the starting mileage
     */
    public String getStartingMileage() {
        return i();
    }

    @Override
    public void b(String mileageInterval) {
        this.mileageInterval = mileageInterval;
    }

    /**
     * Gets mileage interval.
     *
     *
     * @return the mileage interval
     */
    public String getMileageInterval() {
        return j();
    }

    @Override
    public void c(String advMileage) {
        this.advMileage = advMileage;
    }

    /**
     * Gets adv milage.
     *
     *
     * @return the adv milage
     */
    public String getAdvMileage() {
        return k();
    }

    @Override
    public void d(String periodInMonths) {
        this.periodInMonths = periodInMonths;
    }

    public Date getStartDate() {
        return l();
    }

    @Override
    public void e(String advNotificationDays) {
        this.advNotificationDays = advNotificationDays;
    }

    /**
     * Gets period in months.
     *
     *
     * @return the period in months
     */
    public String getPeriodInMonths() {
        return m();
    }

    @Override
    public void f(String vehicleAmId) {
        this.vehicleAmId = vehicleAmId;
    }

    public String getAdvNotificationDays() {
        return n();
    }

    @Override
    public boolean h() {
        return alertEnabled;
    }

    @Override
    public String i() {
        return startingMileage;
    }

    @Override
    public String j() {
        return mileageInterval;
    }

    @Override
    public String k() {
        return advMileage;
    }

    @Override
    public Date l() {
        return startDate;
    }

    @Override
    public String m() {
        return periodInMonths;
    }

    @Override
    public String n() {
        return advNotificationDays;
    }

    /**
     * o() has no public getter here; vehicleAmId is reachable only through it.
     */
    @Override
    public String o() {
        return vehicleAmId;
    }
}

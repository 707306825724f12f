/*
 * Carries a VehicleInfoListEntity across an Android Parcel through Parceler's ParcelWrapper
 * contract. writeToParcel writes a presence marker (-1 for null, 1 otherwise) and then the nine
 * fields. The Parcel constructor reads the marker and, unless it is -1, builds a new entity by
 * reading the same fields in the same order. CREATOR is the static hook Android calls to run that
 * constructor and to size arrays.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class VehicleInfoListEntity$$Parcelable
        implements Parcelable, ParcelWrapper<VehicleInfoListEntity> {
    private VehicleInfoListEntity vehicleInfoListEntity;

    public VehicleInfoListEntity$$Parcelable(VehicleInfoListEntity vehicleinfolistentity) {
        vehicleInfoListEntity = vehicleinfolistentity;
    }

    public VehicleInfoListEntity$$Parcelable(Parcel parcel) {
        VehicleInfoListEntity entity = null;
        // Any marker other than -1 counts as present; a null wrapped entity was written as -1, so
        // it comes back as null rather than as an empty object.
        if(parcel.readInt() != -1) {
            entity = readVehicleInfoListEntity(parcel);
        }
        vehicleInfoListEntity = entity;
    }

    /**
     * Reads must mirror writeVehicleInfoListEntity exactly: color, date, active, engine type,
     * amId, model, plate, VIN, brand. Swapping two reads of the same type, such as plate and VIN,
     * silently puts values in the wrong fields, and a mismatched type shifts every later read.
     */
    private VehicleInfoListEntity readVehicleInfoListEntity(Parcel parcel) {
        VehicleInfoListEntity vehicleinfolistentity = new VehicleInfoListEntity();
        vehicleinfolistentity.setColor(parcel.readString());
        vehicleinfolistentity.setRegistrationDate((Date)parcel.readSerializable());
        // Booleans travel as ints: 1 reads as true, and 0 or any other value reads as false.
        vehicleinfolistentity.setActive(parcel.readInt() == 1);
        vehicleinfolistentity.setEngineType(parcel.readString());
        vehicleinfolistentity.setAmId(parcel.readInt());
        vehicleinfolistentity.setModel(parcel.readString());
        vehicleinfolistentity.setPlate(parcel.readString());
        vehicleinfolistentity.setVin(parcel.readString());
        vehicleinfolistentity.setBrand(parcel.readString());
        return vehicleinfolistentity;
    }

    private void writeVehicleInfoListEntity(VehicleInfoListEntity vehicleinfolistentity, Parcel parcel, int i) {
        parcel.writeString(vehicleinfolistentity.getColor());
        // The date is written as a Serializable, so a null date comes back as null.
        parcel.writeSerializable(vehicleinfolistentity.getRegistrationDate());
        parcel.writeInt(vehicleinfolistentity.isActive() ? 1 : 0);
        parcel.writeString(vehicleinfolistentity.getEngineType());
        parcel.writeInt(vehicleinfolistentity.getAmId());
        parcel.writeString(vehicleinfolistentity.getModel());
        parcel.writeString(vehicleinfolistentity.getPlate());
        parcel.writeString(vehicleinfolistentity.getVin());
        parcel.writeString(vehicleinfolistentity.getBrand());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public VehicleInfoListEntity getParcel() {
        return vehicleInfoListEntity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if(vehicleInfoListEntity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeVehicleInfoListEntity(vehicleInfoListEntity, parcel, i);
        }
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private static final class ParcelCreator
        implements Parcelable.Creator<VehicleInfoListEntity$$Parcelable> {

        public VehicleInfoListEntity$$Parcelable createEntity(Parcel parcel) {
            return new VehicleInfoListEntity$$Parcelable(parcel);
        }

        public VehicleInfoListEntity$$Parcelable[] createEntityArray(int size) {
            return new VehicleInfoListEntity$$Parcelable[size];
        }

        @Override
        public VehicleInfoListEntity$$Parcelable createFromParcel(Parcel parcel) {
            return createEntity(parcel);
        }

        @Override
        public VehicleInfoListEntity$$Parcelable[] newArray(int size) {
            return createEntityArray(size);
        }
    }
}

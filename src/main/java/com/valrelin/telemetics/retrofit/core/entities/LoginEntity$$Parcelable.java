/*
 * Wraps a LoginEntity so it can be written into an Android Parcel and rebuilt from one, with
 * Parceler reaching the entity through the ParcelWrapper contract. writeToParcel walks the entity
 * and its nested objects, and the read methods consume the same values in the same order to build
 * fresh objects through their setters. A Parcel stores no field names, so the write and read
 * sequences are the only shared format: a change to one must be mirrored in the other. A nullable
 * object is preceded by an int marker, -1 for null and 1 for present, while strings and dates
 * carry their own null handling.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrelin.telemetics.retrofit.core.entities.converters.RealmListConverter;

import io.realm.RealmList;

import org.parceler.ParcelWrapper;

public class LoginEntity$$Parcelable implements Parcelable, ParcelWrapper<LoginEntity> {
    /**
     * Set either from the Parcel constructor or by the wrapping constructor, and may be null:
     * writeToParcel then emits only the -1 marker.
     */
    private LoginEntity loginEntity;


    /**
     * Android calls this to rebuild wrappers; createFromParcel hands the whole Parcel to the
     * reading constructor.
     */
    public static final Parcelable.Creator<LoginEntity$$Parcelable> CREATOR = new Parcelable.Creator<LoginEntity$$Parcelable>() {
        @Override
        public LoginEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new LoginEntity$$Parcelable(parcel);
        }

        @Override
        public LoginEntity$$Parcelable[] newArray(int size) {
            return new LoginEntity$$Parcelable[size];
        }
    };


    /**
     * Consumes the outer marker written by writeToParcel. Only -1 means null, so any other value,
     * not just 1, leads into readLoginEntity.
     */
    public LoginEntity$$Parcelable(Parcel parcel) {
        LoginEntity entity = parcel.readInt() == -1 ? null : readLoginEntity(parcel);
        this.loginEntity = entity;
    }


    /**
     * Keeps the given reference as is; nothing is read from it until writeToParcel runs.
     */
    public LoginEntity$$Parcelable(
        LoginEntity
            loginEntity
    ) {
        this.loginEntity = loginEntity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (loginEntity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLoginEntity(loginEntity, parcel, flags);
        }
    }

    /**
     * The write order here is the wire format that readLoginEntity reads: data object, vehicle
     * list, dealer, contract, customer, four strings, expiry date, error object, three more
     * strings, password flag, ticket id, status.
     */
    private void writeLoginEntity(
            LoginEntity
                    entity, Parcel parcel, int flags) {
        if (entity.getDataObject() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataObjectEntity(entity.getDataObject(), parcel, flags);
        }
        // The vehicle list gets no marker from this class; RealmListConverter writes and later
        // reads its own representation at this exact position.
        new RealmListConverter().writeRealmList(entity.getVehicleInfoList(),parcel);
        if (entity.getDealerInfo() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDealerInfoEntity(entity.getDealerInfo(), parcel, flags);
        }
        if (entity.getContractInfo() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeContractInfoEntity(entity.getContractInfo(), parcel, flags);
        }
        if (entity.getCustomerInfo() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomerInfoEntity(entity.getCustomerInfo(), parcel, flags);
        }
        // Parcel.writeString accepts null, so plain strings need no marker of their own.
        parcel.writeString(entity.getTimeZone());
        parcel.writeString(entity.getLanguage());
        parcel.writeString(entity.getDeviceId());
        parcel.writeString(entity.getUserId());
        // The Date goes through Java serialization and comes back through readSerializable with a
        // cast to Date.
        parcel.writeSerializable(entity.getExpDate());
        if (entity.getErrorObject() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeErrorObjectEntity(entity.getErrorObject(), parcel, flags);
        }
        parcel.writeString(entity.getSurname());
        parcel.writeString(entity.getName());
        parcel.writeString(entity.getUserType());
        // Stored as an int because the flag is a primitive boolean, so true becomes 1 and false
        // becomes 0.
        parcel.writeInt(entity.isPasswordExpired() ? 1 : 0);
        parcel.writeString(entity.getTicketId());
        parcel.writeString(entity.getStatus());
    }

    private void writeDataObjectEntity(
            DataObjectEntity
                    entity, Parcel parcel, int flags) {
        // Writes three values, and readDataObjectEntity reads them in the same order; vehicleId is
        // a primitive int, so it needs no null marker.
        parcel.writeString(entity.getVoucherId());
        parcel.writeString(entity.getObuImei());
        parcel.writeInt(entity.getVehicleId());
    }

    private void writeDealerInfoEntity(
            DealerInfoEntity
                    entity, Parcel parcel, int flags) {
        parcel.writeString(entity.getAddress());
        parcel.writeString(entity.getDescription());
        parcel.writeInt(entity.getAgencyId());
        parcel.writeString(entity.getEmail());
        parcel.writeString(entity.getPhone1());
    }

    private void writeContractInfoEntity(
            ContractInfoEntity
                    entity, Parcel parcel, int flags) {
        // The end date is written before the voucher id and the start date comes last, which
        // readContractInfoEntity matches.
        parcel.writeSerializable(entity.getEndDate());
        parcel.writeString(entity.getVoucherId());
        parcel.writeSerializable(entity.getStartDate());
    }

    private void writeCustomerInfoEntity(
            CustomerInfoEntity
                    entity, Parcel parcel, int flags) {
        parcel.writeString(entity.getZipCode());
        parcel.writeString(entity.getAddress());
        parcel.writeString(entity.getProvince());
        parcel.writeString(entity.getCity());
        parcel.writeString(entity.getSurname());
        parcel.writeString(entity.getName());
        parcel.writeString(entity.getEmail());
    }

    private void writeErrorObjectEntity(
            ErrorObjectEntity
                    entity, Parcel parcel, int flags) {
        parcel.writeString(entity.getDetail());
    }

    @Override
    public int describeContents() {
        // 0 declares that the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public LoginEntity getParcel() {
        // Parceler calls this to take the wrapped entity back out after unmarshalling.
        return loginEntity;
    }

    private DataObjectEntity readDataObjectEntity(Parcel parcel) {
        // Each read method builds a new object and fills it with setters in the exact order its
        // write method used.
        DataObjectEntity entity = new DataObjectEntity();
        entity.setVoucherId(parcel.readString());
        entity.setObuImei(parcel.readString());
        entity.setVehicleId(parcel.readInt());
        return entity;
    }

    private DealerInfoEntity readDealerInfoEntity(Parcel parcel) {
        DealerInfoEntity entity = new DealerInfoEntity();
        entity.setAddress(parcel.readString());
        entity.setDescription(parcel.readString());
        entity.setAgencyId(parcel.readInt());
        entity.setEmail(parcel.readString());
        entity.setPhone1(parcel.readString());
        return entity;
    }

    private ContractInfoEntity readContractInfoEntity(Parcel parcel) {
        ContractInfoEntity entity = new ContractInfoEntity();
        entity.setEndDate((java.util.Date) parcel.readSerializable());
        entity.setVoucherId(parcel.readString());
        entity.setStartDate((java.util.Date) parcel.readSerializable());
        return entity;
    }

    private CustomerInfoEntity readCustomerInfoEntity(Parcel parcel) {
        CustomerInfoEntity entity = new CustomerInfoEntity();
        entity.setZipCode(parcel.readString());
        entity.setAddress(parcel.readString());
        entity.setProvince(parcel.readString());
        entity.setCity(parcel.readString());
        entity.setSurname(parcel.readString());
        entity.setName(parcel.readString());
        entity.setEmail(parcel.readString());
        return entity;
    }

    private ErrorObjectEntity readErrorObjectEntity(Parcel parcel) {
        ErrorObjectEntity entity = new ErrorObjectEntity();
        entity.setDetail(parcel.readString());
        return entity;
    }

    /**
     * Mirror of writeLoginEntity. If one read is skipped or reordered, every later value is taken
     * from the wrong position.
     */
    private LoginEntity readLoginEntity(Parcel parcel) {
        LoginEntity entity = new LoginEntity();
        DataObjectEntity dataObjectEntity = parcel.readInt() == -1 ? null : readDataObjectEntity(parcel);
        entity.setDataObject(dataObjectEntity);
        // Read at the same point where writeLoginEntity wrote the list, between the data object
        // and the dealer marker.
        RealmList<VehicleInfoListEntity> v = new RealmListConverter().readRealmList(parcel);
        entity.setVehicleInfoList(v);

        DealerInfoEntity dealerInfoEntity = parcel.readInt() == -1 ? null : readDealerInfoEntity(parcel);
        entity.setDealerInfo(dealerInfoEntity);
        ContractInfoEntity contractInfoEntity = parcel.readInt() == -1 ? null : readContractInfoEntity(parcel);
        entity.setContractInfo(contractInfoEntity);
        CustomerInfoEntity customerInfoEntity = parcel.readInt() == -1 ? null : readCustomerInfoEntity(parcel);
        entity.setCustomerInfo(customerInfoEntity);
        entity.setTimeZone(parcel.readString());
        entity.setLanguage(parcel.readString());
        entity.setDeviceId(parcel.readString());
        entity.setUserId(parcel.readString());
        entity.setExpDate((java.util.Date) parcel.readSerializable());
        ErrorObjectEntity errorObjectEntity = parcel.readInt() == -1 ? null : readErrorObjectEntity(parcel);
        entity.setErrorObject(errorObjectEntity);
        entity.setSurname(parcel.readString());
        entity.setName(parcel.readString());
        entity.setUserType(parcel.readString());
        // Only 1 restores true, so the 1 written for true comes back as true and the 0 for false
        // comes back as false.
        entity.setPasswordExpired(parcel.readInt() == 1);
        entity.setTicketId(parcel.readString());
        entity.setStatus(parcel.readString());
        return entity;
    }
}

/*
 * Carries a DataObjectEntity across Android parcels. writeToParcel writes a presence marker and
 * then the voucher id, OBU IMEI and vehicle id. The Parcel constructor, reached through CREATOR,
 * reads them back in the same order into a new entity. getParcel returns the wrapped entity
 * itself, not a copy.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DataObjectEntity$$Parcelable
    implements Parcelable, ParcelWrapper<DataObjectEntity> {
  /**
   * The wrapped entity. It may be null, which is encoded as the -1 marker.
   */
  private DataObjectEntity dataObjectEntity$$0;

  public DataObjectEntity$$Parcelable(DataObjectEntity dataObjectEntity$$2) {
    dataObjectEntity$$0 = dataObjectEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A marker of -1 means no entity and nothing follows it. A marker of 1 means the three fields
    // follow.
    if (dataObjectEntity$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valrelin_telemetics_retrofit_core_entities_DataObjectEntity(dataObjectEntity$$0, parcel$$0, flags);
    }
  }

  /**
   * The write order must match the read method exactly, because a Parcel carries no field names.
   * Swapping the two writeString calls would swap the voucher id and the IMEI on the reading side.
   */
  private void writecom_valrelin_telemetics_retrofit_core_entities_DataObjectEntity(DataObjectEntity dataObjectEntity$$1, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(dataObjectEntity$$1.getVoucherId());
    parcel$$1.writeString(dataObjectEntity$$1.getObuImei());
    parcel$$1.writeInt(dataObjectEntity$$1.getVehicleId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DataObjectEntity getParcel() {
    return dataObjectEntity$$0;
  }

  public static final Parcelable.Creator<DataObjectEntity$$Parcelable> CREATOR = new Parcelable.Creator<DataObjectEntity$$Parcelable>() {
    @Override
    public DataObjectEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new DataObjectEntity$$Parcelable(parcel$$2);
    }

    @Override
    public DataObjectEntity$$Parcelable[] newArray(int size) {
      return new DataObjectEntity$$Parcelable[size];
    }
  };

  public DataObjectEntity$$Parcelable(Parcel parcel$$3) {
    // Any marker other than -1 is treated as a present entity.
    if (parcel$$3.readInt() == -1) {
      dataObjectEntity$$0 = null;
    } else {
      dataObjectEntity$$0 = readcom_valrelin_telemetics_retrofit_core_entities_DataObjectEntity(parcel$$3);
    }
  }

  /**
   * Builds a fresh entity through its setters. A null string that was written reads back as null.
   */
  private DataObjectEntity readcom_valrelin_telemetics_retrofit_core_entities_DataObjectEntity(Parcel parcel$$4) {
    DataObjectEntity dataObjectEntity$$1 = new DataObjectEntity();
    dataObjectEntity$$1.setVoucherId(parcel$$4.readString());
    dataObjectEntity$$1.setObuImei(parcel$$4.readString());
    dataObjectEntity$$1.setVehicleId(parcel$$4.readInt());
    return dataObjectEntity$$1;
  }
}

/*
 * Carries a DealerInfoEntity across Android parcels. writeToParcel writes a presence marker and
 * then five dealer fields. The Parcel constructor, reached through CREATOR, reads the same five
 * fields in the same sequence into a new entity. getParcel gives back the wrapped instance.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealerInfoEntity$$Parcelable
    implements Parcelable, ParcelWrapper<DealerInfoEntity> {
  private DealerInfoEntity dealerInfoEntity$$0;

  public DealerInfoEntity$$Parcelable(DealerInfoEntity dealerInfoEntity$$2) {
    dealerInfoEntity$$0 = dealerInfoEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A -1 marker stands for a null entity with no fields after it. A marker of 1 means five
    // fields follow.
    if (dealerInfoEntity$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valrelin_telemetics_retrofit_core_entities_DealerInfoEntity(dealerInfoEntity$$0, parcel$$0, flags);
    }
  }

  /**
   * The order is address, description, agencyId, email, phone1, which differs from the declaration
   * order in the entity. The read method mirrors this order, so a new field must be added at the
   * same position in both methods.
   */
  private void writecom_valrelin_telemetics_retrofit_core_entities_DealerInfoEntity(DealerInfoEntity dealerInfoEntity$$1, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(dealerInfoEntity$$1.getAddress());
    parcel$$1.writeString(dealerInfoEntity$$1.getDescription());
    parcel$$1.writeInt(dealerInfoEntity$$1.getAgencyId());
    parcel$$1.writeString(dealerInfoEntity$$1.getEmail());
    parcel$$1.writeString(dealerInfoEntity$$1.getPhone1());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DealerInfoEntity getParcel() {
    return dealerInfoEntity$$0;
  }

  /**
   * Android finds this static CREATOR field by name when it rebuilds the wrapper from a parcel.
   * newArray only allocates an empty array.
   */
  public static final Parcelable.Creator<DealerInfoEntity$$Parcelable> CREATOR = new Parcelable.Creator<DealerInfoEntity$$Parcelable>() {
    @Override
    public DealerInfoEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new DealerInfoEntity$$Parcelable(parcel$$2);
    }

    @Override
    public DealerInfoEntity$$Parcelable[] newArray(int size) {
      return new DealerInfoEntity$$Parcelable[size];
    }
  };

  /**
   * The marker is read first. Anything other than -1 causes all five fields to be read.
   */
  public DealerInfoEntity$$Parcelable(Parcel parcel$$3) {
    if (parcel$$3.readInt() == -1) {
      dealerInfoEntity$$0 = null;
    } else {
      dealerInfoEntity$$0 = readcom_valrelin_telemetics_retrofit_core_entities_DealerInfoEntity(parcel$$3);
    }
  }

  /**
   * Each string field can come back null if null was written. agencyId comes back as the plain int
   * that was stored.
   */
  private DealerInfoEntity readcom_valrelin_telemetics_retrofit_core_entities_DealerInfoEntity(Parcel parcel$$4) {
    DealerInfoEntity dealerInfoEntity$$1 = new DealerInfoEntity();
    dealerInfoEntity$$1.setAddress(parcel$$4.readString());
    dealerInfoEntity$$1.setDescription(parcel$$4.readString());
    dealerInfoEntity$$1.setAgencyId(parcel$$4.readInt());
    dealerInfoEntity$$1.setEmail(parcel$$4.readString());
    dealerInfoEntity$$1.setPhone1(parcel$$4.readString());
    return dealerInfoEntity$$1;
  }
}

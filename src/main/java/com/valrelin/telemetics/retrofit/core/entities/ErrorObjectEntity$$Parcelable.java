/*
 * Carries an ErrorObjectEntity across Android parcels. writeToParcel writes a presence marker and
 * then the single detail string. The Parcel constructor, reached through CREATOR, reads the marker
 * and the detail back into a new entity.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ErrorObjectEntity$$Parcelable
    implements Parcelable, ParcelWrapper<ErrorObjectEntity> {
  /**
   * The wrapped entity. A null value is written as the -1 marker alone.
   */
  private ErrorObjectEntity errorObjectEntity$$0;

  public ErrorObjectEntity$$Parcelable(ErrorObjectEntity errorObjectEntity$$2) {
    errorObjectEntity$$0 = errorObjectEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Writing -1 with no detail lets the reader tell a missing entity apart from one whose detail
    // is null. In the second case the marker is 1 and a null string follows.
    if (errorObjectEntity$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valrelin_telemetics_retrofit_core_entities_ErrorObjectEntity(errorObjectEntity$$0, parcel$$0, flags);
    }
  }

  /**
   * Only detail is written, and the read method must consume exactly this one string.
   */
  private void writecom_valrelin_telemetics_retrofit_core_entities_ErrorObjectEntity(ErrorObjectEntity errorObjectEntity$$1, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(errorObjectEntity$$1.getDetail());
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public ErrorObjectEntity getParcel() {
    return errorObjectEntity$$0;
  }

  public static final Parcelable.Creator<ErrorObjectEntity$$Parcelable> CREATOR = new Parcelable.Creator<ErrorObjectEntity$$Parcelable>() {
    @Override
    public ErrorObjectEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ErrorObjectEntity$$Parcelable(parcel$$2);
    }

    @Override
    public ErrorObjectEntity$$Parcelable[] newArray(int size) {
      return new ErrorObjectEntity$$Parcelable[size];
    }
  };

  public ErrorObjectEntity$$Parcelable(Parcel parcel$$3) {
    // Any marker other than -1 makes the reader expect one detail string.
    if (parcel$$3.readInt() == -1) {
      errorObjectEntity$$0 = null;
    } else {
      errorObjectEntity$$0 = readcom_valrelin_telemetics_retrofit_core_entities_ErrorObjectEntity(parcel$$3);
    }
  }

  private ErrorObjectEntity readcom_valrelin_telemetics_retrofit_core_entities_ErrorObjectEntity(Parcel parcel$$4) {
    ErrorObjectEntity errorObjectEntity$$1 = new ErrorObjectEntity();
    errorObjectEntity$$1.setDetail(parcel$$4.readString());
    return errorObjectEntity$$1;
  }
}

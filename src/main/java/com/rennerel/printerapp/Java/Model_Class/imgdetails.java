package com.rennerel.printerapp.Java.Model_Class;

import android.os.Parcel;
import android.os.Parcelable;

// Details of an image handed to Crop_Page as the "class" extra; it carries no fields.
public class imgdetails implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<imgdetails> CREATOR = new Creator<imgdetails>() {
        @Override
        public imgdetails createFromParcel(Parcel in) {
            return new imgdetails();
        }

        @Override
        public imgdetails[] newArray(int size) {
            return new imgdetails[size];
        }
    };
}

/*
 * Represents one sub-group row with an id, a group id, a group name and a custCode, usable both as
 * a DbModel for table m_sgroup and as a Parcelable. The create statement comes from
 * SubGroup.CREATE_TABLE and is logged each time it is requested. The parcel holds sgroupId,
 * sgroupName and custCode, in that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.SubGroup;
import com.pelmeno.habronretail.utils.db.DbModel;

public class SubGroupDbModel implements Parcelable, DbModel {
      int id;
      private String sgroupId;
      private String sgroupName;
      private String custCode;
      /**
       * Tag for the debug log line written by getCreateStatement.
       */
      public static String TAG = "SubGroupModel";

      public SubGroupDbModel(){}
      public String getCustCode() {
            return custCode;
      }

      public void setCustCode(String custCode) {
            this.custCode = custCode;
      }



      public String getSgroupName() {
        return sgroupName;
    }

    public void setSgroupName(String sgroupName) {
        this.sgroupName = sgroupName;
    }

       public String getSgroupId() {
        return sgroupId;
    }

    public void setSgroupId(String sgroupId) {
        this.sgroupId = sgroupId;
    }

    /**
     * Reads the three strings in writeToParcel's order. The int id is not read here, so it stays
     * at its default of 0 on the rebuilt object.
     */
    protected SubGroupDbModel(Parcel in) {
            sgroupId=in.readString();
            sgroupName=in.readString();
            custCode=in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sgroupId);
        dest.writeString(sgroupName);
        dest.writeString(custCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getCreateStatement() {
        // Each call writes one debug log entry holding the full statement text before returning
        // it.
        Log.d(TAG, "CREATE_TABLE: " + SubGroup.CREATE_TABLE);
        return SubGroup.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "m_sgroup";
    }

    public static final Creator<SubGroupDbModel> CREATOR = new Creator<SubGroupDbModel>() {
        @Override
        public SubGroupDbModel createFromParcel(Parcel in) {
            return new SubGroupDbModel(in);
        }

        @Override
        public SubGroupDbModel[] newArray(int size) {
            return new SubGroupDbModel[size];
        }
    };

}

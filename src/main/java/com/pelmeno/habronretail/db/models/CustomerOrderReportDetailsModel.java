/*
 * Describes one article line of an order report: ArticleNo, TotalQty, OrderDate and Order_ide as
 * strings, plus a list of ReportDetailsColorSizeQtyModel entries. writeToParcel writes the four
 * strings and then the typed list. The Parcel constructor reads them in the same order and passes
 * each list element to that class's CREATOR. TotalQty is stored as text and is not computed from
 * the list, so nothing here keeps it equal to any total of the nested entries.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerOrderReportDetailsModel  implements Parcelable {

    protected CustomerOrderReportDetailsModel(Parcel in) {
        ArticleNo = in.readString();
        TotalQty = in.readString();
        OrderDate = in.readString();
        Order_ide = in.readString();
        // Reads the nested list last, matching the write order. A list written as null comes back
        // as null, and an empty list comes back as an empty list.
        reportDetailsColorSizeQtyModels = in.createTypedArrayList(ReportDetailsColorSizeQtyModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ArticleNo);
        dest.writeString(TotalQty);
        dest.writeString(OrderDate);
        dest.writeString(Order_ide);
        dest.writeTypedList(reportDetailsColorSizeQtyModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerOrderReportDetailsModel> CREATOR = new Creator<CustomerOrderReportDetailsModel>() {
        @Override
        public CustomerOrderReportDetailsModel createFromParcel(Parcel in) {
            return new CustomerOrderReportDetailsModel(in);
        }

        @Override
        public CustomerOrderReportDetailsModel[] newArray(int size) {
            return new CustomerOrderReportDetailsModel[size];
        }
    };

    public List<ReportDetailsColorSizeQtyModel> getReportDetailsColorSizeQtyModels() {
        return reportDetailsColorSizeQtyModels;
    }

    public void setReportDetailsColorSizeQtyModels(List<ReportDetailsColorSizeQtyModel> reportDetailsColorSizeQtyModels) {
        this.reportDetailsColorSizeQtyModels = reportDetailsColorSizeQtyModels;
    }

    /**
     * Stored by reference, and null on a default-constructed instance.
     */
    private List<ReportDetailsColorSizeQtyModel> reportDetailsColorSizeQtyModels;

    /**
     * Builds an empty instance to be filled through the setters.
     */
    public CustomerOrderReportDetailsModel() {
    }

    public String getArticleNo() {
        return ArticleNo;
    }

    public void setArticleNo(String ArticleNo) {
        this.ArticleNo = ArticleNo;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String TotalQty) {
        this.TotalQty = TotalQty;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getOrder_ide() {
        return Order_ide;
    }

    public void setOrder_ide(String Order_ide) {
        this.Order_ide = Order_ide;
    }

    private String ArticleNo;
    private String TotalQty;
    private String OrderDate;
    private String Order_ide;
}

/*
 * Holds one row of the PurchaseOrderFormDetails table as a mutable bean that can be passed between
 * Android components as a Parcel and stored through the DbModel contract. The int Local_Ide is the
 * row id behind getId and setId, while every other column is a String, including quantities, rates
 * and amounts, so any arithmetic needs callers to parse them. The Parcel constructor and
 * writeToParcel must visit the fields in the same fixed order. The table-creation statement comes
 * from PurchaseOrderFormDetails.CREATE_TABLE, while the table name is a separate literal.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.PurchaseOrderFormDetails;
import com.pelmeno.habronretail.utils.db.DbModel;

public class PurchaseOrderFormDetailsDBModel implements Parcelable, DbModel {


    /**
     * Package-private and the only int field; getId/setId and getLocal_Ide/setLocal_Ide all read
     * and write this one field, so they always agree. A freshly built instance holds 0 here until
     * one of the setters runs.
     */
    int Local_Ide;

    /**
     * Every column from here on is a String, even numeric-looking ones such as TotalQty,
     * PurchaseRate, Mrp and Margin. Nothing in this class converts them, so a value like "12.50"
     * is stored and parcelled exactly as given, and null stays null.
     */
    private String Vcd;
    private String VenderName;
    private String vendorCity;
    private String Trdt;
    private String ImgUrl_After_Uploading;
    private String ImgLocalFileNameWithPath;
    private String ImgFileName;
    private String ImeiNo;
    private String MajorGroupCode;
    private String MajorGroupName;
    private String SubGroupCode;
    private String SubGroupName;
    private String ItemCode;
    private String ItemName;
    private String BrandCode;
    private String BrandName;
    private String TypeCode;
    private String TypeName;
    private String StyleCode;
    private String StyleName;
    private String ArticleNo;
    private String Color;
    private String SizeGrpCd;
    private String SizeGrpName;
    /**
     * TotalQty, Qty and TotalAmount are independent strings; nothing here recomputes one from
     * another, so keeping them consistent is left to whoever calls the setters.
     */
    private String TotalQty;
    private String Qty;
    private String TotalAmount;
    private String PurchaseRate;
    private String Mrp;
    private String SaleRate;
    private String PurchaseDiscount;
    private String Margin;
    private String Narration;
    /**
     * Uploaded_Ide is a String, unlike the int Local_Ide, and nothing here derives either id from
     * the other.
     */
    private String Uploaded_Ide;
    private String Status;
    private String CustomerCode;

    /**
     * Rebuilds an instance by reading exactly what writeToParcel wrote: one int for Local_Ide,
     * then 36 strings in declaration order. Parcel data carries no field names, so a reordered
     * read would shift values silently, for example putting VenderName's text into Vcd.
     */
    protected PurchaseOrderFormDetailsDBModel(Parcel in) {
        // The int has to be read first because it was written first; the string reads only start
        // after it.
        Local_Ide = in.readInt();
        Vcd = in.readString();
        VenderName = in.readString();
        vendorCity = in.readString();
        Trdt = in.readString();
        ImgUrl_After_Uploading = in.readString();
        ImgLocalFileNameWithPath = in.readString();
        ImgFileName = in.readString();
        ImeiNo = in.readString();
        MajorGroupCode = in.readString();
        MajorGroupName = in.readString();
        SubGroupCode = in.readString();
        SubGroupName = in.readString();
        ItemCode = in.readString();
        ItemName = in.readString();
        BrandCode = in.readString();
        BrandName = in.readString();
        TypeCode = in.readString();
        TypeName = in.readString();
        StyleCode = in.readString();
        StyleName = in.readString();
        ArticleNo = in.readString();
        Color = in.readString();
        SizeGrpCd = in.readString();
        SizeGrpName = in.readString();
        TotalQty = in.readString();
        Qty = in.readString();
        TotalAmount = in.readString();
        PurchaseRate = in.readString();
        Mrp = in.readString();
        SaleRate = in.readString();
        PurchaseDiscount = in.readString();
        Margin = in.readString();
        Narration = in.readString();
        Uploaded_Ide = in.readString();
        Status = in.readString();
        CustomerCode = in.readString();
    }

    /**
     * Writes Local_Ide and then each String field in the order the Parcel constructor reads them,
     * so a new field has to go in at the same position in both methods. writeString accepts null
     * and readString returns it, so unset fields survive the round trip. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Local_Ide);
        dest.writeString(Vcd);
        dest.writeString(VenderName);
        dest.writeString(vendorCity);
        dest.writeString(Trdt);
        dest.writeString(ImgUrl_After_Uploading);
        dest.writeString(ImgLocalFileNameWithPath);
        dest.writeString(ImgFileName);
        dest.writeString(ImeiNo);
        dest.writeString(MajorGroupCode);
        dest.writeString(MajorGroupName);
        dest.writeString(SubGroupCode);
        dest.writeString(SubGroupName);
        dest.writeString(ItemCode);
        dest.writeString(ItemName);
        dest.writeString(BrandCode);
        dest.writeString(BrandName);
        dest.writeString(TypeCode);
        dest.writeString(TypeName);
        dest.writeString(StyleCode);
        dest.writeString(StyleName);
        dest.writeString(ArticleNo);
        dest.writeString(Color);
        dest.writeString(SizeGrpCd);
        dest.writeString(SizeGrpName);
        dest.writeString(TotalQty);
        dest.writeString(Qty);
        dest.writeString(TotalAmount);
        dest.writeString(PurchaseRate);
        dest.writeString(Mrp);
        dest.writeString(SaleRate);
        dest.writeString(PurchaseDiscount);
        dest.writeString(Margin);
        dest.writeString(Narration);
        dest.writeString(Uploaded_Ide);
        dest.writeString(Status);
        dest.writeString(CustomerCode);
    }

    /**
     * Returns 0 because the parcelled content is only an int and strings, with no file descriptors
     * to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable machinery uses this static CREATOR to rebuild objects and allocate
     * typed arrays. createFromParcel delegates to the protected constructor, and newArray returns
     * an array of the requested size whose slots are all null.
     */
    public static final Creator<PurchaseOrderFormDetailsDBModel> CREATOR = new Creator<PurchaseOrderFormDetailsDBModel>() {
        @Override
        public PurchaseOrderFormDetailsDBModel createFromParcel(Parcel in) {
            return new PurchaseOrderFormDetailsDBModel(in);
        }

        @Override
        public PurchaseOrderFormDetailsDBModel[] newArray(int size) {
            return new PurchaseOrderFormDetailsDBModel[size];
        }
    };

    public int getLocal_Ide() {
        return Local_Ide;
    }

    public void setLocal_Ide(int local_Ide) {
        Local_Ide = local_Ide;
    }

    public String getVcd() {
        return Vcd;
    }

    public void setVcd(String vcd) {
        Vcd = vcd;
    }

    public String getVenderName() {
        return VenderName;
    }

    public void setVenderName(String venderName) {
        VenderName = venderName;
    }

    public String getVendorCity() {
        return vendorCity;
    }

    /**
     * vendorCity alone starts lowercase, which is why this setter needs this. to tell the field
     * from the same-named parameter.
     */
    public void setVendorCity(String vendorCity) {
        this.vendorCity = vendorCity;
    }

    public String getTrdt() {
        return Trdt;
    }

    public void setTrdt(String trdt) {
        Trdt = trdt;
    }

    public String getImgUrl_After_Uploading() {
        return ImgUrl_After_Uploading;
    }

    public void setImgUrl_After_Uploading(String imgUrl_After_Uploading) {
        ImgUrl_After_Uploading = imgUrl_After_Uploading;
    }

    public String getImgLocalFileNameWithPath() {
        return ImgLocalFileNameWithPath;
    }

    public void setImgLocalFileNameWithPath(String imgLocalFileNameWithPath) {
        ImgLocalFileNameWithPath = imgLocalFileNameWithPath;
    }

    public String getImgFileName() {
        return ImgFileName;
    }

    public void setImgFileName(String imgFileName) {
        ImgFileName = imgFileName;
    }

    public String getImeiNo() {
        return ImeiNo;
    }

    public void setImeiNo(String imeiNo) {
        ImeiNo = imeiNo;
    }

    public String getMajorGroupCode() {
        return MajorGroupCode;
    }

    public void setMajorGroupCode(String majorGroupCode) {
        MajorGroupCode = majorGroupCode;
    }

    public String getMajorGroupName() {
        return MajorGroupName;
    }

    public void setMajorGroupName(String majorGroupName) {
        MajorGroupName = majorGroupName;
    }

    public String getSubGroupCode() {
        return SubGroupCode;
    }

    public void setSubGroupCode(String subGroupCode) {
        SubGroupCode = subGroupCode;
    }

    public String getSubGroupName() {
        return SubGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        SubGroupName = subGroupName;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getStyleCode() {
        return StyleCode;
    }

    public void setStyleCode(String styleCode) {
        StyleCode = styleCode;
    }

    public String getStyleName() {
        return StyleName;
    }

    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    public String getArticleNo() {
        return ArticleNo;
    }

    public void setArticleNo(String articleNo) {
        ArticleNo = articleNo;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getSizeGrpCd() {
        return SizeGrpCd;
    }

    public void setSizeGrpCd(String sizeGrpCd) {
        SizeGrpCd = sizeGrpCd;
    }

    public String getSizeGrpName() {
        return SizeGrpName;
    }

    public void setSizeGrpName(String sizeGrpName) {
        SizeGrpName = sizeGrpName;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getPurchaseRate() {
        return PurchaseRate;
    }

    public void setPurchaseRate(String purchaseRate) {
        PurchaseRate = purchaseRate;
    }

    public String getMrp() {
        return Mrp;
    }

    public void setMrp(String mrp) {
        Mrp = mrp;
    }

    public String getSaleRate() {
        return SaleRate;
    }

    public void setSaleRate(String saleRate) {
        SaleRate = saleRate;
    }

    public String getPurchaseDiscount() {
        return PurchaseDiscount;
    }

    public void setPurchaseDiscount(String purchaseDiscount) {
        PurchaseDiscount = purchaseDiscount;
    }

    public String getMargin() {
        return Margin;
    }

    public void setMargin(String margin) {
        Margin = margin;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    public String getUploaded_Ide() {
        return Uploaded_Ide;
    }

    public void setUploaded_Ide(String uploaded_Ide) {
        Uploaded_Ide = uploaded_Ide;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    @Override
    public int getId() {
        return Local_Ide;
    }

    /**
     * Writes the same field as setLocal_Ide, so generic DbModel code can assign the id without
     * knowing this class's accessor names.
     */
    @Override
    public void setId(int id) {
        Local_Ide = id;
    }

    /**
     * Returns the statement held in the dao constant rather than building SQL here, so column
     * definitions are kept in that constant.
     */
    @Override
    public String getCreateStatement() {
        return PurchaseOrderFormDetails.CREATE_TABLE;
    }

    /**
     * The returned literal is not derived from CREATE_TABLE, so renaming the table in one place
     * leaves the other unchanged.
     */
    @Override
    public String getTableName() {
        return "PurchaseOrderFormDetails";
    }

    /**
     * Public no-argument constructor for building a row by hand: every String starts as null and
     * Local_Ide as 0 until the setters fill them.
     */
    public PurchaseOrderFormDetailsDBModel(){

    }


}

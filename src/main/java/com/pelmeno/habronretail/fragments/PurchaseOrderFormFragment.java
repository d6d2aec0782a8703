/*
 * Runs a purchase order entry form. Master names read from local SQLite tables fill autocomplete
 * dropdowns, and picking a name looks up its code into a field such as itemCode or sizeGroupCode.
 * At start the form is prefilled from the last saved row, and, when online, a rule list fetched
 * from the web service decides which field blocks show and which must be filled. Picking a size
 * group fetches that group's sizes into a horizontal grid whose cells write quantities into
 * sizesQtyModelForPurchaseOrders, the list the save path reads. Watchers derive MRP and sale rate
 * from rate, margin and discount, and a camera or gallery image passes through a crop step into
 * mFileTemp. Save runs the validation first, because it sums the grid into TotalQty, and only then
 * does insertData write the row, its size rows and any new color.
 */
package com.pelmeno.habronretail.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.PurchaseItemActivity;
import com.pelmeno.habronretail.activity.PurchaseOrderTabScreenActivity;
import com.pelmeno.habronretail.db.dao.Colors;
import com.pelmeno.habronretail.db.dao.PurchaseOrderFormDetails;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ColorDBModel;
import com.pelmeno.habronretail.db.models.MANDATORYANDVISIBLEFIELDSModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.db.models.SizesQtyModelForPurchaseOrder;
import com.pelmeno.habronretail.db.transactiondao.MajorGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstBrandTran;
import com.pelmeno.habronretail.db.transactiondao.MstItemTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeTran;
import com.pelmeno.habronretail.db.transactiondao.MstStyle;
import com.pelmeno.habronretail.db.transactiondao.MstSubGroup;
import com.pelmeno.habronretail.db.transactiondao.MstType;
import com.pelmeno.habronretail.db.transactiondao.SizeAndQtyOfSizeGroup;
import com.pelmeno.habronretail.db.transactionmodels.MajorGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstBrandDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstStyleDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSubGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstTypeDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.SizeAndQtyOfSizeGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.SizeGroupDbTranModel;
import com.pelmeno.habronretail.interfaceclass.CheckImageResultListener;
import com.pelmeno.habronretail.services.PurchaseOrderFormSyncService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.CropResultNewActivity;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FileUtil;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.MyBackgroundTask;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.compressimage.ImageCompressionAsyncTask;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseOrderFormFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {


    /**
     * Target path for the cropped image, taken from createImagePath in the crop library result;
     * the copied file is renamed to it before compression.
     */
    File mFileRenameTo;
    /**
     * Id of the row insertData just wrote, read back as the table's maximum Id; every size row
     * saved with that entry carries it as LocalIde, which getLastEntryData later uses to find them
     * again.
     */
    int LocalIde = 0;
    /**
     * URI of the image in progress: set from takePicture on an image tap, from the gallery copy,
     * or from the crop library result, and handed to the crop screen.
     */
    Uri mImageCaptureUri;
    Intent intentCamera;
    /**
     * Starts false and only the image tap sets it true; inIt skips the last-entry prefill once it
     * is true, so a view rebuilt after that tap is not refilled from the last saved row.
     */
    boolean TakePictureNotClick = false;

    /**
     * Current image file for the entry; null means none. Validation reads it for a mandatory Image
     * rule, insertData stores its name and path, SavePurchaseDetail encodes it, and Reset and a
     * finished upload set it back to null.
     */
    File mFileTemp = null;
    Bitmap mBitmap;
    /**
     * Date and time stamp built in insertData; SavePurchaseDetail sends this same value as Trdt,
     * so it holds the time of the most recent save.
     */
    String currentDate;
    /**
     * Sum of positive quantities in the size grid, rebuilt by the validation on each Save; it
     * stays 0 when the size list has one row or none.
     */
    int TotalQty = 0;

    UserInfo userInfo;


    ProgressBar progressBarProductLoading;
    TextView textViewVendorName, textViewVendorAddress, textViewTotalQuantity, textViewTotalAmount;
    ImageView circularImageView;

    /**
     * Code of the picked item, set by the item dropdown pick or the last-entry prefill and cleared
     * by Reset; the brand, sub group, group, style and type blocks below follow the same pattern
     * of code, DAO, query result, adapter, name list and field.
     */
    String itemCode;
    MstItemTran majorItem;
    List<MstItemDbTranModel> majorItemDbList;
    ArrayAdapter<String> adapterItemName;
    ArrayList<String> itemNameList;
    AutoCompleteTextView autoCompleteTextViewItemName;

    String brandCode;
    MstBrandTran brand;
    List<MstBrandDbTranModel> brandDbModelList;
    ArrayAdapter<String> adapterBrandName;
    ArrayList<String> brandNameList;
    AutoCompleteTextView autoCompleteTextViewBrandName;


    String majorSubGroupCode;
    MstSubGroup subGroup;
    List<MstSubGroupDbTranModel> subGroupDbModelList;
    ArrayAdapter<String> adapterSubGroupName;
    ArrayList<String> subGroupNameList;
    AutoCompleteTextView autoCompleteTextViewSubGroupName;

    String majorGroupCode;
    MajorGroupTran majorGroup;
    List<MajorGroupDbTranModel> majorGroupDbModelList;
    ArrayAdapter<String> adapterGroupName;
    ArrayList<String> groupNameList;
    AutoCompleteTextView autoCompleteTextViewGroupName;


    String styleCode;
    MstStyle majorStyle;
    List<MstStyleDbTranModel> majorStyleDbModelList;
    ArrayAdapter<String> adapterStyle;
    ArrayList<String> styleList;
    AutoCompleteTextView autoCompleteTextViewStyle;


    String typeCode;
    MstType type;
    List<MstTypeDbTranModel> typeDbModelList;
    ArrayAdapter<String> adapterType;
    ArrayList<String> typeList;
    AutoCompleteTextView autoCompleteTextViewType;


    /**
     * Starts null; a non-null value means a size group is chosen, and the rule handler then hides
     * the single Qty field because sizes are entered in the grid instead.
     */
    String sizeGroupCode = null;
    SizeAndQtyOfSizeGroup sizeAndQtyOfSizeGroup;
    MstSizeGroupTran groupSize;
    MstSizeTran mstSize;
    List<SizeGroupDbTranModel> sizeGroupDbTranModels;
    List<SizeAndQtyOfSizeGroupDbTranModel> sizeAndQtyOfSizeGroupDbTranModels;
    /**
     * Size rows of the last saved entry, read back in getLastEntryData to rebuild the grid.
     */
    List<SizeAndQtyOfSizeGroupDbTranModel> lastEntrysizeAndQtyOfSizeGroupDbTranModels;
    ArrayAdapter<String> adapterGroupSize;
    ArrayList<String> groupSizeList;
    AutoCompleteTextView autoCompleteTextViewGroupSize;

    /**
     * Grid adapter, created anew each time a size list is shown; it edits the very list object it
     * is given.
     */
    SizesQtyModelForPurchaseOrderInnerAdapter sizesQtyModelForPurchaseOrderInnerAdapter;


    ArrayList<String> colorNameList;
    Colors colors;
    ArrayAdapter<String> adapterColorName;
    AutoCompleteTextView autoCompleteTextViewColor;


    LinearLayout linearLayoutItemName, linearLayoutBrandName, linearLayoutTypeName, linearLayoutStyleName,
            linearLayoutGroupName, linearLayoutSubGroupName, linearLayoutSizeGroup, linearLayoutSizeQtyList, linearLayoutQty;
    LinearLayout linearLayoutColor, linearLayoutArticle, linearLayoutPurRate, linearLayoutMargin, linearLayoutMrpRate;


    EditText editTextArticle, editTextQty, editTextPurchaseRate, editTextMargin, editTextMrp, editTextSaleRate, editTextPurchaseDiscount, editTextNarration;


    Button buttonCancel, buttonSave, buttonReset;


    String vendorCode, vendorName, vendorAddress;


    /**
     * Result of the last-row query; getLastEntryData loops over whatever count it returns, so with
     * several rows the last one's values remain in the form.
     */
    List<PurchaseOrderFormDetailsDBModel> dataDbModelsList;


    PurchaseOrderFormDetails purchaseOrderFormDetails;


    RecyclerView recyclerViewSizeList;
    /**
     * Shared size list: filled by the size fetch or the last-entry prefill, edited by the grid
     * cells, summed by validation, written by insertData and sent by SavePurchaseDetail. A size
     * count above one is the test used throughout for grid mode.
     */
    List<SizesQtyModelForPurchaseOrder> sizesQtyModelForPurchaseOrders;


    ProgressDialog progressDialog;

    PurchaseOrderTabScreenActivity activity;

    SwitchCompat switchCompatCheckConnection;
    /**
     * Read once in inIt from the AutoSyncPurchaseOrderData preference with default false; when
     * true, insertData starts the sync service after a local save.
     */
    boolean isAutoSync;


    /**
     * Field rules from the service, each with FIELDNAME, VISIBLE and MANDATORY; only the exact
     * text Yes counts as on. Empty until the rule fetch succeeds.
     */
    List<MANDATORYANDVISIBLEFIELDSModel> mandatoryandvisiblefieldsModels;

    public PurchaseOrderFormFragment() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
    }


    /**
     * Everything is wired in inIt before the view is returned, so all views, DAOs and lists exist
     * by the time the fragment is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_purchase_order_form, container, false);
        inIt(rootView);
        return rootView;
    }


    /**
     * Runs once per view creation: builds DAOs, finds views, loads dropdown lists, attaches pick
     * listeners and rate watchers, then prefills from the last entry and requests the field rules.
     * The list fields must be created before getLastEntryData, which appends to
     * sizesQtyModelForPurchaseOrders.
     */
    public void inIt(View view) {

        // setDefaultUncaughtExceptionHandler is static, so this handler covers every thread of the
        // process, not only this fragment; the grid adapter's constructor installs another one
        // later.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));

        // The cast requires the host to be PurchaseOrderTabScreenActivity and throws
        // ClassCastException otherwise; the Cancel button calls onBackPressed on it.
        activity = (PurchaseOrderTabScreenActivity) getActivity();

        // User info sits in its own database; the web service base URL, IMEI and mobile number
        // used later are all read from it with selectOneField.
        userInfo = new UserInfo(getActivity(), UserInfoDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        majorItem = new MstItemTran(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        brand = new MstBrandTran(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        type = new MstType(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        majorStyle = new MstStyle(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        majorGroup = new MajorGroupTran(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        subGroup = new MstSubGroup(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        mstSize = new MstSizeTran(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        groupSize = new MstSizeGroupTran(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        // Colors come from the general DbHelper database rather than the transaction one, and
        // insertData adds newly typed color names to it.
        colors = new Colors(getActivity(), DbHelper.getInstance(getActivity()).getSQLiteDatabase());

        /*Initlization DB PurchaseOrderFormDetails*/
        purchaseOrderFormDetails = new PurchaseOrderFormDetails(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        // Stores one row per size and quantity of a saved entry, linked to the entry by LocalIde.
        sizeAndQtyOfSizeGroup = new SizeAndQtyOfSizeGroup(getActivity(), TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());


        textViewVendorName = view.findViewById(R.id.textViewVendorName_Id);
        textViewVendorAddress = view.findViewById(R.id.textViewVendorAddress_Id);
        textViewTotalQuantity = view.findViewById(R.id.textViewTotalQuantity_Id);
        textViewTotalAmount = view.findViewById(R.id.textViewTotalAmount_Id);


        linearLayoutSizeQtyList = view.findViewById(R.id.linearLayoutSizeQtyList_Id);
        linearLayoutQty = view.findViewById(R.id.linearLayoutQty_Id);


        recyclerViewSizeList = view.findViewById(R.id.recyclerViewSizeQtyList_Id);
        recyclerViewSizeList.setNestedScrollingEnabled(true);
        // A horizontal LinearLayoutManager lays size cells side by side; setHasFixedSize tells the
        // RecyclerView its own bounds do not change with the item content.
        LinearLayoutManager mLayoutManagerNew = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSizeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSizeList.setHasFixedSize(true);
        recyclerViewSizeList.setLayoutManager(mLayoutManagerNew);

        /*Auto Sync Button Check On Off true*/
        isAutoSync = SharedPreference.getInstance(getActivity()).getBoolean("AutoSyncPurchaseOrderData", false);


        sizesQtyModelForPurchaseOrders = new ArrayList<>();

        mandatoryandvisiblefieldsModels = new ArrayList<>();


        progressBarProductLoading = view.findViewById(R.id.progressBarRefreshData_Id);


        circularImageView = view.findViewById(R.id.circularImageView_Id);


        autoCompleteTextViewItemName = view.findViewById(R.id.autoCompleteTextViewItemName_Id);
        autoCompleteTextViewGroupName = view.findViewById(R.id.autoCompleteTextViewGroupName_Id);
        autoCompleteTextViewSubGroupName = view.findViewById(R.id.autoCompleteTextViewSubGroupName_Id);
        autoCompleteTextViewType = view.findViewById(R.id.autoCompleteTextViewType_Id);
        autoCompleteTextViewStyle = view.findViewById(R.id.autoCompleteTextViewStyle_Id);
        autoCompleteTextViewBrandName = view.findViewById(R.id.autoCompleteTextViewBrandName_Id);
        autoCompleteTextViewGroupSize = view.findViewById(R.id.autoCompleteTextViewGroupSize_Id);
        autoCompleteTextViewColor = view.findViewById(R.id.autoCompleteTextViewColor_Id);

        linearLayoutGroupName = view.findViewById(R.id.linearLayoutGroupName_Id);
        linearLayoutSubGroupName = view.findViewById(R.id.linearLayoutSubGroupName_Id);
        linearLayoutItemName = view.findViewById(R.id.linearLayoutItemName_Id);
        linearLayoutBrandName = view.findViewById(R.id.linearLayoutBrandName_Id);
        linearLayoutTypeName = view.findViewById(R.id.linearLayoutTypeName_Id);
        linearLayoutStyleName = view.findViewById(R.id.linearLayoutStyleName_Id);
        linearLayoutSizeGroup = view.findViewById(R.id.linearLayoutSizeGroup_Id);
        linearLayoutArticle = view.findViewById(R.id.linearLayoutArticle_Id);
        linearLayoutColor = view.findViewById(R.id.linearLayoutColor_Id);
        linearLayoutPurRate = view.findViewById(R.id.linearLayoutPurRate_Id);
        linearLayoutMargin = view.findViewById(R.id.linearLayoutMargin_Id);
        linearLayoutMrpRate = view.findViewById(R.id.linearLayoutMrpRate_Id);


        /*Keep image above other views*/
        circularImageView.bringToFront();
        // setZ exists only from Lollipop, so older devices rely on bringToFront alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularImageView.setZ(200.0f);
        }


        /*Field Change to AllCaps*/
        autoCompleteTextViewItemName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        autoCompleteTextViewGroupName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        autoCompleteTextViewSubGroupName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        autoCompleteTextViewType.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        autoCompleteTextViewStyle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        autoCompleteTextViewBrandName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        autoCompleteTextViewGroupSize.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        autoCompleteTextViewColor.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        editTextArticle = view.findViewById(R.id.editTextArticle_Id);
        editTextQty = view.findViewById(R.id.editTextQty_Id);
        editTextPurchaseRate = view.findViewById(R.id.editTextPurchaseRate_Id);
        editTextMargin = view.findViewById(R.id.editTextMargin_Id);
        editTextMrp = view.findViewById(R.id.editTextMrp_Id);
        editTextSaleRate = view.findViewById(R.id.editTextSaleRate_Id);
        editTextPurchaseDiscount = view.findViewById(R.id.editTextPurchaseDiscount_Id);
        editTextNarration = view.findViewById(R.id.editTextNarration_Id);


        // Among the plain edit fields only Article is forced to capitals; rates, quantities and
        // narration keep the case they are typed in.
        editTextArticle.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        buttonCancel = view.findViewById(R.id.buttonCancel_Id);
        buttonSave = view.findViewById(R.id.buttonSave_Id);
        buttonReset = view.findViewById(R.id.buttonReset_Id);


        buttonCancel.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
        buttonReset.setOnClickListener(this);

        circularImageView.setOnClickListener(this);
        circularImageView.setOnLongClickListener(this);


        /*Get Vendor Info*/
        if (getActivity().getIntent() != null) {
            // getStringExtra returns null for a missing extra, so vendor fields may be null;
            // insertData then stores null and the upload sends the word null inside quotes.
            vendorCode = getActivity().getIntent().getStringExtra(ConstantString.VENDOR_CODE);
            vendorName = getActivity().getIntent().getStringExtra(ConstantString.VENDOR_NAME);
            vendorAddress = getActivity().getIntent().getStringExtra(ConstantString.VENDOR_ADDRESS);

            textViewVendorName.setText(vendorName);
            textViewVendorAddress.setText(vendorAddress);
        }


        // The name lists are kept after the adapters are built because validation checks typed
        // text against them with contains.
        itemNameList = new ArrayList<>();
        brandNameList = new ArrayList<>();
        typeList = new ArrayList<>();
        styleList = new ArrayList<>();
        groupNameList = new ArrayList<>();
        subGroupNameList = new ArrayList<>();
        groupSizeList = new ArrayList<>();
        colorNameList = new ArrayList<>();

        sizeAndQtyOfSizeGroupDbTranModels = new ArrayList<>();
        lastEntrysizeAndQtyOfSizeGroupDbTranModels = new ArrayList<>();


        /*Item Global List*/
        List<MstItemDbTranModel> mstItemDbModel = majorItem.selectAll();
        // Blank or whitespace-only names are skipped in every list. Item names alone are
        // upper-cased, in line with the AllCaps input filter; the other lists keep the stored
        // case.
        for (int i = 0; i < mstItemDbModel.size(); i++) {
            if (!TextUtils.isEmpty(mstItemDbModel.get(i).getMstItemName()) &&
                    !mstItemDbModel.get(i).getMstItemName().trim().equals("")) {
                String tl = mstItemDbModel.get(i).getMstItemName().toUpperCase();
                itemNameList.add(tl.toUpperCase());
            }
        }

        /*Brand Global List*/
        List<MstBrandDbTranModel> brandnames = brand.selectAll();
        for (int i = 0; i < brandnames.size(); i++) {
            if (!TextUtils.isEmpty(brandnames.get(i).getBrandName()) &&
                    !brandnames.get(i).getBrandName().trim().equals("")) {
                brandNameList.add(brandnames.get(i).getBrandName());
            }
        }

        /*Type Global List*/
        List<MstTypeDbTranModel> typeDbTranModelList = type.selectAll();
        for (int i = 0; i < typeDbTranModelList.size(); i++) {
            if (!TextUtils.isEmpty(typeDbTranModelList.get(i).getTypeName()) &&
                    !typeDbTranModelList.get(i).getTypeName().trim().equals("")) {
                typeList.add(typeDbTranModelList.get(i).getTypeName());
            }
        }

        /*Style Global List*/
        List<MstStyleDbTranModel> styleDbTranModelList = majorStyle.selectAll();
        for (int i = 0; i < styleDbTranModelList.size(); i++) {
            if (!TextUtils.isEmpty(styleDbTranModelList.get(i).getMstStyleName()) &&
                    !styleDbTranModelList.get(i).getMstStyleName().trim().equals("")) {
                styleList.add(styleDbTranModelList.get(i).getMstStyleName());
            }
        }

        /*Major Group Global List*/
        List<MajorGroupDbTranModel> majorGroupDbTranModelList = majorGroup.selectAll();
        for (int i = 0; i < majorGroupDbTranModelList.size(); i++) {
            if (!TextUtils.isEmpty(majorGroupDbTranModelList.get(i).getMajorGroupName()) &&
                    !majorGroupDbTranModelList.get(i).getMajorGroupName().trim().equals("")) {
                groupNameList.add(majorGroupDbTranModelList.get(i).getMajorGroupName());
            }
        }


        /*Sub Group Global List*/
        List<MstSubGroupDbTranModel> mstSubGroupDbTranModelList = subGroup.selectAll();
        for (int i = 0; i < mstSubGroupDbTranModelList.size(); i++) {
            if (!TextUtils.isEmpty(mstSubGroupDbTranModelList.get(i).getSubGroupName()) &&
                    !mstSubGroupDbTranModelList.get(i).getSubGroupName().trim().equals("")) {
                subGroupNameList.add(mstSubGroupDbTranModelList.get(i).getSubGroupName());
            }
        }


        /*Group Size Global List*/
        sizeGroupDbTranModels = groupSize.selectAll();
        for (int i = 0; i < sizeGroupDbTranModels.size(); i++) {
            // Only the size group list drops duplicate names, through the contains test, so each
            // group name appears once in its dropdown even when several rows carry it.
            if (!groupSizeList.contains(sizeGroupDbTranModels.get(i).getSizeGroupName()) &&
                    !TextUtils.isEmpty(sizeGroupDbTranModels.get(i).getSizeGroupName()) &&
                    !sizeGroupDbTranModels.get(i).getSizeGroupName().trim().equals("")) {
                groupSizeList.add(sizeGroupDbTranModels.get(i).getSizeGroupName());
            }
        }


        /*Color Global List*/
        List<ColorDBModel> colorDBModels = colors.selectAll();
        for (int i = 0; i < colorDBModels.size(); i++) {
            if (!TextUtils.isEmpty(colorDBModels.get(i).getColorName()) &&
                    !colorDBModels.get(i).getColorName().trim().equals("")) {
                colorNameList.add(colorDBModels.get(i).getColorName());
            }
        }


        /*Item Adapter*/
        String[] itemNameArray = new String[itemNameList.size()];
        // toArray fills the presized array, and the adapter holds that array rather than the list,
        // so later changes to the list do not reach the dropdown until inIt builds it again.
        itemNameArray = itemNameList.toArray(itemNameArray);
        adapterItemName = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, itemNameArray);
        autoCompleteTextViewItemName.setAdapter(adapterItemName);
        // AutoCompleteTextView treats any threshold below 1 as 1, so filtering starts from the
        // first typed character.
        autoCompleteTextViewItemName.setThreshold(0);
        // Each dropdown is as wide as the screen in pixels, independent of the field's own width.
        autoCompleteTextViewItemName.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        /*Brand Adapter*/
        String[] brandNameArray = new String[brandNameList.size()];
        brandNameArray = brandNameList.toArray(brandNameArray);
        adapterBrandName = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, brandNameArray);
        autoCompleteTextViewBrandName.setAdapter(adapterBrandName);
        autoCompleteTextViewBrandName.setThreshold(0);
        autoCompleteTextViewBrandName.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        /*Type Adapter*/
        String[] typeNameArray = new String[typeList.size()];
        typeNameArray = typeList.toArray(typeNameArray);
        adapterType = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, typeNameArray);
        autoCompleteTextViewType.setAdapter(adapterType);
        autoCompleteTextViewType.setThreshold(0);
        autoCompleteTextViewType.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        /*Style Adapter*/
        String[] styleArray = new String[styleList.size()];
        styleArray = styleList.toArray(styleArray);
        adapterStyle = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, styleArray);
        autoCompleteTextViewStyle.setAdapter(adapterStyle);
        autoCompleteTextViewStyle.setThreshold(0);
        autoCompleteTextViewStyle.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

       /*Group Name Adapter*/
        String[] groupNameArray = new String[groupNameList.size()];
        groupNameArray = groupNameList.toArray(groupNameArray);
        adapterGroupName = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, groupNameArray);
        autoCompleteTextViewGroupName.setAdapter(adapterGroupName);
        autoCompleteTextViewGroupName.setThreshold(0);
        autoCompleteTextViewGroupName.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        /*SubGroup Adapter*/
        String[] categoryNameArray = new String[subGroupNameList.size()];
        categoryNameArray = subGroupNameList.toArray(categoryNameArray);
        adapterSubGroupName = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, categoryNameArray);
        autoCompleteTextViewSubGroupName.setAdapter(adapterSubGroupName);
        autoCompleteTextViewSubGroupName.setThreshold(0);
        autoCompleteTextViewSubGroupName.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        /*Size Group Adapter*/
        String[] groupSizeArray = new String[groupSizeList.size()];
        groupSizeArray = groupSizeList.toArray(groupSizeArray);
        adapterGroupSize = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, groupSizeArray);
        autoCompleteTextViewGroupSize.setAdapter(adapterGroupSize);
        autoCompleteTextViewGroupSize.setThreshold(0);
        autoCompleteTextViewGroupSize.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        /*Color Adapter*/
        String[] colorArray = new String[colorNameList.size()];
        colorArray = colorNameList.toArray(colorArray);
        adapterColorName = new ArrayAdapter<String>(getActivity(), R.layout.text_custom_layout, colorArray);
        autoCompleteTextViewColor.setAdapter(adapterColorName);
        autoCompleteTextViewColor.setThreshold(0);
        autoCompleteTextViewColor.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);


        // A pick reads the chosen text back and looks up master rows whose name field matches it,
        // taking the code of each; with duplicate names the last row's code wins, and no match
        // leaves itemCode unchanged. Focus then moves on, forming the chain item, group, sub
        // group, type, style, brand, article.
        autoCompleteTextViewItemName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                majorItemDbList = majorItem.findAllByField(MstItemTran.MST_NAME, autoCompleteTextViewItemName.getText().toString().trim(), null);
                for (int i = 0; i < majorItemDbList.size(); i++) {
                    autoCompleteTextViewItemName.setText(majorItemDbList.get(i).getMstItemName());
                    itemCode = majorItemDbList.get(i).getMstItemCode();

                    autoCompleteTextViewItemName.setSelection(autoCompleteTextViewItemName.getText().length());
                    autoCompleteTextViewGroupName.requestFocus();
                }
            }
        });


        // Same lookup against the group table; majorGroupCode is what the upload sends as
        // GroupCode.
        autoCompleteTextViewGroupName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                majorGroupDbModelList = majorGroup.findAllByField(MajorGroupTran.GROUP_NAME, autoCompleteTextViewGroupName.getText().toString().trim(), null);
                for (int i = 0; i < majorGroupDbModelList.size(); i++) {
                    autoCompleteTextViewGroupName.setText(majorGroupDbModelList.get(i).getMajorGroupName());
                    majorGroupCode = majorGroupDbModelList.get(i).getMajorGroupCode();
                    autoCompleteTextViewGroupName.setSelection(autoCompleteTextViewGroupName.getText().length());
                    autoCompleteTextViewSubGroupName.requestFocus();
                }
            }
        });


        // Same lookup against the sub group table; majorSubGroupCode is sent as SubGroupCode.
        autoCompleteTextViewSubGroupName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                subGroupDbModelList = subGroup.findAllByField(MstSubGroup.SGROUP_NAME, autoCompleteTextViewSubGroupName.getText().toString().trim(), null);
                for (int i = 0; i < subGroupDbModelList.size(); i++) {
                    autoCompleteTextViewSubGroupName.setText(subGroupDbModelList.get(i).getSubGroupName());
                    majorSubGroupCode = subGroupDbModelList.get(i).getSubGroupCode();
                    autoCompleteTextViewSubGroupName.setSelection(autoCompleteTextViewSubGroupName.getText().length());
                    autoCompleteTextViewType.requestFocus();
                }
            }
        });


        // Same lookup against the type table; typeCode is sent as TypeCode.
        autoCompleteTextViewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                typeDbModelList = type.findAllByField(MstType.TYPE_NAME, autoCompleteTextViewType.getText().toString().trim(), null);
                for (int i = 0; i < typeDbModelList.size(); i++) {
                    autoCompleteTextViewType.setText(typeDbModelList.get(i).getTypeName());
                    typeCode = typeDbModelList.get(i).getTypeCode();
                    autoCompleteTextViewType.setSelection(autoCompleteTextViewType.getText().length());
                    autoCompleteTextViewStyle.requestFocus();
                }
            }
        });


        // Same lookup against the style table; styleCode is sent as StyleCode.
        autoCompleteTextViewStyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                majorStyleDbModelList = majorStyle.findAllByField(MstStyle.MST_STYLE_NAME, autoCompleteTextViewStyle.getText().toString().trim(), null);
                for (int i = 0; i < majorStyleDbModelList.size(); i++) {
                    autoCompleteTextViewStyle.setText(majorStyleDbModelList.get(i).getMstStyleName());
                    styleCode = majorStyleDbModelList.get(i).getMstStyleCode();
                    autoCompleteTextViewStyle.setSelection(autoCompleteTextViewStyle.getText().length());
                    autoCompleteTextViewBrandName.requestFocus();
                }
            }
        });


        // Same lookup against the brand table; as the last pick in the chain it hands focus to the
        // article field.
        autoCompleteTextViewBrandName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                brandDbModelList = brand.findAllByField(MstBrandTran.BRAND_NAME, autoCompleteTextViewBrandName.getText().toString().trim(), null);
                for (int i = 0; i < brandDbModelList.size(); i++) {
                    autoCompleteTextViewBrandName.setText(brandDbModelList.get(i).getBrandName());
                    brandCode = brandDbModelList.get(i).getBrandCode();
                    autoCompleteTextViewBrandName.setSelection(autoCompleteTextViewBrandName.getText().length());
                    editTextArticle.requestFocus();
                }
            }
        });


        // Unlike the other picks this one also starts a network fetch. If no row matches,
        // sizeGroupCode keeps its earlier value, possibly from the last-entry prefill, and that
        // group is fetched.
        autoCompleteTextViewGroupSize.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                sizeGroupDbTranModels = groupSize.findAllByField(MstSizeGroupTran.SIZE_GROUP_NAME, autoCompleteTextViewGroupSize.getText().toString().trim(), null);
                for (int i = 0; i < sizeGroupDbTranModels.size(); i++) {
                    autoCompleteTextViewGroupSize.setText(sizeGroupDbTranModels.get(i).getSizeGroupName());
                    sizeGroupCode = sizeGroupDbTranModels.get(i).getSizeGroupCode();
                    autoCompleteTextViewGroupSize.setSelection(autoCompleteTextViewGroupSize.getText().length());
                }
                // The fetch empties the current size list first, so quantities typed for a
                // previous group are dropped.
                if (sizeGroupCode != null) {
                    new ShowSizesAndQtyAsync(sizeGroupCode).execute();
                }
            }
        });

       /*Purchase Rate*/
        editTextPurchaseRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Derives MRP and sale rate from the rate on each change; the try covers text that
            // parseFloat rejects, such as a second dot.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    float mrp;
                    float margin = 0;

                    // Clearing the rate clears MRP and sale rate; margin and discount keep their
                    // text.
                    if (editTextPurchaseRate.getText().toString().trim().isEmpty()) {

                        editTextMrp.setText("");
                        editTextSaleRate.setText("");

                    } else {
                        // An empty margin counts as 0, so MRP then equals the rate.
                        if (!editTextMargin.getText().toString().trim().isEmpty()) {
                            margin = Float.parseFloat(editTextMargin.getText().toString().trim());
                        }

                        // A rate starting with a dot is wiped; setText re-enters this watcher with
                        // empty text, which clears MRP and sale rate.
                        if (editTextPurchaseRate.getText().toString().trim().startsWith(".")) {
                            editTextPurchaseRate.setText("");
                        } else {
                            // Example: rate 200 and margin 25 give 200 * 25 / 100 + 200 = 250.
                            // Math.round returns an int, so 199.6 would show as 200. MRP and sale
                            // rate both get the rounded value before any discount is applied.
                            mrp = Float.parseFloat(editTextPurchaseRate.getText().toString().trim()) * margin / 100 + Float.parseFloat(editTextPurchaseRate.getText().toString().trim());
                            editTextMrp.setText(String.valueOf(Math.round(mrp)));
                            editTextSaleRate.setText(String.valueOf(Math.round(mrp)));
                            editTextMrp.setSelection(editTextMrp.getText().length());

                            if (!editTextPurchaseDiscount.getText().toString().trim().isEmpty()) {
                                if (!editTextMrp.getText().toString().trim().isEmpty()) {

                                    // Discount is a percentage off the rounded MRP: MRP 250 with
                                    // discount 10 gives 250 - 250 / 100 * 10 = 225.
                                    float salesRate = (Float.parseFloat(editTextMrp.getText().toString().trim()) -
                                            ((Float.parseFloat(editTextMrp.getText().toString().trim())) / 100) *
                                                    Float.parseFloat(editTextPurchaseDiscount.getText().toString().trim()));
                                    editTextSaleRate.setText(String.valueOf(Math.round(salesRate)));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // parseFloat failures land here; the exception is printed, and fields already
                    // set earlier in this call keep their new values.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        /*Purchase Discount*/
        editTextPurchaseDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the sale rate from the MRP field as it stands, not from rate and margin,
            // so a hand-edited MRP is respected. With MRP empty nothing changes; clearing the
            // discount clears the sale rate.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!editTextMrp.getText().toString().trim().isEmpty()) {
                    if (!editTextPurchaseDiscount.getText().toString().trim().isEmpty()) {
                        float salesRate = (Float.parseFloat(editTextMrp.getText().toString().trim()) -
                                ((Float.parseFloat(editTextMrp.getText().toString().trim())) / 100) *
                                        Float.parseFloat(editTextPurchaseDiscount.getText().toString().trim()));
                        editTextSaleRate.setText(String.valueOf(Math.round(salesRate)));
                    } else {
                        editTextSaleRate.setText("");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /*Purchase Margin*/
        editTextMargin.addTextChangedListener(new TextWatcher() {
            // Clearing MRP before each margin change makes onTextChanged below compute it afresh;
            // MRP has no watcher, so clearing it triggers nothing else.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!editTextMrp.getText().toString().trim().isEmpty()) {
                    editTextMrp.setText("");
                    editTextMrp.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                float mrp;
                float margin = 0;

                try {

                    // A margin starting with a dot is wiped; the nested watcher call sees empty
                    // text, and this call then carries on with margin 0.
                    if (editTextMargin.getText().toString().trim().startsWith(".")) {
                        editTextMargin.setText("");
                    }
                    if (!editTextMargin.getText().toString().trim().isEmpty()) {

                        margin = Float.parseFloat(editTextMargin.getText().toString().trim());
                    }

                    if (!editTextPurchaseRate.getText().toString().trim().isEmpty()) {

                        mrp = Float.parseFloat(editTextPurchaseRate.getText().toString().trim()) * margin / 100 + Float.parseFloat(editTextPurchaseRate.getText().toString().trim());

                        // MRP is written only when empty, which beforeTextChanged ensured.
                        // Example: rate 80 and margin 50 give 80 * 50 / 100 + 80 = 120.
                        if (editTextMrp.getText().toString().trim().isEmpty()) {
                            editTextMrp.setText(String.valueOf(Math.round(mrp)));
                            editTextSaleRate.setText(String.valueOf(Math.round(mrp)));
                            editTextMrp.setSelection(editTextMrp.getText().length());

                        }

                        // With a discount present the sale rate is recomputed from the new MRP,
                        // replacing the undiscounted value just set.
                        if (!editTextPurchaseDiscount.getText().toString().trim().isEmpty()) {
                            float salesRate = (Float.parseFloat(editTextMrp.getText().toString().trim()) -
                                    ((Float.parseFloat(editTextMrp.getText().toString().trim())) / 100) *
                                            Float.parseFloat(editTextPurchaseDiscount.getText().toString().trim()));
                            editTextSaleRate.setText(String.valueOf(Math.round(salesRate)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The prefill runs while the image tap flag is still false; after that tap a rebuilt view
        // keeps its fields empty instead.
        if (purchaseOrderFormDetails != null && !TakePictureNotClick) {
            getLastEntryData();
        }


        /*Check Internet Call ShowMANDATORYANDVISIBLEFIELDS Api*/
        if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
            // Rules are fetched only when online. With no rules loaded, validation finds nothing
            // to check and returns false, so Save stores nothing until a later view creation
            // fetches them.
            new ShowMANDATORYANDVISIBLEFIELDSAsync().execute();
        } else {
            MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
        }

        MethodSingleton.getInstance().dropDown(autoCompleteTextViewItemName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewBrandName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewGroupName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewSubGroupName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewType);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewStyle);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewGroupSize);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewColor);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /*Get Data Of Last Saved Row*/
    public void getLastEntryData() {
        // Prefills from the most recent saved row: codes into the code fields, names into the
        // dropdowns, and when that row has a size group, its stored sizes into the grid. Rate,
        // margin, article, color and quantity fields are not refilled.
        dataDbModelsList = purchaseOrderFormDetails.selectLastRowFromPurchaseOrderFormDetails();
        for (int i = 0; i < dataDbModelsList.size(); i++) {

            itemCode = dataDbModelsList.get(i).getItemCode();
            brandCode = dataDbModelsList.get(i).getBrandCode();
            typeCode = dataDbModelsList.get(i).getTypeCode();
            styleCode = dataDbModelsList.get(i).getStyleCode();
            majorSubGroupCode = dataDbModelsList.get(i).getSubGroupCode();
            majorGroupCode = dataDbModelsList.get(i).getMajorGroupCode();
            sizeGroupCode = dataDbModelsList.get(i).getSizeGrpCd();

            // setText does not fire the pick listeners, so the codes come only from the saved row,
            // not from a fresh lookup.
            autoCompleteTextViewItemName.setText(dataDbModelsList.get(i).getItemName());
            autoCompleteTextViewBrandName.setText(dataDbModelsList.get(i).getBrandName());
            autoCompleteTextViewType.setText(dataDbModelsList.get(i).getTypeName());
            autoCompleteTextViewStyle.setText(dataDbModelsList.get(i).getStyleName());
            autoCompleteTextViewGroupName.setText(dataDbModelsList.get(i).getMajorGroupName());
            autoCompleteTextViewSubGroupName.setText(dataDbModelsList.get(i).getSubGroupName());

            autoCompleteTextViewGroupSize.setText(dataDbModelsList.get(i).getSizeGrpName());


            /*Load Saved Sizes And Quantities Of Last Entry*/
            if (sizeGroupCode != null) {

                if (lastEntrysizeAndQtyOfSizeGroupDbTranModels != null) {
                    lastEntrysizeAndQtyOfSizeGroupDbTranModels.clear();
                }

                // Size rows are fetched by the saved row's Local_Ide, the same key insertData
                // writes as LocalIde.
                lastEntrysizeAndQtyOfSizeGroupDbTranModels = sizeAndQtyOfSizeGroup.selectLastRowFromPurchaseOrderFormDetailsSizeAndQtyOfSizeGroup(String.valueOf(dataDbModelsList.get(i).getLocal_Ide()));
                // Rows are appended to the shared list without emptying it first; on the inIt path
                // it is freshly created, so it ends up holding just these sizes.
                for (int j = 0; j < lastEntrysizeAndQtyOfSizeGroupDbTranModels.size(); j++) {
                    SizesQtyModelForPurchaseOrder sizesQtyModelForPurchaseOrder = new SizesQtyModelForPurchaseOrder();
                    sizesQtyModelForPurchaseOrder.setSIZEGRPCD(lastEntrysizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeGrpCode());
                    sizesQtyModelForPurchaseOrder.setSIZECODE(lastEntrysizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeCode());
                    sizesQtyModelForPurchaseOrder.setSIZENAME(lastEntrysizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeName());
                    sizesQtyModelForPurchaseOrder.setCUSTCODE(lastEntrysizeAndQtyOfSizeGroupDbTranModels.get(j).getCustCode());
                    sizesQtyModelForPurchaseOrder.setQUANTITY(lastEntrysizeAndQtyOfSizeGroupDbTranModels.get(j).getSizeQty());
                    sizesQtyModelForPurchaseOrders.add(sizesQtyModelForPurchaseOrder);
                }
                // Unlike the fetch path, which needs more than one size for the grid, one stored
                // size row is enough to show it here.
                if (lastEntrysizeAndQtyOfSizeGroupDbTranModels.size() > 0) {
                    linearLayoutQty.setVisibility(View.GONE);
                    linearLayoutSizeQtyList.setVisibility(View.VISIBLE);
                    sizesQtyModelForPurchaseOrderInnerAdapter = new SizesQtyModelForPurchaseOrderInnerAdapter(getActivity(), sizesQtyModelForPurchaseOrders);
                    recyclerViewSizeList.setAdapter(sizesQtyModelForPurchaseOrderInnerAdapter);
                } else {
                    linearLayoutSizeQtyList.setVisibility(View.GONE);
                    linearLayoutQty.setVisibility(View.VISIBLE);
                }
            }
            // No image carries over from the previous entry.
            mFileTemp = null;
        }

    }


    /*Insert Data in Local DB*/
    public void insertData() {

        // Saves the form as one PurchaseOrderFormDetails row, then its size rows, then any new
        // color. It runs only after validation returned true, which also set TotalQty. Missing
        // values are stored as null, except color and article, which become empty text.
        PurchaseOrderFormDetailsDBModel purchaseOrderFormDetailsDBModel = new PurchaseOrderFormDetailsDBModel();


        purchaseOrderFormDetailsDBModel.setVcd(vendorCode == null ? null : vendorCode);
        purchaseOrderFormDetailsDBModel.setVenderName(vendorName == null ? null : vendorName);
        purchaseOrderFormDetailsDBModel.setVendorCity(vendorAddress == null ? null : vendorAddress);

        // The stamp is the formatted date, a space and the current time; it is kept in currentDate
        // for the upload.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime()) +
                " " + MethodSingleton.getInstance().currentTime();
        purchaseOrderFormDetailsDBModel.setTrdt(currentDate);


        // With an image, its file name and absolute path are stored and the uploaded-URL column
        // starts as empty text; without one all three are null.
        if (mFileTemp != null) {
            purchaseOrderFormDetailsDBModel.setImgFileName(mFileTemp.getName());
            purchaseOrderFormDetailsDBModel.setImgLocalFileNameWithPath(mFileTemp.getAbsolutePath());
            purchaseOrderFormDetailsDBModel.setImgUrl_After_Uploading("");
        } else {
            purchaseOrderFormDetailsDBModel.setImgLocalFileNameWithPath(null);
            purchaseOrderFormDetailsDBModel.setImgFileName(null);
            purchaseOrderFormDetailsDBModel.setImgUrl_After_Uploading(null);
        }

        // A code is stored only alongside a non-empty name, and it is whatever the code field
        // holds: possibly null, or left from an earlier pick or the prefill when the name was
        // typed.
        if (!autoCompleteTextViewItemName.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setItemName(autoCompleteTextViewItemName.getText().toString());
            purchaseOrderFormDetailsDBModel.setItemCode(itemCode == null ? null : itemCode);
        } else {
            purchaseOrderFormDetailsDBModel.setItemName(null);
        }

        // Type, style, brand, group, sub group, color and article also need their own field to be
        // visible; item name and size group check only for text.
        if (autoCompleteTextViewType.getVisibility() == View.VISIBLE && !autoCompleteTextViewType.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setTypeName(autoCompleteTextViewType.getText().toString());
            purchaseOrderFormDetailsDBModel.setTypeCode(typeCode == null ? null : typeCode);
        } else {
            purchaseOrderFormDetailsDBModel.setTypeName(null);
        }

        if (autoCompleteTextViewStyle.getVisibility() == View.VISIBLE && !autoCompleteTextViewStyle.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setStyleName(autoCompleteTextViewStyle.getText().toString());
            purchaseOrderFormDetailsDBModel.setStyleCode(styleCode == null ? null : styleCode);
        } else {
            purchaseOrderFormDetailsDBModel.setStyleName(null);
        }

        if (autoCompleteTextViewBrandName.getVisibility() == View.VISIBLE && !autoCompleteTextViewBrandName.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setBrandName(autoCompleteTextViewBrandName.getText().toString());
            purchaseOrderFormDetailsDBModel.setBrandCode(brandCode == null ? null : brandCode);
        } else {
            purchaseOrderFormDetailsDBModel.setBrandName(null);
        }

        if (autoCompleteTextViewGroupName.getVisibility() == View.VISIBLE && !autoCompleteTextViewGroupName.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setMajorGroupName(autoCompleteTextViewGroupName.getText().toString());
            purchaseOrderFormDetailsDBModel.setMajorGroupCode(majorGroupCode == null ? null : majorGroupCode);
        } else {
            purchaseOrderFormDetailsDBModel.setMajorGroupName(null);
        }

        if (autoCompleteTextViewSubGroupName.getVisibility() == View.VISIBLE && !autoCompleteTextViewSubGroupName.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setSubGroupName(autoCompleteTextViewSubGroupName.getText().toString());
            purchaseOrderFormDetailsDBModel.setSubGroupCode(majorSubGroupCode == null ? null : majorSubGroupCode);
        } else {
            purchaseOrderFormDetailsDBModel.setSubGroupName(null);
            purchaseOrderFormDetailsDBModel.setSubGroupCode(null);
        }

        // The size group code is taken as it stands whenever the name is non-empty, so it can be
        // null when the name was typed and never picked.
        if (!autoCompleteTextViewGroupSize.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setSizeGrpCd(sizeGroupCode);
            purchaseOrderFormDetailsDBModel.setSizeGrpName(autoCompleteTextViewGroupSize.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setSizeGrpCd(null);
            purchaseOrderFormDetailsDBModel.setSizeGrpName(null);
        }

        if (autoCompleteTextViewColor.getVisibility() == View.VISIBLE && !autoCompleteTextViewColor.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setColor(autoCompleteTextViewColor.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setColor("");
        }

        if (editTextArticle.getVisibility() == View.VISIBLE && !editTextArticle.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setArticleNo(editTextArticle.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setArticleNo("");
        }

        purchaseOrderFormDetailsDBModel.setTotalAmount(textViewTotalAmount.getText().toString());
        purchaseOrderFormDetailsDBModel.setTotalQty(textViewTotalQuantity.getText().toString());

        if (!editTextMargin.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setMargin(editTextMargin.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setMargin(null);
        }

        // An empty Qty field falls back to TotalQty, which the Save click's check summed from the
        // size grid.
        if (!editTextQty.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setQty(editTextQty.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setQty(String.valueOf(TotalQty));
        }

        if (!editTextPurchaseRate.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setPurchaseRate(editTextPurchaseRate.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setPurchaseRate(null);
        }

        if (!editTextMrp.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setMrp(editTextMrp.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setMrp(null);
        }

        if (!editTextSaleRate.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setSaleRate(editTextSaleRate.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setSaleRate(null);
        }

        if (!editTextPurchaseDiscount.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setPurchaseDiscount(editTextPurchaseDiscount.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setPurchaseDiscount(null);
        }

        if (!editTextNarration.getText().toString().isEmpty()) {
            purchaseOrderFormDetailsDBModel.setNarration(editTextNarration.getText().toString());
        } else {
            purchaseOrderFormDetailsDBModel.setNarration(null);
        }

        // STATUS is set to ConstantString.ONE here; a successful upload in SavePurchaseDetail
        // later sets it to 2 and records the server's id.
        purchaseOrderFormDetailsDBModel.setStatus(ConstantString.ONE);

        try {
            // A DAOException reading the IMEI is printed and the row is saved without it.
            purchaseOrderFormDetailsDBModel.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
        } catch (DAOException e) {
            e.printStackTrace();
        }
        purchaseOrderFormDetailsDBModel.setCustomerCode(ConstantString.CUSTOMER_CODE);

        try {

            // create, the id read and the size inserts share one try, so a DAOException from any
            // of them skips the rest, including sync, the color insert and the success message.
            purchaseOrderFormDetails.create(purchaseOrderFormDetailsDBModel);

            // The new row's id is taken as the table's highest Id, relying on create giving the
            // new row that highest value.
            LocalIde = purchaseOrderFormDetails.selectMaxId(PurchaseOrderFormDetails.Id);

            // Size rows are written only in grid mode, more than one size. Example: S=2, M=0 and L
            // empty store only S, since 0 fails the > 0 test and empty text is skipped before
            // parseInt.
            if (sizesQtyModelForPurchaseOrders.size() > 1) {

                for (int i = 0; i < sizesQtyModelForPurchaseOrders.size(); i++) {
                    /*Skip sizes whose quantity field was left empty*/
                    if (!TextUtils.isEmpty(sizesQtyModelForPurchaseOrders.get(i).getQUANTITY())
                            && Integer.parseInt(String.valueOf(sizesQtyModelForPurchaseOrders.get(i).getQUANTITY())) > 0) {
                        SizeAndQtyOfSizeGroupDbTranModel sizeAndQtyOfSizeGroupDbTranModel = new SizeAndQtyOfSizeGroupDbTranModel();
                        sizeAndQtyOfSizeGroupDbTranModel.setLocalIde(String.valueOf(LocalIde));
                        sizeAndQtyOfSizeGroupDbTranModel.setSizeName(sizesQtyModelForPurchaseOrders.get(i).getSIZENAME());
                        sizeAndQtyOfSizeGroupDbTranModel.setSizeCode(sizesQtyModelForPurchaseOrders.get(i).getSIZECODE());
                        sizeAndQtyOfSizeGroupDbTranModel.setSizeGrpCode(sizesQtyModelForPurchaseOrders.get(i).getSIZEGRPCD());
                        sizeAndQtyOfSizeGroupDbTranModel.setSizeQty(sizesQtyModelForPurchaseOrders.get(i).getQUANTITY());
                        sizeAndQtyOfSizeGroupDbTranModel.setVcd(vendorCode);
                        // The IMEI is read again for each size row; a DAOException here lands in
                        // the outer catch.
                        sizeAndQtyOfSizeGroupDbTranModel.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
                        sizeAndQtyOfSizeGroupDbTranModel.setCustCode(ConstantString.CUSTOMER_CODE);
                        sizeAndQtyOfSizeGroup.create(sizeAndQtyOfSizeGroupDbTranModel);
                    }
                }
            }

            // With auto sync on and a connection, the sync service is started; offline only a
            // message appears and the row stays in the local table.
            if (isAutoSync) {
                if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
                    Intent callIntent = new Intent(getActivity(), PurchaseOrderFormSyncService.class);
                    getActivity().startService(callIntent);
                } else {
                    MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
                }
            }

            // A typed color not yet in the Colors table is added, so it appears in the dropdown
            // the next time inIt builds the lists.
            if (autoCompleteTextViewColor.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(autoCompleteTextViewColor.getText().toString())
                    && !autoCompleteTextViewColor.getText().toString().equals("")) {
                ColorDBModel colorDBModel = new ColorDBModel();
                if (!colors.isExistField(Colors.COLOR_NAME, autoCompleteTextViewColor.getText().toString())) {
                    colorDBModel.setColorName(autoCompleteTextViewColor.getText().toString());
                    colors.create(colorDBModel);
                }
            }

            MethodSingleton.getInstance().message(getActivity(), "Entry Save Successfully");

        } catch (DAOException e) {
            e.printStackTrace();
        }

        // The tone is played outside the try, so it also plays after a caught DAOException.
        MethodSingleton.getInstance().playSound(getActivity(), ConstantString.ADD_TONE);
    }


    /*Inner Adapter*/
    public class SizesQtyModelForPurchaseOrderInnerAdapter extends RecyclerView.Adapter<SizesQtyModelForPurchaseOrderInnerAdapter.ViewHolder> {


        /**
         * Position of the last tapped cell, set by ViewHolder.onClick.
         */
        int mPosition;
        private List<SizesQtyModelForPurchaseOrder> mSizesQtyModelForPurchaseOrders;
        ViewGroup viewGroup;
        Activity mActivity;

        /**
         * Keeps the given list by reference, so quantity edits land directly in the fragment's
         * list; both places that build this adapter pass sizesQtyModelForPurchaseOrders.
         */
        public SizesQtyModelForPurchaseOrderInnerAdapter(Activity context, List<SizesQtyModelForPurchaseOrder> sizesQtyModelForPurchaseOrders) {
            mSizesQtyModelForPurchaseOrders = sizesQtyModelForPurchaseOrders;
            mActivity = context;

            // Installs the process-wide crash handler again, this time built with the passed
            // activity.
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        }

        @Override
        public SizesQtyModelForPurchaseOrderInnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View sizesQtyModelForPurchaseOrderInnerAdapterLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_size_qty_purchase_order,
                    parent,
                    false);

            // Both dimensions are wrap_content, so each size cell is only as wide as its name or
            // quantity in the horizontal row.
            sizesQtyModelForPurchaseOrderInnerAdapterLayoutView.setLayoutParams(
                    new
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            return new ViewHolder(sizesQtyModelForPurchaseOrderInnerAdapterLayoutView);
        }

        @Override
        public void onBindViewHolder(final SizesQtyModelForPurchaseOrderInnerAdapter.ViewHolder holder, final int position) {
            try {

                // A null size name shows as empty; other names are trimmed and centered.
                if (mSizesQtyModelForPurchaseOrders.get(position).getSIZENAME() != null) {
                    holder.textViewSizeName.setText(mSizesQtyModelForPurchaseOrders.get(position).getSIZENAME().trim());
                    holder.textViewSizeName.setGravity(Gravity.CENTER);
                } else {
                    holder.textViewSizeName.setText("");
                }

                if (mSizesQtyModelForPurchaseOrders.get(position).getQUANTITY() != null) {
                    holder.editTextQuantity.setText(mSizesQtyModelForPurchaseOrders.get(position).getQUANTITY());
                } else {
                    holder.editTextQuantity.setText("");
                }

                // The first cell takes focus and is set to select all its text on focus, such as
                // the starting 0 from the size fetch.
                if (position == 0) {
                    holder.editTextQuantity.requestFocus();
                    holder.editTextQuantity.setSelectAllOnFocus(true);
                }


                holder.editTextQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {


                    @Override

                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // On the keyboard's Next action the typed value is stored; returning false
                        // leaves the action unhandled, so the default focus move to the next field
                        // still happens.
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            mSizesQtyModelForPurchaseOrders.get(position).setQUANTITY(v.getText().toString());
                            sizesQtyModelForPurchaseOrders = mSizesQtyModelForPurchaseOrders;
                        }
                        return false;
                    }

                });


                holder.editTextQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Every keystroke writes the raw text into the row at the bound position;
                        // an emptied cell stores empty text, which insertData skips and which
                        // validation's parseInt rejects with NumberFormatException.
                        mSizesQtyModelForPurchaseOrders.get(position).setQUANTITY(String.valueOf(s));
                        // This points the fragment field at the adapter's list, the same object
                        // the adapter was built with.
                        sizesQtyModelForPurchaseOrders = mSizesQtyModelForPurchaseOrders;
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the list, and changes made elsewhere reach the grid only when
            // a new adapter is set, as the fetch and prefill paths do.
            return mSizesQtyModelForPurchaseOrders.size();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }


        /**
         * One size cell: the name label and the quantity field, both found once when the view is
         * inflated.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                View.OnLongClickListener {

            TextView textViewSizeName;
            TextView editTextQuantity;


            public ViewHolder(View itemLayoutView) {
                super(itemLayoutView);
                itemLayoutView.setOnClickListener(this);
                itemLayoutView.setOnLongClickListener(this);

                textViewSizeName = itemLayoutView.findViewById(R.id.textViewSizeName_Id);
                editTextQuantity = itemLayoutView.findViewById(R.id.editTextQuantity_Id);
            }


            @Override
            public void onClick(View v) {
                // getBindingAdapterPosition gives this holder's position in the adapter that bound
                // it, or NO_POSITION while it is unbound.
                mPosition = getBindingAdapterPosition();
            }

            @Override
            public boolean onLongClick(View v) {

                // Returning false leaves the long press unconsumed.
                return false;
            }

        }


    }


    /*Call Show Sizes And Quantity*/
    public class ShowSizesAndQtyAsync extends AsyncTask<Void, Void, String> {

        /**
         * Size group code the request asks for, fixed when the task is created.
         */
        String mSizeGrpCd = null;

        ShowSizesAndQtyAsync(String SizeGrpCd) {
            mSizeGrpCd = SizeGrpCd;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the request: shows the spinner and empties the shared
            // size list, so old sizes and quantities are gone even if the fetch then fails.
            progressBarProductLoading.setVisibility(View.VISIBLE);
            if (sizesQtyModelForPurchaseOrders != null)
                sizesQtyModelForPurchaseOrders.clear();
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection connection = null;
            try {
                // Requests go to the base URL from the user info database plus /api/values; a
                // DAOException or malformed URL lands in the catch and the task reports Error.
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                Log.i("JSON url", url.toString());

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                connection.setDoInput(true);

                /*JSON Object*/
                StringBuilder jsonObj = new StringBuilder().append("{").append(convert("DoWhat") + ":" + convert("GiveDetailsOfSizesInSizeGroup"))
                        .append("," + convert("Details") + ":")
                        .append("{").append(convert("SizeGrpCd") + ":" + convert(mSizeGrpCd)).append("}").append("}");

               /*Json Object To JsonObj*/
                JSONObject jsonObject = new JSONObject(String.valueOf(jsonObj));
                // The body is built as text with convert and parsed here to check it is well
                // formed; for group code 12 it reads
                // {"DoWhat":"GiveDetailsOfSizesInSizeGroup","Details":{"SizeGrpCd":"12"}}.
                Log.i("JSON", jsonObject.toString());

                /*Output Stream*/
                DataOutputStream os = new DataOutputStream(connection.getOutputStream());

                // writeBytes writes the low eight bits of each char, one byte per char.
                os.writeBytes(jsonObject.toString());

                os.flush();
                os.close();

                // getResponseCode waits for the server's answer; a status of 400 or above makes
                // getInputStream below throw, and the task reports Error.
                Log.i("STATUS", String.valueOf(connection.getResponseCode()));
                Log.i("MSG", connection.getResponseMessage());

                BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                String result = convertStreamToString(bufferedInputStream);

                // The response is a JSON array with one object per size. getString throws when a
                // key is missing, which ends the loop and the task reports the error.
                JSONArray jsonarray = new JSONArray(result);

                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonArrayJSONObject = jsonarray.getJSONObject(i);
                    SizesQtyModelForPurchaseOrder sizesQtyModelForPurchaseOrder = new SizesQtyModelForPurchaseOrder();


                    sizesQtyModelForPurchaseOrder.setSRNO(jsonArrayJSONObject.getString("SRNO"));
                    sizesQtyModelForPurchaseOrder.setSIZEGRPCD(jsonArrayJSONObject.getString("SIZEGRPCD"));
                    sizesQtyModelForPurchaseOrder.setSIZEGRPNAME(jsonArrayJSONObject.getString("SIZEGRPNAME"));
                    sizesQtyModelForPurchaseOrder.setSIZECODE(jsonArrayJSONObject.getString("SIZECODE"));
                    sizesQtyModelForPurchaseOrder.setSIZENAME(jsonArrayJSONObject.getString("SIZENAME"));
                    sizesQtyModelForPurchaseOrder.setEXT(jsonArrayJSONObject.getString("EXT"));
                    sizesQtyModelForPurchaseOrder.setCUSTCODE(jsonArrayJSONObject.getString("CUSTCODE"));
                    // Every size starts at quantity 0, which the grid shows and the user
                    // overwrites.
                    sizesQtyModelForPurchaseOrder.setQUANTITY("0");
                    sizesQtyModelForPurchaseOrders.add(sizesQtyModelForPurchaseOrder);
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                // disconnect runs on every outcome, including the early Error return.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // "Success" is returned only when the request and parsing completed. On an error,
            // onPostExecute says so, drops any rows added before it and falls back to the single
            // Qty field.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            progressBarProductLoading.setVisibility(View.GONE);

            // Grid mode needs more than one size; with exactly one size the single Qty field takes
            // focus instead, and the size list keeps that one row.
            if (result.equals("Success")) {

                if (sizesQtyModelForPurchaseOrders.size() > 1) {
                    linearLayoutQty.setVisibility(View.GONE);
                    linearLayoutSizeQtyList.setVisibility(View.VISIBLE);
                    sizesQtyModelForPurchaseOrderInnerAdapter = new SizesQtyModelForPurchaseOrderInnerAdapter(getActivity(), sizesQtyModelForPurchaseOrders);
                    recyclerViewSizeList.setAdapter(sizesQtyModelForPurchaseOrderInnerAdapter);
                    // The keyboard is opened for the grid, whose first cell requests focus when
                    // bound.
                    MethodSingleton.getInstance().openKeyboard(getActivity());

                } else {
                    linearLayoutSizeQtyList.setVisibility(View.GONE);
                    linearLayoutQty.setVisibility(View.VISIBLE);
                    editTextQty.requestFocus();
                }


            } else {
                MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_in_sql_server_retrieving_data));
                sizesQtyModelForPurchaseOrders.clear();
                linearLayoutSizeQtyList.setVisibility(View.GONE);
                linearLayoutQty.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Uploads one entry as a PurchaseOrder request built from the form's current fields and code
     * fields rather than from the stored row; LocalIde names the local row to mark as uploaded. A
     * non-cancelable progress dialog shows while it runs, and the image is cleared afterwards on
     * either outcome.
     */
    private void SavePurchaseDetail(String LocalIde) {

        new MyBackgroundTask(getActivity()) {

            // STAT text from the server's reply; onPostExecute decides success from it.
            String ResultString = null;
            // MESSAGE text from the server's reply, stored as the row's uploaded id on success.
            String mUploadedIde = null;
            String mLocalIde = null;
            boolean isUploadImage = false;


            @Override
            public void onPreExecute() {


                // The argument is copied into the task so onPostExecute updates the row it was
                // called for.
                mLocalIde = LocalIde;


                // The dialog is built through runOnUiThread, so it is created on the UI thread
                // whichever thread runs onPreExecute.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog = new ProgressDialog(getActivity());
                        // Not cancelable, so it stays up until onPostExecute dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message_please_wait));
                        progressDialog.show();
                    }
                });
            }

            @Override
            public String doInBackground() {


                HttpURLConnection connection = null;
                try {


                    URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                    connection = (HttpURLConnection) url.openConnection();


                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    String ImageEncodeString = "";


                    // The image goes out only when the file exists and is non-empty: decoded,
                    // re-encoded as JPEG at quality 100, then Base64. The DEFAULT flag breaks
                    // lines with \n, and the replace joins them into one line.
                    if (mFileTemp != null && mFileTemp.exists() && mFileTemp.length() > 0) {
                        Bitmap bitmapOrg = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath());
                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                        bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                        byte[] ba = bao.toByteArray();
                        ImageEncodeString = android.util.Base64.encodeToString(ba, Base64.DEFAULT);
                        ImageEncodeString = ImageEncodeString.replace("\n", "").replace("\r\n", "");
                    }


                    // The JSON is assembled as text with convert, so every value, codes and
                    // numbers included, goes out as a quoted string; a null code appears as null
                    // inside quotes.
                    StringBuilder str = new StringBuilder();
                    str.append("{");
                    str.append(convert("DoWhat") + ":" + convert("PurchaseOrder"));
                    str.append("," + convert("Details") + ":");
                    str.append("{");
                    str.append(convert("GroupCode") + ":" + convert(majorGroupCode));
                    str.append("," + convert("SubGroupCode") + ":" + convert(majorSubGroupCode));
                    str.append("," + convert("Vcd") + ":" + convert(vendorCode));
                    str.append("," + convert("Trdt") + ":" + convert(currentDate));
                    str.append("," + convert("AttUrl") + ":" + convert(ImageEncodeString));
                    // AttUrlLink is the file name whenever mFileTemp is set, even when AttUrl
                    // stayed empty because the file was missing or empty.
                    if (mFileTemp != null) {
                        str.append("," + convert("AttUrlLink") + ":" + convert(mFileTemp.getName()));
                    } else {
                        str.append("," + convert("AttUrlLink") + ":" + convert(""));
                    }
                    str.append("," + convert("ItemCode") + ":" + convert(itemCode));
                    str.append("," + convert("TypeCode") + ":" + convert(typeCode));
                    str.append("," + convert("StyleCode") + ":" + convert(styleCode));
                    str.append("," + convert("BrandCode") + ":" + convert(brandCode));
                    str.append("," + convert("Article") + ":" + convert(editTextArticle.getText().toString()));
                    str.append("," + convert("SizeGroupCode") + ":" + convert(sizeGroupCode));
                    str.append("," + convert("PurchaseRate") + ":" + convert(editTextPurchaseRate.getText().toString()));
                    str.append("," + convert("Margin") + ":" + convert(editTextMargin.getText().toString()));
                    str.append("," + convert("MRP") + ":" + convert(editTextMrp.getText().toString()));
                    str.append("," + convert("Color") + ":" + convert(autoCompleteTextViewColor.getText().toString()));
                    str.append("," + convert("Discount") + ":" + convert(editTextPurchaseDiscount.getText().toString()));
                    str.append("," + convert("SaleRate") + ":" + convert(editTextSaleRate.getText().toString()));
                    str.append("," + convert("Narration") + ":" + convert(editTextNarration.getText().toString()));
                    str.append("," + convert("Total Qty") + ":" + convert("Total Qty"));
                    str.append("," + convert("Total Amount") + ":" + convert("Total Amount"));

                    str.append("," + convert("IMEINO") + ":" + convert(userInfo.selectOneField(UserInfo.MOBILE_NUMBER1)));
                    str.append("," + convert("LocalIde") + ":" + convert(mLocalIde));


                    // In grid mode Qty is TotalQty from the last validation; otherwise it is the
                    // Qty field's text.
                    if (sizesQtyModelForPurchaseOrders.size() > 1) {
                        str.append("," + convert("Qty") + ":" + convert(String.valueOf(TotalQty)));
                    } else {
                        str.append("," + convert("Qty") + ":" + convert(editTextQty.getText().toString()));
                    }


                    // SizeDetail maps each size name to its quantity text, zeros included: S 2, M
                    // 0 and L 3 give {"S":"2","M":"0","L":"3"}. The first pair is written without
                    // a leading comma.
                    if (sizesQtyModelForPurchaseOrders.size() > 1) {
                        str.append("," + convert("SizeDetail") + ":{");
                        for (int i = 0; i < sizesQtyModelForPurchaseOrders.size(); i++) {
                            if (i != 0) {
                                str.append("," + convert(sizesQtyModelForPurchaseOrders.get(i).getSIZENAME()) + ":" + convert(sizesQtyModelForPurchaseOrders.get(i).getQUANTITY()));
                            } else {
                                str.append(convert(sizesQtyModelForPurchaseOrders.get(i).getSIZENAME()) + ":" + convert(sizesQtyModelForPurchaseOrders.get(i).getQUANTITY()));
                            }
                        }
                        str.append("}");
                    }


                    str.append("}");
                    str.append("}");


                    // Parsing checks the text is well formed before sending; since convert adds no
                    // escaping, a quote inside any value, such as in the narration, makes it throw
                    // into the catch below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(str));
                    LogUtils.logE("JSON", jsonObject.toString());
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    wr.writeBytes(jsonObject.toString());
                    wr.flush();
                    wr.close();

                    // Response from server
                    LogUtils.logE("STATUS", String.valueOf(connection.getResponseCode()));
                    LogUtils.logE("MSG", connection.getResponseMessage());

                    BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                    String result = convertStreamToString(bufferedInputStream);
                    JSONArray jsonarray = new JSONArray(result);
                    // Only the first element of the response array is read, for STAT and MESSAGE.
                    JSONObject jsonArrayJSONObject = jsonarray.getJSONObject(0);

                    ResultString = jsonArrayJSONObject.getString("STAT");
                    mUploadedIde = jsonArrayJSONObject.getString("MESSAGE");

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Results travel through ResultString and mUploadedIde, not through the return
                // value.
                return null;
            }


            @Override
            public String onPostExecute() {

                // onPostExecute also hides the shared spinner and dismisses the dialog if it is
                // still showing.
                progressBarProductLoading.setVisibility(View.GONE);


                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Success means STAT contains the text Success; the row then gets the server
                // MESSAGE as its uploaded id and STATUS 2, through two separate updates keyed by
                // mLocalIde.
                if (ResultString.contains("Success")) {
                    try {
                        TransactionDbHelper.getInstance(getActivity()).UpdateStatusUser("PurchaseOrderFormDetails", PurchaseOrderFormDetails.Id, mLocalIde, PurchaseOrderFormDetails.UPLOADED_IDE, mUploadedIde);
                        TransactionDbHelper.getInstance(getActivity()).UpdateStatusUser("PurchaseOrderFormDetails", PurchaseOrderFormDetails.Id, mLocalIde, PurchaseOrderFormDetails.STATUS, "2");
                    } catch (DAOException e) {
                        e.printStackTrace();
                    }

                    MethodSingleton.getInstance().message(getActivity(), "Successfully Uploaded");
                    MethodSingleton.getInstance().message(getActivity(), ResultString.toString());

                    // Preview and image file are cleared on both outcomes, so the next entry
                    // starts without an image.
                    circularImageView.setImageURI(null);
                    mFileTemp = null;
                } else {
                    MethodSingleton.getInstance().messageLong(getActivity(), "Failed");
                    circularImageView.setImageURI(null);
                    mFileTemp = null;
                }

                return null;
            }
        }.execute();
    }


    /*Result Convert Into String*/
    public String convertStreamToString(InputStream is) {
        // Reads the whole body line by line with the default charset, adding \n after each line,
        // so [{...}] becomes [{...}] plus a newline, which the JSON parsers skip. An empty body
        // gives empty text, which JSONArray rejects. The stream is closed in finally, also after a
        // read error, which returns what was read so far.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    /*Convert Into "string" format*/
    private String convert(String data) {
        // Wraps a value in double quotes without escaping: convert("Qty") gives "Qty" with its
        // quotes, and convert(null) gives null inside quotes.
        return "\"" + data + "\"";
    }


    /**
     * Routes taps: the image opens the camera, Save validates and saves when online, Cancel leaves
     * through the host activity, Reset clears the pick fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circularImageView_Id: {


                // Setting the flag before the camera opens keeps inIt from refilling the form from
                // the last entry if the view is rebuilt.
                TakePictureNotClick = true;
                // takePicture returns the URI the photo is written to; onActivityResult reads it
                // from mImageCaptureUri for the crop step.
                mImageCaptureUri = MethodSingleton.getInstance().takePicture(getActivity(), intentCamera, mImageCaptureUri, "/HrbnRetail/PurchaseOrder");
            }

            break;

            case R.id.buttonSave_Id: {

                // Save needs a connection even though insertData writes locally; offline only a
                // message shows.
                if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
                    // TotalQty restarts at 0 for every save. The check sums the size grid into it
                    // (and the Qty field); insertData uses it when the Qty field is empty.
                    TotalQty = 0;
                    /*Hide Keyboard On Click Save*/
                    MethodSingleton.getInstance().hideKeyboard(getActivity());
                    // Validation must run first: it fills TotalQty and the Qty field, both of
                    // which insertData reads.
                    if (validationPurchaseOrderSaveData()) insertData();
                } else {
                    MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
                }
            }
            break;

            case R.id.buttonCancel_Id: {
                activity.onBackPressed();
            }
            break;

            case R.id.buttonReset_Id: {
                ResetAllFields();
            }
            break;


            default:
                break;
        }
    }


    /*Reset All Fields*/
    private void ResetAllFields() {
        /*Set GlobalId Blank*/
        itemCode = null;
        // Codes are cleared together with the texts, since insertData and the upload read the code
        // fields and would otherwise pair an old code with a new name.
        brandCode = null;
        typeCode = null;
        styleCode = null;
        majorSubGroupCode = null;
        majorGroupCode = null;
        sizeGroupCode = null;


        /*Dismiss DropDown*/
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewItemName);
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewBrandName);
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewType);
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewStyle);
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewGroupName);
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewSubGroupName);
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewGroupSize);
        MethodSingleton.getInstance().dropDownDismiss(autoCompleteTextViewColor);


        /*Clear Text*/
        autoCompleteTextViewItemName.setText("");
        autoCompleteTextViewBrandName.setText("");
        autoCompleteTextViewType.setText("");
        autoCompleteTextViewStyle.setText("");
        autoCompleteTextViewGroupName.setText("");
        autoCompleteTextViewSubGroupName.setText("");
        autoCompleteTextViewGroupSize.setText("");
        autoCompleteTextViewColor.setText("");

        sizeGroupCode = null;

        // sizeGroupCode was just set to null, so the else branch is the one taken: the Qty field
        // is emptied and shown and the grid hidden.
        if (sizeGroupCode != null) {
            if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
                new ShowSizesAndQtyAsync(sizeGroupCode).execute();
            } else {
                MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
            }
        } else {
            editTextQty.setText("");
            editTextQty.setVisibility(View.VISIBLE);
            linearLayoutSizeQtyList.setVisibility(View.GONE);
        }


        /*Image*/
        mFileTemp = null;

        // Only codes, dropdown texts, the Qty field, grid visibility and the image file are reset
        // here; article, rates, margin, discount, narration, the image preview and the size list
        // keep their contents.
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewItemName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewBrandName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewGroupName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewSubGroupName);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewType);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewStyle);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewGroupSize);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewColor);
    }


    /*Check Validation Data*/
    public boolean validationPurchaseOrderSaveData() {

        // Sums the grid into TotalQty, then walks the server rules in order, returning false at
        // the first mandatory field left empty. In grid mode every quantity must parse as an int,
        // and empty text throws NumberFormatException out of this method. Example: 2, 0 and 3 give
        // TotalQty 5, also written into the Qty field.
        if (sizesQtyModelForPurchaseOrders.size() > 1) {
            for (int i = 0; i < sizesQtyModelForPurchaseOrders.size(); i++) {
                if (Integer.parseInt(sizesQtyModelForPurchaseOrders.get(i).getQUANTITY()) > 0) {
                    TotalQty += Integer.parseInt(sizesQtyModelForPurchaseOrders.get(i).getQUANTITY());
                }
            }
            editTextQty.setText(String.valueOf(TotalQty));
        }


        // An empty rule list skips straight to the last line and returns false.
        if (mandatoryandvisiblefieldsModels.size() > 0) {
            for (int i = 0; i < mandatoryandvisiblefieldsModels.size(); i++) {
                if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("Image")) {
                    if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                        if (mFileTemp == null) {
                            MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_take_Picture));
                            return false;
                        }
                    }
                } else {

                    if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("MajorGroup")) {
                        if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                            // An empty field fails only when majorGroupCode is also null, so a
                            // code still held from an earlier pick or the prefill lets it pass.
                            // Text not found in groupNameList clears the field and shows a
                            // message, but the walk goes on; sub group, item, brand, type, style
                            // and size group below work the same way.
                            if (autoCompleteTextViewGroupName.getText().toString().isEmpty() && majorGroupCode == null) {
                                MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_GroupName));
                                MethodSingleton.getInstance().openKeyboard(getActivity());
                                autoCompleteTextViewGroupName.requestFocus();
                                return false;
                            } else {
                                if (!groupNameList.contains(autoCompleteTextViewGroupName.getText().toString().trim())) {
                                    autoCompleteTextViewGroupName.setText("");
                                    autoCompleteTextViewGroupName.requestFocus();
                                    MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_GroupNamevalid));
                                    MethodSingleton.getInstance().openKeyboard(getActivity());
                                }
                            }

                        }
                    } else {
                        if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("SubGroup")) {
                            if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                                if (autoCompleteTextViewSubGroupName.getText().toString().isEmpty() && majorSubGroupCode == null) {
                                    MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_SubGroup));
                                    MethodSingleton.getInstance().openKeyboard(getActivity());
                                    autoCompleteTextViewSubGroupName.requestFocus();
                                    return false;
                                } else {
                                    if (!subGroupNameList.contains(autoCompleteTextViewSubGroupName.getText().toString().trim())) {
                                        autoCompleteTextViewSubGroupName.setText("");
                                        autoCompleteTextViewSubGroupName.requestFocus();
                                        MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_SubGroupvalid));
                                        MethodSingleton.getInstance().openKeyboard(getActivity());
                                    }
                                }

                            }
                        } else {

                            if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("ItemName")) {
                                if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                                    if (autoCompleteTextViewItemName.getText().toString().isEmpty() && itemCode == null) {
                                        MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_ItemName));
                                        MethodSingleton.getInstance().openKeyboard(getActivity());
                                        autoCompleteTextViewItemName.requestFocus();
                                        return false;
                                    } else {
                                        // Typed item text is trimmed before the list check, and
                                        // the item list holds upper-cased names.
                                        if (!itemNameList.contains(autoCompleteTextViewItemName.getText().toString().trim())) {
                                            autoCompleteTextViewItemName.setText("");
                                            autoCompleteTextViewItemName.requestFocus();
                                            MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_ItemNamevalid));
                                            MethodSingleton.getInstance().openKeyboard(getActivity());
                                        }
                                    }

                                }
                            } else {

                                if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("BrandName")) {
                                    if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                                        if (autoCompleteTextViewBrandName.getText().toString().isEmpty() && brandCode == null) {
                                            MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_BrandName));
                                            MethodSingleton.getInstance().openKeyboard(getActivity());
                                            autoCompleteTextViewBrandName.requestFocus();
                                            return false;
                                        } else {
                                            if (!brandNameList.contains(autoCompleteTextViewBrandName.getText().toString().trim())) {
                                                autoCompleteTextViewBrandName.setText("");
                                                autoCompleteTextViewBrandName.requestFocus();
                                                MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_BrandNamevalid));
                                                MethodSingleton.getInstance().openKeyboard(getActivity());
                                            }
                                        }

                                    }
                                } else {

                                    if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("TypeName")) {
                                        if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                                            if (autoCompleteTextViewType.getText().toString().isEmpty() && typeCode == null) {
                                                MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_TypeName));
                                                MethodSingleton.getInstance().openKeyboard(getActivity());
                                                autoCompleteTextViewType.requestFocus();
                                                return false;
                                            } else {
                                                if (!typeList.contains(autoCompleteTextViewType.getText().toString().trim())) {
                                                    autoCompleteTextViewType.setText("");
                                                    autoCompleteTextViewType.requestFocus();
                                                    MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_TypeNamevalid));
                                                    MethodSingleton.getInstance().openKeyboard(getActivity());
                                                }
                                            }

                                        }
                                    } else {

                                        if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("StyleName")) {
                                            if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                                                if (autoCompleteTextViewStyle.getText().toString().isEmpty() && styleCode == null) {
                                                    MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_StyleName));
                                                    MethodSingleton.getInstance().openKeyboard(getActivity());
                                                    autoCompleteTextViewStyle.requestFocus();
                                                    return false;
                                                } else {
                                                    if (!styleList.contains(autoCompleteTextViewStyle.getText().toString().trim())) {
                                                        autoCompleteTextViewStyle.setText("");
                                                        autoCompleteTextViewStyle.requestFocus();
                                                        MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_StyleNamevalid));
                                                        MethodSingleton.getInstance().openKeyboard(getActivity());
                                                    }
                                                }

                                            }
                                        } else {

                                            if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("SizeGroup")) {
                                                if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {

                                                    if (autoCompleteTextViewGroupSize.getText().toString().isEmpty() && sizeGroupCode == null) {
                                                        MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_SizeGroup));
                                                        MethodSingleton.getInstance().openKeyboard(getActivity());
                                                        autoCompleteTextViewGroupSize.requestFocus();
                                                        return false;
                                                    } else {
                                                        if (!groupSizeList.contains(autoCompleteTextViewGroupSize.getText().toString().trim())) {
                                                            autoCompleteTextViewGroupSize.setText("");
                                                            autoCompleteTextViewGroupSize.requestFocus();
                                                            MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_SizeGroupvalid));
                                                            MethodSingleton.getInstance().openKeyboard(getActivity());
                                                        }
                                                    }

                                                }
                                            } else {

                                                if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("Article")) {
                                                    if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {
                                                        // Article and Color need only non-empty text;
                                                        // neither is checked against a list.
                                                        if (editTextArticle.getText().toString().isEmpty()) {
                                                            MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_Article));
                                                            MethodSingleton.getInstance().openKeyboard(getActivity());
                                                            editTextArticle.requestFocus();
                                                            return false;
                                                        }
                                                    }
                                                } else {

                                                    if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("Color")) {
                                                        if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {
                                                            if (autoCompleteTextViewColor.getText().toString().isEmpty()) {
                                                                MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_Color));
                                                                MethodSingleton.getInstance().openKeyboard(getActivity());
                                                                autoCompleteTextViewColor.requestFocus();
                                                                return false;
                                                            }
                                                        }
                                                    } else {

                                                        // This branch is entered only when TotalQty is above
                                                        // 0; with TotalQty 0 a SizeWiseQty rule falls
                                                        // through to the else chain below.
                                                        if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("SizeWiseQty") && TotalQty > 0) {
                                                            if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {
                                                                if (TotalQty == 0) {
                                                                    MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_SizeWiseQty));
                                                                    MethodSingleton.getInstance().hideKeyboard(getActivity());
                                                                    return false;
                                                                }
                                                            }

                                                        } else {

                                                            if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("PurRate")) {
                                                                if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {
                                                                    if (editTextPurchaseRate.getText().toString().isEmpty()) {
                                                                        MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_PurRate));
                                                                        MethodSingleton.getInstance().openKeyboard(getActivity());
                                                                        editTextPurchaseRate.requestFocus();
                                                                        return false;
                                                                    }
                                                                }
                                                            } else {

                                                                if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("Margin")) {
                                                                    if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {
                                                                        if (editTextMargin.getText().toString().isEmpty()) {
                                                                            MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_Margin));
                                                                            MethodSingleton.getInstance().openKeyboard(getActivity());
                                                                            editTextMargin.requestFocus();
                                                                            return false;
                                                                        }
                                                                    }
                                                                } else {

                                                                    if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("MrpRate")) {
                                                                        if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {
                                                                            if (editTextMrp.getText().toString().isEmpty()) {
                                                                                MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_MrpRate));
                                                                                MethodSingleton.getInstance().openKeyboard(getActivity());
                                                                                editTextMrp.requestFocus();
                                                                                return false;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // For the Qty rule, a grid total of 0 means a
                                                                        // mandatory Qty field must be non-empty; a non-zero
                                                                        // total ends validation with true.
                                                                        if (mandatoryandvisiblefieldsModels.get(i).getFIELDNAME().equals("Qty")) {
                                                                            if (TotalQty == 0) {
                                                                                if (mandatoryandvisiblefieldsModels.get(i).getMANDATORY().equals("Yes")) {
                                                                                    if (editTextQty.getText().toString().isEmpty()) {
                                                                                        MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_enter_Qty));
                                                                                        MethodSingleton.getInstance().openKeyboard(getActivity());
                                                                                        editTextQty.requestFocus();
                                                                                        return false;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                return true;
                                                                            }

                                                                        } else {
                                                                            // Any other rule name, including SizeWiseQty when
                                                                            // TotalQty is 0, ends validation with true at once,
                                                                            // leaving later rules unchecked.
                                                                            return true;
                                                                        }
                                                                    }

                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }
        // Reached when the rule list is empty or every rule was checked without a return; the
        // result is false, so insertData does not run.
        return false;
    }


    /**
     * A long press on the image opens the gallery; returning true consumes it, so no click, and so
     * no camera, follows.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {

            case R.id.circularImageView_Id: {
                openGallery();
            }
            break;
        }
        return true;
    }

    /**
     * Starts the system picker for any image type; the result returns to onActivityResult under
     * REQUEST_CODE_GALLERY, and a failure to start is printed and ignored.
     */
    private void openGallery() {
        try {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");
            startActivityForResult(i, ConstantString.REQUEST_CODE_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*Request codes: 1 gallery, 2 camera, 3 crop screen, 203 crop library*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each path ends with an image in mFileTemp: camera and gallery go first to
        // CropResultNewActivity, whose result sets mFileTemp and the preview, while the crop
        // library path copies, moves and compresses the file.
        switch (requestCode) {

            // Proceeds whenever takePicture left a URI in mImageCaptureUri.
            case ConstantString.REQUEST_CODE_TAKE_PICTURE:
                /*After take picture call crop activity*/
                if (mImageCaptureUri != null) {

                    /*Call CropResultNewActivity*/
                    Intent intent = new Intent(getActivity(), CropResultNewActivity.class);
                    // The crop screen receives the image URI, a caller name and the target folder.
                    // String.valueOf on a Class gives "class " followed by its full name, e.g.
                    // "class com.pelmeno.habronretail.activity.PurchaseItemActivity". The crop
                    // result comes back under request code 3.
                    intent.putExtra(ConstantString.URI_IMAGE_INTENT, mImageCaptureUri);
                    intent.putExtra(ConstantString.CROP_ACTIVITYNAME, String.valueOf(PurchaseItemActivity.class));
                    intent.putExtra(ConstantString.CROP_FOLDERPATH, "/HrbnRetail/PurchaseOrder");
                    startActivityForResult(intent, ConstantString.REQUEST_CODE_CROP_IMAGE);
                }
                break;

            case ConstantString.REQUEST_CODE_GALLERY:

                // The path from createImagePath is replaced by the copy FileUtil.from makes of the
                // picked content; a cancelled pick gives null data, and the resulting
                // NullPointerException is caught and printed.
                mFileTemp = MethodSingleton.getInstance().createImagePath(getActivity(), "/HrbnRetail/PurchaseOrder");
                try {
                    mFileTemp = FileUtil.from(getActivity(), data.getData());
                    mImageCaptureUri = Uri.fromFile(mFileTemp);
                    /*Call CropResultNewActivity*/
                    Intent intent = new Intent(getActivity(), CropResultNewActivity.class);
                    intent.putExtra(ConstantString.URI_IMAGE_INTENT, mImageCaptureUri);
                    intent.putExtra(ConstantString.CROP_ACTIVITYNAME, String.valueOf(PurchaseItemActivity.class));
                    intent.putExtra(ConstantString.CROP_FOLDERPATH, "/HrbnRetail/PurchaseOrder");
                    startActivityForResult(intent, ConstantString.REQUEST_CODE_CROP_IMAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case ConstantString.REQUEST_CODE_CROP_IMAGE:
                // Only the file name of the returned URI is kept; the file is looked up under the
                // app's pictures folder on Android 10 and later, otherwise under external storage,
                // for example .../HrbnRetail/PurchaseOrder/img.jpg.
                if (data != null) {
                    String URIIntent = data.getStringExtra(ConstantString.URI_IMAGE_INTENT);
                    if (URIIntent != null) {
                        Uri fileUri = Uri.parse(URIIntent);


                        File file = new File(fileUri.getPath());

                        String filename_Path = null;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            filename_Path = "/storage/emulated/0/Android/data/com.pelmeno.habronretail/files/Pictures/HrbnRetail/PurchaseOrder/" + file.getName();
                        } else {
                            filename_Path = Environment.getExternalStorageDirectory() + "//HrbnRetail/PurchaseOrder/" + file.getName();
                        }

                        mFileTemp = new File(filename_Path);
                        // mFileTemp points at the rebuilt path either way; the preview is set only
                        // when a file exists there.
                        if (mFileTemp.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath());
                            circularImageView.setImageBitmap(myBitmap);
                        }
                    }
                }
                break;

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                // getActivityResult reads the crop library's result from data; on RESULT_OK its
                // URI is copied to a file, moved to a fresh path and compressed into the preview.
                CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    mImageCaptureUri = activityResult.getUri();
                    try {
                        mFileTemp = FileUtil.from(getActivity(), mImageCaptureUri);
                        mFileRenameTo = MethodSingleton.getInstance().createImagePath(getActivity(), "/HrbnRetail/PurchaseOrder");
                        if (mFileTemp != null && mFileTemp.isFile() && mFileTemp.exists()) {
                            // renameTo moves the file on disk but does not change the File object,
                            // so mFileTemp still names the old path when it is passed to the
                            // compression task.
                            mFileTemp.renameTo(mFileRenameTo);
                        }
                        /*Compress image and keep the compressed file path*/
                        new ImageCompressionAsyncTask(getActivity(), circularImageView, mFileTemp, "/HrbnRetail/PurchaseOrder", new CheckImageResultListener() {
                            @Override
                            public void onResultImage(Bitmap bitmap) {
                                // The callback keeps the compressed bitmap and points mFileTemp at
                                // a file of the same name in the PurchaseOrder folder under the
                                // data directory.
                                mBitmap = bitmap;
                                mFileTemp = new File(Environment.getDataDirectory() + "/HrbnRetail/PurchaseOrder/" + mFileTemp.getName());
                            }
                        }).execute(mFileTemp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    activityResult.getError();
                }
            }
            break;


            default:
                break;

        }
        // The base class also receives every result after the switch.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /*Call Show MANDATORYANDVISIBLEFIELDS*/
    public class ShowMANDATORYANDVISIBLEFIELDSAsync extends AsyncTask<Void, Void, String> {

        ShowMANDATORYANDVISIBLEFIELDSAsync() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Old rules are cleared before the fetch, so until it succeeds validation sees none.
            progressBarProductLoading.setVisibility(View.VISIBLE);
            if (mandatoryandvisiblefieldsModels != null)
                mandatoryandvisiblefieldsModels.clear();
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection connection = null;
            try {
                // Same endpoint as the size fetch, the base URL from user info plus /api/values.
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                Log.i("JSON url", url.toString());

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                connection.setDoInput(true);

                /*JSON Object*/
                StringBuilder jsonObj = new StringBuilder().append("{")
                        .append(convert("DoWhat") + ":" + convert("PurchaseOrderDefaultOnOff")).append("}");

                /*Json Object To JsonObj*/
                JSONObject jsonObject = new JSONObject(String.valueOf(jsonObj));
                // The body is just {"DoWhat":"PurchaseOrderDefaultOnOff"}; the reply is an array
                // of objects with FIELDNAME, VISIBLE and MANDATORY.
                Log.i("JSON", jsonObject.toString());

                /*Output Stream*/
                DataOutputStream os = new DataOutputStream(connection.getOutputStream());

                os.writeBytes(jsonObject.toString());

                os.flush();
                os.close();

                Log.i("STATUS", String.valueOf(connection.getResponseCode()));
                Log.i("MSG", connection.getResponseMessage());

                BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                String result = convertStreamToString(bufferedInputStream);

                JSONArray jsonarray = new JSONArray(result);

                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonArrayJSONObject = jsonarray.getJSONObject(i);

                    MANDATORYANDVISIBLEFIELDSModel mandatoryandvisiblefieldsModel = new MANDATORYANDVISIBLEFIELDSModel();
                    // getString throws when a key is missing, and the task reports Error; rules
                    // added before that stay in the list and validation uses them.
                    mandatoryandvisiblefieldsModel.setFIELDNAME(jsonArrayJSONObject.getString("FIELDNAME"));
                    mandatoryandvisiblefieldsModel.setVISIBLE(jsonArrayJSONObject.getString("VISIBLE"));
                    mandatoryandvisiblefieldsModel.setMANDATORY(jsonArrayJSONObject.getString("MANDATORY"));
                    mandatoryandvisiblefieldsModels.add(mandatoryandvisiblefieldsModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // "Success" is returned only when the request and parsing completed. On an error,
            // onPostExecute says so and applies no rule.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            progressBarProductLoading.setVisibility(View.GONE);

            // Each rule shows its block when VISIBLE is exactly Yes and hides it otherwise; blocks
            // without a rule keep their layout default. Rules apply in response order, so a
            // repeated field name ends with its last value.
            if (result.equals("Success")) {
                if (mandatoryandvisiblefieldsModels.size() > 0) {
                    for (int mm = 0; mm < mandatoryandvisiblefieldsModels.size(); mm++) {

                        // The Image rule toggles the image view itself rather than a wrapping
                        // layout.
                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("Image")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                circularImageView.setVisibility(View.VISIBLE);
                            } else {
                                circularImageView.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("MajorGroup")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutGroupName.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutGroupName.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("SubGroup")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutSubGroupName.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutSubGroupName.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("ItemName")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutItemName.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutItemName.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("BrandName")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutBrandName.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutBrandName.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("TypeName")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutTypeName.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutTypeName.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("StyleName")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutStyleName.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutStyleName.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("SizeGroup")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutSizeGroup.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutSizeGroup.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("Article")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutArticle.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutArticle.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("Color")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutColor.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutColor.setVisibility(View.GONE);
                            }
                        }


                        // The quantity blocks depend on the size list at this moment: with more
                        // than one size only SizeWiseQty rules apply, otherwise only Qty rules.
                        // The size fetch runs on its own and sets grid and Qty visibility when it
                        // finishes.
                        if (sizesQtyModelForPurchaseOrders.size() > 1) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("SizeWiseQty")) {
                                if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                    linearLayoutSizeQtyList.setVisibility(View.VISIBLE);
                                } else {
                                    linearLayoutSizeQtyList.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("Qty")) {
                                if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                    // A Qty rule with Yes still hides the Qty field while a size
                                    // group is chosen, since sizes are entered in the grid.
                                    if (sizeGroupCode == null) {
                                        linearLayoutQty.setVisibility(View.VISIBLE);
                                    } else {
                                        linearLayoutQty.setVisibility(View.GONE);
                                    }
                                } else {
                                    linearLayoutQty.setVisibility(View.GONE);
                                }
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("PurRate")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutPurRate.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutPurRate.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("Margin")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutMargin.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutMargin.setVisibility(View.GONE);
                            }
                        }

                        if (mandatoryandvisiblefieldsModels.get(mm).getFIELDNAME().equals("MrpRate")) {
                            if (mandatoryandvisiblefieldsModels.get(mm).getVISIBLE().equals("Yes")) {
                                linearLayoutMrpRate.setVisibility(View.VISIBLE);
                            } else {
                                linearLayoutMrpRate.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                // On an error the layout keeps its current visibility, and any rules parsed before
                // the error remain in use.
                MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_in_sql_server_retrieving_data));
            }


        }
    }


}

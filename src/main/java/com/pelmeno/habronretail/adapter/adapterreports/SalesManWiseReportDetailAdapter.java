/*
 * Shows the detail rows of a salesman-wise sales report in a RecyclerView, one row per model in
 * the list given to the constructor. onCreateViewHolder inflates a row layout, and ViewHolder
 * looks up its twenty-four text views and its background layout once per row view.
 * onBindViewHolder then fills them for a position. Rows are striped by position parity, and
 * position 0 is styled bold and dark gray while later rows are black and normal. Null fields
 * become empty text, and the commission and total commission columns are parsed and reformatted as
 * numbers on data rows only.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseDetailModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

/**
 * Uses a single view type, so onCreateViewHolder ignores viewType and every position gets the same
 * row layout.
 */
public class SalesManWiseReportDetailAdapter extends RecyclerView.Adapter<SalesManWiseReportDetailAdapter.ViewHolder> {

    /**
     * Serves as the Context for resolving color resources on every bind, and is handed to the
     * exception handler installed in the constructor.
     */
    Activity mActivity;
    /**
     * One model per row; position N of the RecyclerView reads element N. It must not be null,
     * because getItemCount calls size() on it without a check.
     */
    private List<SalesManWiseDetailModel> mSalesManWiseDetailModels;

    /**
     * Both arguments are stored as given. Nothing is bound until RecyclerView asks for holders.
     */
    public SalesManWiseReportDetailAdapter(Activity mActivity, List<SalesManWiseDetailModel> mSalesManWiseDetailModels) {
        // setDefaultUncaughtExceptionHandler is process-wide in Java, so this call affects threads
        // beyond this adapter. Each new adapter instance replaces the handler with one built from
        // its own activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // The caller's list is kept by reference, not copied. Later changes made through the
        // caller's reference are read at the next bind, but RecyclerView learns of size changes
        // only through the adapter's notify methods.
        this.mSalesManWiseDetailModels = mSalesManWiseDetailModels;
        this.mActivity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent type. RecyclerView itself attaches the view later, and attaching it here as well
        // would fail.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_man_wise_report_detail, parent, false);
        // Replaces whatever params the layout root declared, so every row spans the full list
        // width and takes only the height its content needs.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The holder does all findViewById lookups once, so binding a recycled row does no view
        // searches.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Wraps the whole bind, so one failing column stops the rest of that row without crashing
        // the list.
        try {
            // Parity striping: position 3 gives 3 % 2 == 1 and an olive background, while
            // positions 0 and 2 give 0 and a white one. The color is set on both paths so a
            // recycled row never keeps the stripe of its previous position.
            if (position % 2 == 1) {
                holder.linearLayoutSaleManGrpWiseDetailAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutSaleManGrpWiseDetailAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // The first row is drawn as a bold header row
            if (mSalesManWiseDetailModels.get(position).getDocType() != null) {
                // Each branch sets color and typeface explicitly because holders are recycled. A
                // view last used for position 0 would otherwise carry the bold dark-gray style
                // onto a data row, and the reverse.
                if (position == 0) {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocType.setText(mSalesManWiseDetailModels.get(position).getDocType());
                } else {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setText(mSalesManWiseDetailModels.get(position).getDocType());
                }
            } else {
                // Clearing the text keeps a recycled view from showing the previous row's value.
                // Color and typeface are left as they were on this path.
                holder.textViewDocType.setText("");
            }
            // Same three-way pattern as the document type column: header style at position 0,
            // normal style on later rows, and empty text for null.
            if (mSalesManWiseDetailModels.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocSr.setText(mSalesManWiseDetailModels.get(position).getDocSr());
                } else {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocSr.setText(mSalesManWiseDetailModels.get(position).getDocSr());
                }
            } else {
                holder.textViewDocSr.setText("");
            }
            // The document number is a string in the model and is shown verbatim. No numeric
            // parsing happens, so any formatting in the stored value is kept.
            if (mSalesManWiseDetailModels.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocNo.setText(mSalesManWiseDetailModels.get(position).getDocNo());
                } else {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocNo.setText(mSalesManWiseDetailModels.get(position).getDocNo());
                }
            } else {
                holder.textViewDocNo.setText("");
            }
            // The transaction date is displayed exactly as stored. No date parsing or reformatting
            // takes place here.
            if (mSalesManWiseDetailModels.get(position).getTrDt() != null) {
                if (position == 0) {
                    holder.textViewTrdt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTrdt.setTypeface(null, Typeface.BOLD);
                    holder.textViewTrdt.setText(mSalesManWiseDetailModels.get(position).getTrDt());
                } else {
                    holder.textViewTrdt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTrdt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTrdt.setText(mSalesManWiseDetailModels.get(position).getTrDt());
                }
            } else {
                holder.textViewTrdt.setText("");
            }
            // Salesman code column. The header row and data rows differ only in color and
            // typeface, never in the text shown.
            if (mSalesManWiseDetailModels.get(position).getsLmn() != null) {
                if (position == 0) {
                    holder.textViewSlmn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmn.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmn.setText(mSalesManWiseDetailModels.get(position).getsLmn());
                } else {
                    holder.textViewSlmn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmn.setText(mSalesManWiseDetailModels.get(position).getsLmn());
                }
            } else {
                holder.textViewSlmn.setText("");
            }
            // Salesman name column, following the same null check and position 0 styling as the
            // code column before it.
            if (mSalesManWiseDetailModels.get(position).getsLmnName() != null) {
                if (position == 0) {
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnName.setText(mSalesManWiseDetailModels.get(position).getsLmnName());
                } else {
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnName.setText(mSalesManWiseDetailModels.get(position).getsLmnName());
                }
            } else {
                holder.textViewSlmnName.setText("");
            }
            // Quantity is held as a string and shown verbatim on every row. Unlike the commission
            // columns, it never goes through the number formatter.
            if (mSalesManWiseDetailModels.get(position).getQty() != null) {
                if (position == 0) {
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewQty.setText(mSalesManWiseDetailModels.get(position).getQty());
                } else {
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewQty.setText(mSalesManWiseDetailModels.get(position).getQty());
                }
            } else {
                holder.textViewQty.setText("");
            }
            // The sale rate is displayed as stored. A value such as "12.50" appears exactly as
            // written, because no parsing is applied.
            if (mSalesManWiseDetailModels.get(position).getSaleRate() != null) {
                if (position == 0) {
                    holder.textViewSaleRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleRate.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleRate.setText(mSalesManWiseDetailModels.get(position).getSaleRate());
                } else {
                    holder.textViewSaleRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleRate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleRate.setText(mSalesManWiseDetailModels.get(position).getSaleRate());
                }
            } else {
                holder.textViewSaleRate.setText("");
            }
            // The extra-billed expense column follows the plain text pattern, with no numeric
            // handling.
            if (mSalesManWiseDetailModels.get(position).getExpExtraBilled() != null) {
                if (position == 0) {
                    holder.textViewExpExtraBilled.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewExpExtraBilled.setTypeface(null, Typeface.BOLD);
                    holder.textViewExpExtraBilled.setText(mSalesManWiseDetailModels.get(position).getExpExtraBilled());
                } else {
                    holder.textViewExpExtraBilled.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewExpExtraBilled.setTypeface(null, Typeface.NORMAL);
                    holder.textViewExpExtraBilled.setText(mSalesManWiseDetailModels.get(position).getExpExtraBilled());
                }
            } else {
                holder.textViewExpExtraBilled.setText("");
            }
            // The amount is also shown verbatim. Only the commission and total commission columns
            // below are reformatted.
            if (mSalesManWiseDetailModels.get(position).getAmt() != null) {
                if (position == 0) {
                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewAmt.setText(mSalesManWiseDetailModels.get(position).getAmt());
                } else {
                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAmt.setText(mSalesManWiseDetailModels.get(position).getAmt());
                }
            } else {
                holder.textViewAmt.setText("");
            }
            // The first of the two reformatted columns. Position 0 is never parsed, so whatever
            // text the header model holds is shown unchanged.
            if (mSalesManWiseDetailModels.get(position).getCommission() != null) {
                if (position == 0) {
                    holder.textViewCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewCommission.setText(mSalesManWiseDetailModels.get(position).getCommission());
                } else {
                    holder.textViewCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCommission.setTypeface(null, Typeface.NORMAL);
                    // On data rows, the string is parsed to a double and passed to the shared
                    // formatter. For example, "12.5" becomes 12.5 before formatting. Null cannot
                    // reach parseDouble here because the outer check filters it.
                    try {
                        holder.textViewCommission.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSalesManWiseDetailModels.get(position).getCommission())));
                    } catch (NumberFormatException e) {
                        // Text that parseDouble rejects, such as "N/A" or an empty string, throws
                        // NumberFormatException and is shown unchanged. This keeps the cell from
                        // going blank and lets the following columns still bind.
                        holder.textViewCommission.setText(mSalesManWiseDetailModels.get(position).getCommission());
                    }
                }
            } else {
                holder.textViewCommission.setText("");
            }
            // Extra commission is not parsed, so data rows show its stored text even though the
            // neighbouring commission columns are formatted.
            if (mSalesManWiseDetailModels.get(position).getExtrCommission() != null) {
                if (position == 0) {
                    holder.textViewExtrCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewExtrCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewExtrCommission.setText(mSalesManWiseDetailModels.get(position).getExtrCommission());
                } else {
                    holder.textViewExtrCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewExtrCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewExtrCommission.setText(mSalesManWiseDetailModels.get(position).getExtrCommission());
                }
            } else {
                holder.textViewExtrCommission.setText("");
            }
            // The total commission uses the same split as the commission column: raw text at
            // position 0, and parsed then formatted text on every later position.
            if (mSalesManWiseDetailModels.get(position).getTotalCommission() != null) {
                if (position == 0) {
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTotalCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewTotalCommission.setText(mSalesManWiseDetailModels.get(position).getTotalCommission());
                } else {
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTotalCommission.setTypeface(null, Typeface.NORMAL);
                    // Follows the same parsing rule as the commission column, so data rows are
                    // expected to hold a numeric string here. A parse failure shows the raw text,
                    // and the columns bound after this one are still bound.
                    try {
                        holder.textViewTotalCommission.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSalesManWiseDetailModels.get(position).getTotalCommission())));
                    } catch (NumberFormatException e) {
                        holder.textViewTotalCommission.setText(mSalesManWiseDetailModels.get(position).getTotalCommission());
                    }
                }
            } else {
                holder.textViewTotalCommission.setText("");
            }
            // The barcode stays a string throughout, so leading zeros and non-digit characters are
            // preserved.
            if (mSalesManWiseDetailModels.get(position).getBarcode() != null) {
                if (position == 0) {
                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBarcode.setTypeface(null, Typeface.BOLD);
                    holder.textViewBarcode.setText(mSalesManWiseDetailModels.get(position).getBarcode());
                } else {
                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBarcode.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBarcode.setText(mSalesManWiseDetailModels.get(position).getBarcode());
                }
            } else {
                holder.textViewBarcode.setText("");
            }
            // Item name column, using the plain text pattern.
            if (mSalesManWiseDetailModels.get(position).getiName() != null) {
                if (position == 0) {
                    holder.textViewIname.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewIname.setTypeface(null, Typeface.BOLD);
                    holder.textViewIname.setText(mSalesManWiseDetailModels.get(position).getiName());
                } else {
                    holder.textViewIname.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewIname.setTypeface(null, Typeface.NORMAL);
                    holder.textViewIname.setText(mSalesManWiseDetailModels.get(position).getiName());
                }
            } else {
                holder.textViewIname.setText("");
            }
            // Brand name column, using the plain text pattern.
            if (mSalesManWiseDetailModels.get(position).getBrandName() != null) {
                if (position == 0) {
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBrandName.setTypeface(null, Typeface.BOLD);
                    holder.textViewBrandName.setText(mSalesManWiseDetailModels.get(position).getBrandName());
                } else {
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBrandName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBrandName.setText(mSalesManWiseDetailModels.get(position).getBrandName());
                }
            } else {
                holder.textViewBrandName.setText("");
            }
            // Main group name column. Null becomes empty text like the other columns.
            if (mSalesManWiseDetailModels.get(position).getMgrpName() != null) {
                if (position == 0) {
                    holder.textViewMgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMgrpName.setTypeface(null, Typeface.BOLD);
                    holder.textViewMgrpName.setText(mSalesManWiseDetailModels.get(position).getMgrpName());
                } else {
                    holder.textViewMgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMgrpName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewMgrpName.setText(mSalesManWiseDetailModels.get(position).getMgrpName());
                }
            } else {
                holder.textViewMgrpName.setText("");
            }
            // Sub group name column, using the same pattern as the main group.
            if (mSalesManWiseDetailModels.get(position).getSgrpName() != null) {
                if (position == 0) {
                    holder.textViewSgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSgrpName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSgrpName.setText(mSalesManWiseDetailModels.get(position).getSgrpName());
                } else {
                    holder.textViewSgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSgrpName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSgrpName.setText(mSalesManWiseDetailModels.get(position).getSgrpName());
                }
            } else {
                holder.textViewSgrpName.setText("");
            }
            // Type name column, using the plain text pattern.
            if (mSalesManWiseDetailModels.get(position).getTypeName() != null) {
                if (position == 0) {
                    holder.textViewTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTypeName.setTypeface(null, Typeface.BOLD);
                    holder.textViewTypeName.setText(mSalesManWiseDetailModels.get(position).getTypeName());
                } else {
                    holder.textViewTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTypeName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTypeName.setText(mSalesManWiseDetailModels.get(position).getTypeName());
                }
            } else {
                holder.textViewTypeName.setText("");
            }
            // Writes into the view found under the display color id in the holder, not under an id
            // matching this column's name.
            if (mSalesManWiseDetailModels.get(position).getColor() != null) {
                if (position == 0) {
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewColor.setTypeface(null, Typeface.BOLD);
                    holder.textViewColor.setText(mSalesManWiseDetailModels.get(position).getColor());
                } else {
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewColor.setTypeface(null, Typeface.NORMAL);
                    holder.textViewColor.setText(mSalesManWiseDetailModels.get(position).getColor());
                }
            } else {
                holder.textViewColor.setText("");
            }
            // Article number is kept as text, so no numeric conversion can alter it.
            if (mSalesManWiseDetailModels.get(position).getArticleNo() != null) {
                if (position == 0) {
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewArticleNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewArticleNo.setText(mSalesManWiseDetailModels.get(position).getArticleNo());
                } else {
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewArticleNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewArticleNo.setText(mSalesManWiseDetailModels.get(position).getArticleNo());
                }
            } else {
                holder.textViewArticleNo.setText("");
            }
            // Item size also binds to a view looked up under a display-style id in the holder.
            if (mSalesManWiseDetailModels.get(position).getItemSize() != null) {
                if (position == 0) {
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemSize.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemSize.setText(mSalesManWiseDetailModels.get(position).getItemSize());
                } else {
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemSize.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemSize.setText(mSalesManWiseDetailModels.get(position).getItemSize());
                }
            } else {
                holder.textViewItemSize.setText("");
            }
            // The purchase date is shown as stored, like the transaction date, without date
            // handling.
            if (mSalesManWiseDetailModels.get(position).getPurchDate() != null) {
                if (position == 0) {
                    holder.textViewPurchaseDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseDate.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseDate.setText(mSalesManWiseDetailModels.get(position).getPurchDate());
                } else {
                    holder.textViewPurchaseDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseDate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseDate.setText(mSalesManWiseDetailModels.get(position).getPurchDate());
                }
            } else {
                holder.textViewPurchaseDate.setText("");
            }
            // Last column bound. Age is displayed verbatim with no arithmetic on it.
            if (mSalesManWiseDetailModels.get(position).getAge() != null) {
                if (position == 0) {
                    holder.textViewAge.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAge.setTypeface(null, Typeface.BOLD);
                    holder.textViewAge.setText(mSalesManWiseDetailModels.get(position).getAge());
                } else {
                    holder.textViewAge.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAge.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAge.setText(mSalesManWiseDetailModels.get(position).getAge());
                }
            } else {
                holder.textViewAge.setText("");
            }

        } catch (Exception e) {
            // Any other runtime exception is printed and swallowed, such as an index past the end
            // of the list, a null model at this position, or a view id missing from the layout.
            // Columns after the failing one keep what the recycled view showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size on each call. Rows appear only when RecyclerView is told of
        // changes, and a null list throws here.
        return mSalesManWiseDetailModels.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to the enclosing adapter instance.
     * Its fields are package-visible and are written only in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One field per report column. The declaration order differs from the order
         * onBindViewHolder fills them, so match fields by name, not by position.
         */
        TextView textViewDocType, textViewQty, textViewAmt,
                textViewDocSr, textViewTotalCommission, textViewAge, textViewDocNo,
                textViewTrdt, textViewPurchaseDate,
                textViewSlmn, textViewSlmnName,
                textViewSaleRate, textViewExpExtraBilled,
                textViewCommission, textViewExtrCommission, textViewBarcode,
                textViewIname, textViewBrandName, textViewMgrpName,
                textViewSgrpName, textViewTypeName, textViewColor, textViewArticleNo,
                textViewItemSize;
        /**
         * Receives the stripe color set at the start of each bind.
         */
        LinearLayout linearLayoutSaleManGrpWiseDetailAdapter;

        public ViewHolder(View view) {
            // The superclass stores the view as itemView, which RecyclerView uses for recycling
            // and layout.
            super(view);
            // Each lookup searches the inflated row once. If an id is absent from the layout,
            // findViewById returns null and the first setText on that field throws inside the
            // bind's catch.
            textViewDocType = (TextView) view.findViewById(R.id.textViewDocType_Id);
            textViewQty = (TextView) view.findViewById(R.id.textViewQty_Id);
            textViewAmt = (TextView) view.findViewById(R.id.textViewAmt_Id);
            textViewDocSr = (TextView) view.findViewById(R.id.textViewDocSr_Id);
            textViewTotalCommission = (TextView) view.findViewById(R.id.textViewTotalCommission_Id);
            textViewAge = (TextView) view.findViewById(R.id.textViewAge_Id);
            textViewDocNo = (TextView) view.findViewById(R.id.textViewDocNo_Id);
            textViewTrdt = (TextView) view.findViewById(R.id.textViewTrdt_Id);
            textViewPurchaseDate = (TextView) view.findViewById(R.id.textViewPurchaseDate_Id);
            textViewSlmn = (TextView) view.findViewById(R.id.textViewSlmn_Id);
            textViewSlmnName = (TextView) view.findViewById(R.id.textViewSlmnName_Id);
            textViewSaleRate = (TextView) view.findViewById(R.id.textViewSaleRate_Id);
            textViewExpExtraBilled = (TextView) view.findViewById(R.id.textViewExpExtraBilled_Id);
            textViewCommission = (TextView) view.findViewById(R.id.textViewCommission_Id);
            textViewExtrCommission = (TextView) view.findViewById(R.id.textViewExtrCommission_Id);
            textViewBarcode = (TextView) view.findViewById(R.id.textViewBarcode_Id);
            textViewIname = (TextView) view.findViewById(R.id.textViewIname_Id);
            textViewBrandName = (TextView) view.findViewById(R.id.textViewBrandName_Id);
            textViewMgrpName = (TextView) view.findViewById(R.id.textViewMgrpName_Id);
            textViewSgrpName = (TextView) view.findViewById(R.id.textViewSgrpName_Id);
            textViewTypeName = (TextView) view.findViewById(R.id.textViewTypeName_Id);
            // The color column is looked up by an id whose name does not follow the field name.
            // The row layout must declare this exact id.
            textViewColor = (TextView) view.findViewById(R.id.textViewMyShopDisplayColor_Id);
            textViewArticleNo = (TextView) view.findViewById(R.id.textViewArticleNo_Id);
            // The item size column likewise uses a differently named id, which the inflated row
            // layout must contain.
            textViewItemSize = (TextView) view.findViewById(R.id.textViewMyShopDisplayItemSize_Id);

            //LinearLayout
            linearLayoutSaleManGrpWiseDetailAdapter = (LinearLayout) view.findViewById(R.id.linearLayoutSaleManGrpWiseDetailAdapter_Id);

        }
    }


}

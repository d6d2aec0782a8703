/*
 * Shows one row per color in a RecyclerView, each row holding up to twenty quantity fields with
 * the stock for that color and size under each, and writes edits back into the shared list of
 * quantity models. The holder shows one column per size name. Binding fills the fields from the
 * model, fills the labels from stock records matched by color and size name, and installs the
 * row's click, double tap and focus listeners. Twenty watchers, one per column, are shared by
 * every row and write into the row held in mPosition, which the focus listeners keep pointed at
 * the row being edited. Every change, whether typed, copied from the row above, zeroed, or reset
 * by a stock check, is reported to the activity with the whole list.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.ColorSizeQtyModel;
import com.pelmeno.habronretail.db.models.ColorSizeStockModel;
import com.pelmeno.habronretail.interfaceclass.ColorSizeQtyListener;
import com.pelmeno.habronretail.utils.DoubleClickListener;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

/**
 * Rows are created by onCreateViewHolder, and onBindViewHolder fills them and installs every
 * listener a row needs. Those listeners close over the index the row was bound with, so a row only
 * learns a new index when it is bound again.
 */
public class ColorSizeQtyAdapter extends RecyclerView.Adapter<ColorSizeQtyAdapter.ViewHolder> {
    /**
     * The rows being edited, one per color. The constructor keeps the caller's list itself, so
     * every setSizeQty call in this adapter changes the caller's objects, and this same list is
     * what each listener call hands back. Each quantity is a String, and a null quantity is shown
     * as an empty field.
     */
    private List<ColorSizeQtyModel> mColorSizeQtyModels;
    /**
     * Size names in column order: index 0 is column 1, up to index 19 for column 20. The holder
     * constructor uses its size to decide how many columns to show, and the stock matching
     * compares record size names against these entries. Names past the twentieth get no column and
     * no label.
     */
    private List<String> mSizeNameModels;
    /**
     * Stock records, each with a color name, a size name and a stock value; the value becomes a
     * label's text. The whole list is scanned once for each size name every time a row is bound.
     */
    private List<ColorSizeStockModel> mColorSizeStockModels;
    /**
     * Context for the stock messages; the constructor also casts this same object to the listener.
     */
    public Activity mActivity;
    private long lastPressTime;
    /**
     * Row index that all twenty shared text watchers write into. Only the focus listeners set it,
     * apart from the double tap copy, which points it at its own row and then restores it.
     * The watchers read it and never change it.
     */
    int mPosition;
    private boolean mHasDoubleClicked = false;
    private static final long DOUBLE_PRESS_INTERVAL = 250L;
    /**
     * Receives the whole row list after every change made here, whether it comes from a watcher,
     * the double tap or a stock check.
     */
    ColorSizeQtyListener colorSizeQtyListener;

    /**
     * Column 1's watcher. One instance is attached to the first field of every bound row, so it
     * cannot tell rows apart and writes into whatever row mPosition names at the moment the text
     * changes.
     */
    private TextWatcher generalTextWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only text above zero is stored; empty text or "0" leaves the model as it was. Typing
            // "12" fires twice, storing "1" and then "12". Deleting back to "" stores "1" on the
            // way and then skips the empty text, so the model keeps "1".
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                // The field's text is stored as typed, so "07" is kept as "07", although the test
                // above read it as 7.
                mColorSizeQtyModels.get(mPosition).setSizeQty1(String.valueOf(s));
                // Reports after each accepted keystroke, not only when the field loses focus.
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 2's watcher: the same rule as column 1, writing sizeQty2 of row mPosition.
     */
    private TextWatcher generalTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty2(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 3's watcher, writing sizeQty3. A text of "-4" parses to -4, fails the above-zero test
     * and is not stored.
     */
    private TextWatcher generalTextWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty3(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Column 4's watcher, writing sizeQty4. With mPosition at 2, typing "6" here stores "6" in the
     * third row's sizeQty4 and reports the list once.
     */
    private TextWatcher generalTextWatcher4 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty4(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 5's watcher, writing sizeQty5. Bind detaches it before loading a stored value into
     * the field, so showing a row never writes its own values back.
     */
    private TextWatcher generalTextWatcher5 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty5(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 6's watcher, writing sizeQty6. A stock check that sets this field to "0" passes
     * through here with no effect, which is why that check sets the model itself.
     */
    private TextWatcher generalTextWatcher6 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty6(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 7's watcher, writing sizeQty7. The listener gets the full list, not just the changed
     * row or field.
     */
    private TextWatcher generalTextWatcher7 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty7(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 8's watcher, writing sizeQty8. During the double tap copy, mPosition points at the
     * tapped row, so a positive value copied into this field lands in that row.
     */
    private TextWatcher generalTextWatcher8 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty8(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 9's watcher, writing sizeQty9. The double tap copy sets text on all twenty fields,
     * hidden ones included, so this watcher can store a copied value even when the column is not
     * shown.
     */
    private TextWatcher generalTextWatcher9 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty9(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 10's watcher, writing sizeQty10. "10" typed digit by digit stores "1" and then "10",
     * with a listener call after each.
     */
    private TextWatcher generalTextWatcher10 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty10(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 11's watcher, writing sizeQty11. Like every watcher here, it reads the row from
     * mPosition when the text changes, not from the row it was attached in.
     */
    private TextWatcher generalTextWatcher11 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty11(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 12's watcher, writing sizeQty12. The before and after callbacks do nothing;
     * onTextChanged carries the whole update.
     */
    private TextWatcher generalTextWatcher12 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty12(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 13's watcher, writing sizeQty13. Bind takes it off a recycled field before loading
     * new text and puts it back afterwards.
     */
    private TextWatcher generalTextWatcher13 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty13(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 14's watcher, writing sizeQty14. mPosition starts at 0, so a change made before any
     * field has had focus goes to the first row.
     */
    private TextWatcher generalTextWatcher14 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty14(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 15's watcher, writing sizeQty15. A "0" typed over an earlier "3" is not stored, so
     * the model still holds "3".
     */
    private TextWatcher generalTextWatcher15 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty15(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 16's watcher, writing sizeQty16. Any value above zero is stored, even one above the
     * stock label, because the stock comparison runs only in the field's click listener.
     */
    private TextWatcher generalTextWatcher16 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty16(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 17's watcher, writing sizeQty17 of row mPosition. That index counts rows of
     * mColorSizeQtyModels, the same index bind uses.
     */
    private TextWatcher generalTextWatcher17 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty17(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 18's watcher, writing sizeQty18. Each accepted change makes exactly one listener
     * call.
     */
    private TextWatcher generalTextWatcher18 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty18(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 19's watcher, writing sizeQty19 under the same above-zero rule.
     */
    private TextWatcher generalTextWatcher19 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty19(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Column 20's watcher, writing sizeQty20. It is the last one, so a size past the twentieth has
     * no field and no watcher.
     */
    private TextWatcher generalTextWatcher20 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 0) {
                mColorSizeQtyModels.get(mPosition).setSizeQty20(String.valueOf(s));
                colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The activity must implement ColorSizeQtyListener, or the cast below throws
     * ClassCastException when the adapter is built. The three lists are stored as given, so later
     * changes to them by the caller are seen here.
     */
    public ColorSizeQtyAdapter(Activity activity, List<ColorSizeQtyModel> mInFlowModels, List<String> sizeNameModels, List<ColorSizeStockModel> stockModels) {
        this.mColorSizeQtyModels = mInFlowModels;
        this.mSizeNameModels = sizeNameModels;
        this.mColorSizeStockModels = stockModels;
        mActivity = activity;
        colorSizeQtyListener = (ColorSizeQtyListener) activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent. The layout params set next make
        // every row as wide as the list and as tall as its content, whatever the layout file says.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_size_qty, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // The holder constructor decides here, once, how many columns this row shows.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An exception anywhere in these binding steps is caught below and only printed, and the
        // steps after the failing one do not run for this bind. The listeners installed here run
        // later, outside this try.
        try {
            // A null color name hides the name view. Because the double tap listener sits on that
            // view, such a row has no copy or reset gesture.
            if (mColorSizeQtyModels.get(position).getColorName() != null) {
                holder.textViewColorName.setText(mColorSizeQtyModels.get(position).getColorName());
                holder.textViewColorName.setVisibility(View.VISIBLE);
            } else {
                holder.textViewColorName.setVisibility(View.GONE);
            }

            // Detach the shared watchers before loading text. Otherwise each setText below would
            // fire them and store this row's values into the row mPosition names, which can be
            // another row. Removing a watcher that is not attached has no effect.
            holder.editText1.removeTextChangedListener(generalTextWatcher1);
            holder.editText2.removeTextChangedListener(generalTextWatcher2);
            holder.editText3.removeTextChangedListener(generalTextWatcher3);
            holder.editText4.removeTextChangedListener(generalTextWatcher4);
            holder.editText5.removeTextChangedListener(generalTextWatcher5);
            holder.editText6.removeTextChangedListener(generalTextWatcher6);
            holder.editText7.removeTextChangedListener(generalTextWatcher7);
            holder.editText8.removeTextChangedListener(generalTextWatcher8);
            holder.editText9.removeTextChangedListener(generalTextWatcher9);
            holder.editText10.removeTextChangedListener(generalTextWatcher10);
            holder.editText11.removeTextChangedListener(generalTextWatcher11);
            holder.editText12.removeTextChangedListener(generalTextWatcher12);
            holder.editText13.removeTextChangedListener(generalTextWatcher13);
            holder.editText14.removeTextChangedListener(generalTextWatcher14);
            holder.editText15.removeTextChangedListener(generalTextWatcher15);
            holder.editText16.removeTextChangedListener(generalTextWatcher16);
            holder.editText17.removeTextChangedListener(generalTextWatcher17);
            holder.editText18.removeTextChangedListener(generalTextWatcher18);
            holder.editText19.removeTextChangedListener(generalTextWatcher19);
            holder.editText20.removeTextChangedListener(generalTextWatcher20);

            // A null quantity shows as an empty field. The model keeps null until a positive value
            // is typed, or a double tap or stock check sets it.
            if (mColorSizeQtyModels.get(position).getSizeQty1() != null) {
                holder.editText1.setText(mColorSizeQtyModels.get(position).getSizeQty1());
            } else {
                holder.editText1.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty2() != null) {
                holder.editText2.setText(mColorSizeQtyModels.get(position).getSizeQty2());
            } else {
                holder.editText2.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty3() != null) {
                holder.editText3.setText(mColorSizeQtyModels.get(position).getSizeQty3());
            } else {
                holder.editText3.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty4() != null) {
                holder.editText4.setText(mColorSizeQtyModels.get(position).getSizeQty4());
            } else {
                holder.editText4.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty5() != null) {
                holder.editText5.setText(mColorSizeQtyModels.get(position).getSizeQty5());
            } else {
                holder.editText5.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty6() != null) {
                holder.editText6.setText(mColorSizeQtyModels.get(position).getSizeQty6());
            } else {
                holder.editText6.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty7() != null) {
                holder.editText7.setText(mColorSizeQtyModels.get(position).getSizeQty7());
            } else {
                holder.editText7.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty8() != null) {
                holder.editText8.setText(mColorSizeQtyModels.get(position).getSizeQty8());
            } else {
                holder.editText8.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty9() != null) {
                holder.editText9.setText(mColorSizeQtyModels.get(position).getSizeQty9());
            } else {
                holder.editText9.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty10() != null) {
                holder.editText10.setText(mColorSizeQtyModels.get(position).getSizeQty10());
            } else {
                holder.editText10.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty11() != null) {
                holder.editText11.setText(mColorSizeQtyModels.get(position).getSizeQty11());
            } else {
                holder.editText11.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty12() != null) {
                holder.editText12.setText(mColorSizeQtyModels.get(position).getSizeQty12());
            } else {
                holder.editText12.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty13() != null) {
                holder.editText13.setText(mColorSizeQtyModels.get(position).getSizeQty13());
            } else {
                holder.editText13.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty14() != null) {
                holder.editText14.setText(mColorSizeQtyModels.get(position).getSizeQty14());
            } else {
                holder.editText14.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty15() != null) {
                holder.editText15.setText(mColorSizeQtyModels.get(position).getSizeQty15());
            } else {
                holder.editText15.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty16() != null) {
                holder.editText16.setText(mColorSizeQtyModels.get(position).getSizeQty16());
            } else {
                holder.editText16.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty17() != null) {
                holder.editText17.setText(mColorSizeQtyModels.get(position).getSizeQty17());
            } else {
                holder.editText17.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty18() != null) {
                holder.editText18.setText(mColorSizeQtyModels.get(position).getSizeQty18());
            } else {
                holder.editText18.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty19() != null) {
                holder.editText19.setText(mColorSizeQtyModels.get(position).getSizeQty19());
            } else {
                holder.editText19.setText("");
            }

            if (mColorSizeQtyModels.get(position).getSizeQty20() != null) {
                holder.editText20.setText(mColorSizeQtyModels.get(position).getSizeQty20());
            } else {
                holder.editText20.setText("");
            }


            // Reattach only after all twenty fields are loaded, so only changes made from here on
            // reach the model. Each watcher was removed above, so a recycled field carries exactly
            // one watcher rather than one more per bind.
            holder.editText1.addTextChangedListener(generalTextWatcher1);
            holder.editText2.addTextChangedListener(generalTextWatcher2);
            holder.editText3.addTextChangedListener(generalTextWatcher3);
            holder.editText4.addTextChangedListener(generalTextWatcher4);
            holder.editText5.addTextChangedListener(generalTextWatcher5);
            holder.editText6.addTextChangedListener(generalTextWatcher6);
            holder.editText7.addTextChangedListener(generalTextWatcher7);
            holder.editText8.addTextChangedListener(generalTextWatcher8);
            holder.editText9.addTextChangedListener(generalTextWatcher9);
            holder.editText10.addTextChangedListener(generalTextWatcher10);
            holder.editText11.addTextChangedListener(generalTextWatcher11);
            holder.editText12.addTextChangedListener(generalTextWatcher12);
            holder.editText13.addTextChangedListener(generalTextWatcher13);
            holder.editText14.addTextChangedListener(generalTextWatcher14);
            holder.editText15.addTextChangedListener(generalTextWatcher15);
            holder.editText16.addTextChangedListener(generalTextWatcher16);
            holder.editText17.addTextChangedListener(generalTextWatcher17);
            holder.editText18.addTextChangedListener(generalTextWatcher18);
            holder.editText19.addTextChangedListener(generalTextWatcher19);
            holder.editText20.addTextChangedListener(generalTextWatcher20);

            // Clear every label first. A recycled holder still shows the previous row's stock, and
            // a column with no matching record must end up empty, which parseQty reads as NaN so
            // that column's stock check is skipped.
            holder.textViewLabel1.setText("");
            holder.textViewLabel2.setText("");
            holder.textViewLabel3.setText("");
            holder.textViewLabel4.setText("");
            holder.textViewLabel5.setText("");
            holder.textViewLabel6.setText("");
            holder.textViewLabel7.setText("");
            holder.textViewLabel8.setText("");
            holder.textViewLabel9.setText("");
            holder.textViewLabel10.setText("");
            holder.textViewLabel11.setText("");
            holder.textViewLabel12.setText("");
            holder.textViewLabel13.setText("");
            holder.textViewLabel14.setText("");
            holder.textViewLabel15.setText("");
            holder.textViewLabel16.setText("");
            holder.textViewLabel17.setText("");
            holder.textViewLabel18.setText("");
            holder.textViewLabel19.setText("");
            holder.textViewLabel20.setText("");
            // For each stock record, find the size index whose name the record carries, and if the
            // record's color is this row's color, put its value in that column's label. Example:
            // sizes ["S", "M", "L"] and a record (Red, M, 5) on the Red row match at i = 1, so
            // textViewLabel2 reads 5. With two records of the same color and size, the later one's
            // value stays.
            for (int j = 0; j < mColorSizeStockModels.size(); j++) {
                for (int i = 0; i < mSizeNameModels.size(); i++) {
                    // TextUtils.equals is null-aware, so a row with a null color name matches
                    // records whose color name is also null.
                    if (TextUtils.equals(mColorSizeQtyModels.get(position).getColorName(), mColorSizeStockModels.get(j).getColorName()) && mSizeNameModels.get(i).equals(mColorSizeStockModels.get(j).getSizeName())) {
                        // Index i picks the label: i from 0 to 19 maps to labels 1 to 20, and a
                        // larger index matches none of these tests.
                        if (i == 0) {
                            holder.textViewLabel1.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 1) {
                            holder.textViewLabel2.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 2) {
                            holder.textViewLabel3.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 3) {
                            holder.textViewLabel4.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 4) {
                            holder.textViewLabel5.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 5) {
                            holder.textViewLabel6.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 6) {
                            holder.textViewLabel7.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 7) {
                            holder.textViewLabel8.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 8) {
                            holder.textViewLabel9.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 9) {
                            holder.textViewLabel10.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 10) {
                            holder.textViewLabel11.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 11) {
                            holder.textViewLabel12.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 12) {
                            holder.textViewLabel13.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 13) {
                            holder.textViewLabel14.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 14) {
                            holder.textViewLabel15.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 15) {
                            holder.textViewLabel16.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 16) {
                            holder.textViewLabel17.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 17) {
                            holder.textViewLabel18.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 18) {
                            holder.textViewLabel19.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                        if (i == 19) {
                            holder.textViewLabel20.setText(mColorSizeStockModels.get(j).getStockValue());
                        }
                    }
                }
            }

            // Double tap on the color name: copy the previous row's quantities into an all-zero row, otherwise reset the row to zero.
            holder.textViewColorName.setOnClickListener(new DoubleClickListener() {
                // Runs when DoubleClickListener reports a double tap on the color name. The index
                // position is the one this row was bound with, captured by the closure.
                @Override
                public void onDoubleClick() {

                    // The copy branch needs all twenty quantities to be exactly "0", hidden
                    // columns included. A null or empty quantity does not count as zero here, so
                    // such a row takes the reset branch instead. Example: row 2 is all "0" and row
                    // 1 has sizeQty1 "3", so a tap gives row 2 sizeQty1 "3"; a second tap then
                    // zeroes row 2, since it is no longer all zero.
                    if ("0".equals(mColorSizeQtyModels.get(position).getSizeQty1()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty2()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty3()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty4()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty5()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty6()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty7()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty8()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty9()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty10()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty11()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty12()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty13()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty14()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty15()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty16()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty17()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty18()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty19()) &&
                            "0".equals(mColorSizeQtyModels.get(position).getSizeQty20())) {

                        // The first row has no row above it, so an all-zero first row ignores the
                        // double tap.
                        if (position > 0) {
                            // Point the watchers at this row while copying, so the positive values
                            // they see are written here. mPosition is then given back, so the
                            // field that holds focus keeps writing to its own row.
                            int previousPosition = mPosition;
                            mPosition = position;
                            // Each setText fires that column's watcher. A copied value above zero
                            // is stored in this row and reported; "0", empty and null are skipped.
                            holder.editText1.setText(mColorSizeQtyModels.get(position - 1).getSizeQty1());
                            holder.editText2.setText(mColorSizeQtyModels.get(position - 1).getSizeQty2());
                            holder.editText3.setText(mColorSizeQtyModels.get(position - 1).getSizeQty3());
                            holder.editText4.setText(mColorSizeQtyModels.get(position - 1).getSizeQty4());
                            holder.editText5.setText(mColorSizeQtyModels.get(position - 1).getSizeQty5());
                            holder.editText6.setText(mColorSizeQtyModels.get(position - 1).getSizeQty6());
                            holder.editText7.setText(mColorSizeQtyModels.get(position - 1).getSizeQty7());
                            holder.editText8.setText(mColorSizeQtyModels.get(position - 1).getSizeQty8());
                            holder.editText9.setText(mColorSizeQtyModels.get(position - 1).getSizeQty9());
                            holder.editText10.setText(mColorSizeQtyModels.get(position - 1).getSizeQty10());
                            holder.editText11.setText(mColorSizeQtyModels.get(position - 1).getSizeQty11());
                            holder.editText12.setText(mColorSizeQtyModels.get(position - 1).getSizeQty12());
                            holder.editText13.setText(mColorSizeQtyModels.get(position - 1).getSizeQty13());
                            holder.editText14.setText(mColorSizeQtyModels.get(position - 1).getSizeQty14());
                            holder.editText15.setText(mColorSizeQtyModels.get(position - 1).getSizeQty15());
                            holder.editText16.setText(mColorSizeQtyModels.get(position - 1).getSizeQty16());
                            holder.editText17.setText(mColorSizeQtyModels.get(position - 1).getSizeQty17());
                            holder.editText18.setText(mColorSizeQtyModels.get(position - 1).getSizeQty18());
                            holder.editText19.setText(mColorSizeQtyModels.get(position - 1).getSizeQty19());
                            holder.editText20.setText(mColorSizeQtyModels.get(position - 1).getSizeQty20());
                            mPosition = previousPosition;

                            // The model is copied as well, since the watchers skipped zero, empty
                            // and null values. After this the row holds the same twenty strings as
                            // the row above.
                            mColorSizeQtyModels.get(position).setSizeQty1(mColorSizeQtyModels.get(position - 1).getSizeQty1());
                            mColorSizeQtyModels.get(position).setSizeQty2(mColorSizeQtyModels.get(position - 1).getSizeQty2());
                            mColorSizeQtyModels.get(position).setSizeQty3(mColorSizeQtyModels.get(position - 1).getSizeQty3());
                            mColorSizeQtyModels.get(position).setSizeQty4(mColorSizeQtyModels.get(position - 1).getSizeQty4());
                            mColorSizeQtyModels.get(position).setSizeQty5(mColorSizeQtyModels.get(position - 1).getSizeQty5());
                            mColorSizeQtyModels.get(position).setSizeQty6(mColorSizeQtyModels.get(position - 1).getSizeQty6());
                            mColorSizeQtyModels.get(position).setSizeQty7(mColorSizeQtyModels.get(position - 1).getSizeQty7());
                            mColorSizeQtyModels.get(position).setSizeQty8(mColorSizeQtyModels.get(position - 1).getSizeQty8());
                            mColorSizeQtyModels.get(position).setSizeQty9(mColorSizeQtyModels.get(position - 1).getSizeQty9());
                            mColorSizeQtyModels.get(position).setSizeQty10(mColorSizeQtyModels.get(position - 1).getSizeQty10());
                            mColorSizeQtyModels.get(position).setSizeQty11(mColorSizeQtyModels.get(position - 1).getSizeQty11());
                            mColorSizeQtyModels.get(position).setSizeQty12(mColorSizeQtyModels.get(position - 1).getSizeQty12());
                            mColorSizeQtyModels.get(position).setSizeQty13(mColorSizeQtyModels.get(position - 1).getSizeQty13());
                            mColorSizeQtyModels.get(position).setSizeQty14(mColorSizeQtyModels.get(position - 1).getSizeQty14());
                            mColorSizeQtyModels.get(position).setSizeQty15(mColorSizeQtyModels.get(position - 1).getSizeQty15());
                            mColorSizeQtyModels.get(position).setSizeQty16(mColorSizeQtyModels.get(position - 1).getSizeQty16());
                            mColorSizeQtyModels.get(position).setSizeQty17(mColorSizeQtyModels.get(position - 1).getSizeQty17());
                            mColorSizeQtyModels.get(position).setSizeQty18(mColorSizeQtyModels.get(position - 1).getSizeQty18());
                            mColorSizeQtyModels.get(position).setSizeQty19(mColorSizeQtyModels.get(position - 1).getSizeQty19());
                            mColorSizeQtyModels.get(position).setSizeQty20(mColorSizeQtyModels.get(position - 1).getSizeQty20());

                            // One more report after the full copy, on top of the one each accepted
                            // watcher call already made.
                            colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                        }

                    } else {
                        // Reset path. The model is set to "0" first because the watchers skip "0".
                        // Setting the fields afterwards only changes what is shown, and it writes
                        // nothing into another row even if mPosition points there.
                        mColorSizeQtyModels.get(position).setSizeQty1("0");
                        mColorSizeQtyModels.get(position).setSizeQty2("0");
                        mColorSizeQtyModels.get(position).setSizeQty3("0");
                        mColorSizeQtyModels.get(position).setSizeQty4("0");
                        mColorSizeQtyModels.get(position).setSizeQty5("0");
                        mColorSizeQtyModels.get(position).setSizeQty6("0");
                        mColorSizeQtyModels.get(position).setSizeQty7("0");
                        mColorSizeQtyModels.get(position).setSizeQty8("0");
                        mColorSizeQtyModels.get(position).setSizeQty9("0");
                        mColorSizeQtyModels.get(position).setSizeQty10("0");
                        mColorSizeQtyModels.get(position).setSizeQty11("0");
                        mColorSizeQtyModels.get(position).setSizeQty12("0");
                        mColorSizeQtyModels.get(position).setSizeQty13("0");
                        mColorSizeQtyModels.get(position).setSizeQty14("0");
                        mColorSizeQtyModels.get(position).setSizeQty15("0");
                        mColorSizeQtyModels.get(position).setSizeQty16("0");
                        mColorSizeQtyModels.get(position).setSizeQty17("0");
                        mColorSizeQtyModels.get(position).setSizeQty18("0");
                        mColorSizeQtyModels.get(position).setSizeQty19("0");
                        mColorSizeQtyModels.get(position).setSizeQty20("0");

                        // Visible and hidden fields alike now read "0", matching the model.
                        holder.editText1.setText("0");
                        holder.editText2.setText("0");
                        holder.editText3.setText("0");
                        holder.editText4.setText("0");
                        holder.editText5.setText("0");
                        holder.editText6.setText("0");
                        holder.editText7.setText("0");
                        holder.editText8.setText("0");
                        holder.editText9.setText("0");
                        holder.editText10.setText("0");
                        holder.editText11.setText("0");
                        holder.editText12.setText("0");
                        holder.editText13.setText("0");
                        holder.editText14.setText("0");
                        holder.editText15.setText("0");
                        holder.editText16.setText("0");
                        holder.editText17.setText("0");
                        holder.editText18.setText("0");
                        holder.editText19.setText("0");
                        holder.editText20.setText("0");

                        // A single report covers all twenty resets.
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }


                }

                @Override
                public void onSingleClick() {

                }
            });

            // Stock check for column 1 against textViewLabel1. The stock value set by the matching
            // loop above feeds this comparison, and a field or label that does not parse as a
            // number skips the check.
            holder.editText1.setOnClickListener(new View.OnClickListener() {
                // Runs on a tap on the field. setOnClickListener replaces the listener from any
                // earlier bind, so unlike the watchers these need no removal. Focus moves on to
                // the next field of the same row first, whose focus listener sets mPosition to
                // this row.
                @Override
                public void onClick(View listener) {
                    // If the next column is hidden, requestFocus returns false and focus stays
                    // where it was.
                    holder.editText2.requestFocus();
                    // Both sides go through parseQty, and NaN on either side makes the comparison
                    // below false.
                    double dValue1 = parseQty(holder.editText1.getText());
                    double dValue2 = parseQty(holder.textViewLabel1.getText());
                    // Only a quantity strictly above the stock is refused. Field 7 with label 5 is
                    // reset, field 5 with label 5 is kept, and field 4.5 with label 4 is reset,
                    // since both sides are read as doubles.
                    if (dValue1 > dValue2) {
                        // The message shows the label text as the available stock.
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel1.getText());
                        // The model is set first, because the "0" put in the field next fails the
                        // watcher's above-zero test, so this line is what records the reset.
                        mColorSizeQtyModels.get(position).setSizeQty1("0");
                        holder.editText1.setText("0");
                        // Report once the field and the model both read "0".
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });

            holder.editText2.setOnClickListener(new View.OnClickListener() {
                // Column 2's check moves focus on to field 3, then compares field 2 with
                // textViewLabel2 and resets sizeQty2 if the field is larger.
                @Override
                public void onClick(View listener) {
                    holder.editText3.requestFocus();
                    double dValue1 = parseQty(holder.editText2.getText());
                    double dValue2 = parseQty(holder.textViewLabel2.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel2.getText());
                        mColorSizeQtyModels.get(position).setSizeQty2("0");
                        holder.editText2.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });

            holder.editText3.setOnClickListener(new View.OnClickListener() {
                // Column 3's check moves focus to field 4. With an empty label the stock reads as
                // NaN and any quantity is kept.
                @Override
                public void onClick(View listener) {
                    holder.editText4.requestFocus();
                    double dValue1 = parseQty(holder.editText3.getText());
                    double dValue2 = parseQty(holder.textViewLabel3.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel3.getText());
                        mColorSizeQtyModels.get(position).setSizeQty3("0");
                        holder.editText3.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText4.setOnClickListener(new View.OnClickListener() {
                // Column 4's check moves focus to field 5. Field "12" against label "10" shows the
                // message with 10 and resets sizeQty4 to "0".
                @Override
                public void onClick(View listener) {
                    holder.editText5.requestFocus();
                    double dValue1 = parseQty(holder.editText4.getText());
                    double dValue2 = parseQty(holder.textViewLabel4.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel4.getText());
                        mColorSizeQtyModels.get(position).setSizeQty4("0");
                        holder.editText4.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText5.setOnClickListener(new View.OnClickListener() {
                // Column 5's check moves focus to field 6. It reads the field's text, not the
                // model, so it tests what is on screen.
                @Override
                public void onClick(View listener) {
                    holder.editText6.requestFocus();
                    double dValue1 = parseQty(holder.editText5.getText());
                    double dValue2 = parseQty(holder.textViewLabel5.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel5.getText());
                        mColorSizeQtyModels.get(position).setSizeQty5("0");
                        holder.editText5.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText6.setOnClickListener(new View.OnClickListener() {
                // Column 6's check moves focus to field 7. A field holding "0" never exceeds a
                // label of zero or more.
                @Override
                public void onClick(View listener) {
                    holder.editText7.requestFocus();
                    double dValue1 = parseQty(holder.editText6.getText());
                    double dValue2 = parseQty(holder.textViewLabel6.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel6.getText());
                        mColorSizeQtyModels.get(position).setSizeQty6("0");
                        holder.editText6.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText7.setOnClickListener(new View.OnClickListener() {
                // Column 7's check moves focus to field 8 and uses the same strict greater-than
                // test against textViewLabel7.
                @Override
                public void onClick(View listener) {
                    holder.editText8.requestFocus();
                    double dValue1 = parseQty(holder.editText7.getText());
                    double dValue2 = parseQty(holder.textViewLabel7.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel7.getText());
                        mColorSizeQtyModels.get(position).setSizeQty7("0");
                        holder.editText7.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText8.setOnClickListener(new View.OnClickListener() {
                // Column 8's check moves focus to field 9. An empty field reads as NaN, so nothing
                // is reset.
                @Override
                public void onClick(View listener) {
                    holder.editText9.requestFocus();
                    double dValue1 = parseQty(holder.editText8.getText());
                    double dValue2 = parseQty(holder.textViewLabel8.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel8.getText());
                        mColorSizeQtyModels.get(position).setSizeQty8("0");
                        holder.editText8.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText9.setOnClickListener(new View.OnClickListener() {
                // Column 9's check moves focus to field 10, then checks field 9 against
                // textViewLabel9.
                @Override
                public void onClick(View listener) {
                    holder.editText10.requestFocus();
                    double dValue1 = parseQty(holder.editText9.getText());
                    double dValue2 = parseQty(holder.textViewLabel9.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel9.getText());
                        mColorSizeQtyModels.get(position).setSizeQty9("0");
                        holder.editText9.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText10.setOnClickListener(new View.OnClickListener() {
                // Column 10's check moves focus to field 11. Field "3" with label "2.5" is reset,
                // because 3.0 is above 2.5.
                @Override
                public void onClick(View listener) {
                    holder.editText11.requestFocus();
                    double dValue1 = parseQty(holder.editText10.getText());
                    double dValue2 = parseQty(holder.textViewLabel10.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel10.getText());
                        mColorSizeQtyModels.get(position).setSizeQty10("0");
                        holder.editText10.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText11.setOnClickListener(new View.OnClickListener() {
                // Column 11's check moves focus to field 12, then checks field 11 against
                // textViewLabel11.
                @Override
                public void onClick(View listener) {
                    holder.editText12.requestFocus();
                    double dValue1 = parseQty(holder.editText11.getText());
                    double dValue2 = parseQty(holder.textViewLabel11.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel11.getText());
                        mColorSizeQtyModels.get(position).setSizeQty11("0");
                        holder.editText11.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText12.setOnClickListener(new View.OnClickListener() {
                // Column 12's check moves focus to field 13, then checks field 12 against
                // textViewLabel12.
                @Override
                public void onClick(View listener) {
                    holder.editText13.requestFocus();
                    double dValue1 = parseQty(holder.editText12.getText());
                    double dValue2 = parseQty(holder.textViewLabel12.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel12.getText());
                        mColorSizeQtyModels.get(position).setSizeQty12("0");
                        holder.editText12.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText13.setOnClickListener(new View.OnClickListener() {
                // Column 13's check moves focus to field 14, then checks field 13 against
                // textViewLabel13.
                @Override
                public void onClick(View listener) {
                    holder.editText14.requestFocus();
                    double dValue1 = parseQty(holder.editText13.getText());
                    double dValue2 = parseQty(holder.textViewLabel13.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel13.getText());
                        mColorSizeQtyModels.get(position).setSizeQty13("0");
                        holder.editText13.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText14.setOnClickListener(new View.OnClickListener() {
                // Column 14's check moves focus to field 15, then checks field 14 against
                // textViewLabel14.
                @Override
                public void onClick(View listener) {
                    holder.editText15.requestFocus();
                    double dValue1 = parseQty(holder.editText14.getText());
                    double dValue2 = parseQty(holder.textViewLabel14.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel14.getText());
                        mColorSizeQtyModels.get(position).setSizeQty14("0");
                        holder.editText14.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText15.setOnClickListener(new View.OnClickListener() {
                // Column 15's check moves focus to field 16, then checks field 15 against
                // textViewLabel15.
                @Override
                public void onClick(View listener) {
                    holder.editText16.requestFocus();
                    double dValue1 = parseQty(holder.editText15.getText());
                    double dValue2 = parseQty(holder.textViewLabel15.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel15.getText());
                        mColorSizeQtyModels.get(position).setSizeQty15("0");
                        holder.editText15.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText16.setOnClickListener(new View.OnClickListener() {
                // Column 16's check moves focus to field 17, then checks field 16 against
                // textViewLabel16.
                @Override
                public void onClick(View listener) {
                    holder.editText17.requestFocus();
                    double dValue1 = parseQty(holder.editText16.getText());
                    double dValue2 = parseQty(holder.textViewLabel16.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel16.getText());
                        mColorSizeQtyModels.get(position).setSizeQty16("0");
                        holder.editText16.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText17.setOnClickListener(new View.OnClickListener() {
                // Column 17's check moves focus to field 18, then checks field 17 against
                // textViewLabel17.
                @Override
                public void onClick(View listener) {
                    holder.editText18.requestFocus();
                    double dValue1 = parseQty(holder.editText17.getText());
                    double dValue2 = parseQty(holder.textViewLabel17.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel17.getText());
                        mColorSizeQtyModels.get(position).setSizeQty17("0");
                        holder.editText17.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText18.setOnClickListener(new View.OnClickListener() {
                // Column 18's check moves focus to field 19, then checks field 18 against
                // textViewLabel18.
                @Override
                public void onClick(View listener) {
                    holder.editText19.requestFocus();
                    double dValue1 = parseQty(holder.editText18.getText());
                    double dValue2 = parseQty(holder.textViewLabel18.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel18.getText());
                        mColorSizeQtyModels.get(position).setSizeQty18("0");
                        holder.editText18.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText19.setOnClickListener(new View.OnClickListener() {
                // Column 19's check moves focus to field 20, then checks field 19 against
                // textViewLabel19.
                @Override
                public void onClick(View listener) {
                    holder.editText20.requestFocus();
                    double dValue1 = parseQty(holder.editText19.getText());
                    double dValue2 = parseQty(holder.textViewLabel19.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel19.getText());
                        mColorSizeQtyModels.get(position).setSizeQty19("0");
                        holder.editText19.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });
            holder.editText20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View listener) {
                    // The last column wraps focus back to field 1 of the same row.
                    holder.editText1.requestFocus();
                    double dValue1 = parseQty(holder.editText20.getText());
                    double dValue2 = parseQty(holder.textViewLabel20.getText());
                    if (dValue1 > dValue2) {
                        MethodSingleton.getInstance().message(mActivity, "Insufficient Stock is " + holder.textViewLabel20.getText());
                        mColorSizeQtyModels.get(position).setSizeQty20("0");
                        holder.editText20.setText("0");
                        colorSizeQtyListener.onColorSizeQtyListenerResult(mColorSizeQtyModels);
                    }
                }
            });

            // The focus listeners tie the shared watchers to a row. Any focus change on a field of
            // this row sets mPosition to this row's bound index, and each bind replaces the
            // listener from before.
            holder.editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    // The focus flag is not read, so losing focus sets the index too.
                    mPosition = position;
                    // Logs the index under the tag "data", at error level, on every focus change.
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            // Column 2 does the same; all twenty focus listeners differ only in the field they are
            // set on.
            holder.editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });
            holder.editText5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });
            holder.editText6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });
            holder.editText13.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });
            holder.editText14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText15.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText16.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText17.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText18.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

            holder.editText19.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });
            // With field 20's click moving focus to field 1 of the same row, mPosition stays on
            // that row as focus wraps.
            holder.editText20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFoucs) {
                    mPosition = position;
                    Log.e("data", String.valueOf(mPosition));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per quantity model; the size name list decides columns, not rows.
        return mColorSizeQtyModels.size();
    }

    /**
     * Parses a field or label as a number. Returns NaN when it is not a number, so any comparison
     * with the result is false.
     */
    private static double parseQty(CharSequence text) {
        // String.valueOf turns a null text into "null", which fails to parse just as "" or "abc"
        // do. "12" gives 12.0 and "4.5" gives 4.5, and Double.parseDouble accepts leading and
        // trailing spaces.
        try {
            return Double.parseDouble(String.valueOf(text));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Holds one row's views: the color name plus twenty columns, each made of a quantity field, a
     * stock label, a divider and a box. It is an inner class so its constructor can read
     * mSizeNameModels. Column visibility is set there once and binding never changes it, so a
     * holder keeps the column count the size list had when the holder was created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Target of the double tap that copies or resets the row.
         */
        TextView textViewColorName;
        /**
         * Quantity fields; field n shows sizeQty n, carries watcher n and moves focus to field n +
         * 1 when tapped.
         */
        EditText editText1;
        EditText editText2;
        EditText editText3;
        EditText editText4;
        EditText editText5;
        EditText editText6;
        EditText editText7;
        EditText editText8;
        EditText editText9;
        EditText editText10;
        EditText editText11;
        EditText editText12;
        EditText editText13;
        EditText editText14;
        EditText editText15;
        EditText editText16;
        EditText editText17;
        EditText editText18;
        EditText editText19;
        EditText editText20;
        /**
         * Stock labels; label n holds the stock for the n-th size name and is what field n is
         * checked against.
         */
        TextView textViewLabel1;
        TextView textViewLabel2;
        TextView textViewLabel3;
        TextView textViewLabel4;
        TextView textViewLabel5;
        TextView textViewLabel6;
        TextView textViewLabel7;
        TextView textViewLabel8;
        TextView textViewLabel9;
        TextView textViewLabel10;
        TextView textViewLabel11;
        TextView textViewLabel12;
        TextView textViewLabel13;
        TextView textViewLabel14;
        TextView textViewLabel15;
        TextView textViewLabel16;
        TextView textViewLabel17;
        TextView textViewLabel18;
        TextView textViewLabel19;
        TextView textViewLabel20;

        /**
         * Dividers and boxes are only ever shown or hidden along with their column.
         */
        LinearLayout linearLayoutDivider1;
        LinearLayout linearLayoutDivider2;
        LinearLayout linearLayoutDivider3;
        LinearLayout linearLayoutDivider4;
        LinearLayout linearLayoutDivider5;
        LinearLayout linearLayoutDivider6;
        LinearLayout linearLayoutDivider7;
        LinearLayout linearLayoutDivider8;
        LinearLayout linearLayoutDivider9;
        LinearLayout linearLayoutDivider10;
        LinearLayout linearLayoutDivider11;
        LinearLayout linearLayoutDivider12;
        LinearLayout linearLayoutDivider13;
        LinearLayout linearLayoutDivider14;
        LinearLayout linearLayoutDivider15;
        LinearLayout linearLayoutDivider16;
        LinearLayout linearLayoutDivider17;
        LinearLayout linearLayoutDivider18;
        LinearLayout linearLayoutDivider19;
        LinearLayout linearLayoutDivider20;

        LinearLayout linearLayout_Box1;
        LinearLayout linearLayout_Box2;
        LinearLayout linearLayout_Box3;
        LinearLayout linearLayout_Box4;
        LinearLayout linearLayout_Box5;
        LinearLayout linearLayout_Box6;
        LinearLayout linearLayout_Box7;
        LinearLayout linearLayout_Box8;
        LinearLayout linearLayout_Box9;
        LinearLayout linearLayout_Box10;
        LinearLayout linearLayout_Box11;
        LinearLayout linearLayout_Box12;
        LinearLayout linearLayout_Box13;
        LinearLayout linearLayout_Box14;
        LinearLayout linearLayout_Box15;
        LinearLayout linearLayout_Box16;
        LinearLayout linearLayout_Box17;
        LinearLayout linearLayout_Box18;
        LinearLayout linearLayout_Box19;
        LinearLayout linearLayout_Box20;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row view sends its clicks to this holder's onClick.
            itemView.setOnClickListener(this);
            // Each lookup needs a view with that id and of that type in adapter_size_qty, or the
            // cast fails.
            textViewColorName = (TextView) itemView.findViewById(R.id.textViewColorName_Id);
            editText1 = (EditText) itemView.findViewById(R.id.editText1_Id);
            editText2 = (EditText) itemView.findViewById(R.id.editText2_Id);
            editText3 = (EditText) itemView.findViewById(R.id.editText3_Id);
            editText4 = (EditText) itemView.findViewById(R.id.editText4_Id);
            editText5 = (EditText) itemView.findViewById(R.id.editText5_Id);
            editText6 = (EditText) itemView.findViewById(R.id.editText6_Id);
            editText7 = (EditText) itemView.findViewById(R.id.editText7_Id);
            editText8 = (EditText) itemView.findViewById(R.id.editText8_Id);
            editText9 = (EditText) itemView.findViewById(R.id.editText9_Id);
            editText10 = (EditText) itemView.findViewById(R.id.editText10_Id);
            editText11 = (EditText) itemView.findViewById(R.id.editText11_Id);
            editText12 = (EditText) itemView.findViewById(R.id.editText12_Id);
            editText13 = (EditText) itemView.findViewById(R.id.editText13_Id);
            editText14 = (EditText) itemView.findViewById(R.id.editText14_Id);
            editText15 = (EditText) itemView.findViewById(R.id.editText15_Id);
            editText16 = (EditText) itemView.findViewById(R.id.editText16_Id);
            editText17 = (EditText) itemView.findViewById(R.id.editText17_Id);
            editText18 = (EditText) itemView.findViewById(R.id.editText18_Id);
            editText19 = (EditText) itemView.findViewById(R.id.editText19_Id);
            editText20 = (EditText) itemView.findViewById(R.id.editText20_Id);
            textViewLabel1 = (TextView) itemView.findViewById(R.id.textViewLabel1_Id);
            textViewLabel2 = (TextView) itemView.findViewById(R.id.textViewLabel2_Id);
            textViewLabel3 = (TextView) itemView.findViewById(R.id.textViewLabel3_Id);
            textViewLabel4 = (TextView) itemView.findViewById(R.id.textViewLabel4_Id);
            textViewLabel5 = (TextView) itemView.findViewById(R.id.textViewLabel5_Id);
            textViewLabel6 = (TextView) itemView.findViewById(R.id.textViewLabel6_Id);
            textViewLabel7 = (TextView) itemView.findViewById(R.id.textViewLabel7_Id);
            textViewLabel8 = (TextView) itemView.findViewById(R.id.textViewLabel8_Id);
            textViewLabel9 = (TextView) itemView.findViewById(R.id.textViewLabel9_Id);
            textViewLabel10 = (TextView) itemView.findViewById(R.id.textViewLabel10_Id);
            textViewLabel11 = (TextView) itemView.findViewById(R.id.textViewLabel11_Id);
            textViewLabel12 = (TextView) itemView.findViewById(R.id.textViewLabel12_Id);
            textViewLabel13 = (TextView) itemView.findViewById(R.id.textViewLabel13_Id);
            textViewLabel14 = (TextView) itemView.findViewById(R.id.textViewLabel14_Id);
            textViewLabel15 = (TextView) itemView.findViewById(R.id.textViewLabel15_Id);
            textViewLabel16 = (TextView) itemView.findViewById(R.id.textViewLabel16_Id);
            textViewLabel17 = (TextView) itemView.findViewById(R.id.textViewLabel17_Id);
            textViewLabel18 = (TextView) itemView.findViewById(R.id.textViewLabel18_Id);
            textViewLabel19 = (TextView) itemView.findViewById(R.id.textViewLabel19_Id);
            textViewLabel20 = (TextView) itemView.findViewById(R.id.textViewLabel20_Id);

            linearLayoutDivider1 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider1_Id);
            linearLayoutDivider2 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider2_Id);
            linearLayoutDivider3 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider3_Id);
            linearLayoutDivider4 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider4_Id);
            linearLayoutDivider5 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider5_Id);
            linearLayoutDivider6 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider6_Id);
            linearLayoutDivider7 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider7_Id);
            linearLayoutDivider8 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider8_Id);
            linearLayoutDivider9 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider9_Id);
            linearLayoutDivider10 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider10_Id);
            linearLayoutDivider11 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider11_Id);
            linearLayoutDivider12 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider12_Id);
            linearLayoutDivider13 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider13_Id);
            linearLayoutDivider14 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider14_Id);
            linearLayoutDivider15 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider15_Id);
            linearLayoutDivider16 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider16_Id);
            linearLayoutDivider17 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider17_Id);
            linearLayoutDivider18 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider18_Id);
            linearLayoutDivider19 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider19_Id);
            linearLayoutDivider20 = (LinearLayout) itemView.findViewById(R.id.linearLayout_divider20_Id);

            linearLayout_Box1 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box1_Id);
            linearLayout_Box2 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box2_Id);
            linearLayout_Box3 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box3_Id);
            linearLayout_Box4 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box4_Id);
            linearLayout_Box5 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box5_Id);
            linearLayout_Box6 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box6_Id);
            linearLayout_Box7 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box7_Id);
            linearLayout_Box8 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box8_Id);
            linearLayout_Box9 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box9_Id);
            linearLayout_Box10 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box10_Id);
            linearLayout_Box11 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box11_Id);
            linearLayout_Box12 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box12_Id);
            linearLayout_Box13 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box13_Id);
            linearLayout_Box14 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box14_Id);
            linearLayout_Box15 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box15_Id);
            linearLayout_Box16 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box16_Id);
            linearLayout_Box17 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box17_Id);
            linearLayout_Box18 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box18_Id);
            linearLayout_Box19 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box19_Id);
            linearLayout_Box20 = (LinearLayout) itemView.findViewById(R.id.linearLayout_Box20_Id);

            // Hide every part of every column first, then the loop below shows only as many
            // columns as there are size names.
            editText1.setVisibility(View.GONE);
            editText2.setVisibility(View.GONE);
            editText3.setVisibility(View.GONE);
            editText4.setVisibility(View.GONE);
            editText5.setVisibility(View.GONE);
            editText6.setVisibility(View.GONE);
            editText7.setVisibility(View.GONE);
            editText8.setVisibility(View.GONE);
            editText9.setVisibility(View.GONE);
            editText10.setVisibility(View.GONE);
            editText11.setVisibility(View.GONE);
            editText12.setVisibility(View.GONE);
            editText13.setVisibility(View.GONE);
            editText14.setVisibility(View.GONE);
            editText15.setVisibility(View.GONE);
            editText16.setVisibility(View.GONE);
            editText17.setVisibility(View.GONE);
            editText18.setVisibility(View.GONE);
            editText19.setVisibility(View.GONE);
            editText20.setVisibility(View.GONE);
            textViewLabel1.setVisibility(View.GONE);
            textViewLabel2.setVisibility(View.GONE);
            textViewLabel3.setVisibility(View.GONE);
            textViewLabel4.setVisibility(View.GONE);
            textViewLabel5.setVisibility(View.GONE);
            textViewLabel6.setVisibility(View.GONE);
            textViewLabel7.setVisibility(View.GONE);
            textViewLabel8.setVisibility(View.GONE);
            textViewLabel9.setVisibility(View.GONE);
            textViewLabel10.setVisibility(View.GONE);
            textViewLabel11.setVisibility(View.GONE);
            textViewLabel12.setVisibility(View.GONE);
            textViewLabel13.setVisibility(View.GONE);
            textViewLabel14.setVisibility(View.GONE);
            textViewLabel15.setVisibility(View.GONE);
            textViewLabel16.setVisibility(View.GONE);
            textViewLabel17.setVisibility(View.GONE);
            textViewLabel18.setVisibility(View.GONE);
            textViewLabel19.setVisibility(View.GONE);
            textViewLabel20.setVisibility(View.GONE);

            linearLayoutDivider1.setVisibility(View.GONE);
            linearLayoutDivider2.setVisibility(View.GONE);
            linearLayoutDivider3.setVisibility(View.GONE);
            linearLayoutDivider4.setVisibility(View.GONE);
            linearLayoutDivider5.setVisibility(View.GONE);
            linearLayoutDivider6.setVisibility(View.GONE);
            linearLayoutDivider7.setVisibility(View.GONE);
            linearLayoutDivider8.setVisibility(View.GONE);
            linearLayoutDivider9.setVisibility(View.GONE);
            linearLayoutDivider10.setVisibility(View.GONE);
            linearLayoutDivider11.setVisibility(View.GONE);
            linearLayoutDivider12.setVisibility(View.GONE);
            linearLayoutDivider13.setVisibility(View.GONE);
            linearLayoutDivider14.setVisibility(View.GONE);
            linearLayoutDivider15.setVisibility(View.GONE);
            linearLayoutDivider16.setVisibility(View.GONE);
            linearLayoutDivider17.setVisibility(View.GONE);
            linearLayoutDivider18.setVisibility(View.GONE);
            linearLayoutDivider19.setVisibility(View.GONE);
            linearLayoutDivider20.setVisibility(View.GONE);

            linearLayout_Box1.setVisibility(View.GONE);
            linearLayout_Box2.setVisibility(View.GONE);
            linearLayout_Box3.setVisibility(View.GONE);
            linearLayout_Box4.setVisibility(View.GONE);
            linearLayout_Box5.setVisibility(View.GONE);
            linearLayout_Box6.setVisibility(View.GONE);
            linearLayout_Box7.setVisibility(View.GONE);
            linearLayout_Box8.setVisibility(View.GONE);
            linearLayout_Box9.setVisibility(View.GONE);
            linearLayout_Box10.setVisibility(View.GONE);
            linearLayout_Box11.setVisibility(View.GONE);
            linearLayout_Box12.setVisibility(View.GONE);
            linearLayout_Box13.setVisibility(View.GONE);
            linearLayout_Box14.setVisibility(View.GONE);
            linearLayout_Box15.setVisibility(View.GONE);
            linearLayout_Box16.setVisibility(View.GONE);
            linearLayout_Box17.setVisibility(View.GONE);
            linearLayout_Box18.setVisibility(View.GONE);
            linearLayout_Box19.setVisibility(View.GONE);
            linearLayout_Box20.setVisibility(View.GONE);

            // Shows columns 1 to N for N size names. With 3 names only i = 0, 1 and 2 match, so
            // columns 1 to 3 appear and 4 to 20 stay hidden; a list longer than twenty shows all
            // twenty.
            for (int i = 0; i < mSizeNameModels.size(); i++) {
                // Each branch shows the four parts of one column: field, label, divider and box.
                if (i == 0) {
                    editText1.setVisibility(View.VISIBLE);
                    textViewLabel1.setVisibility(View.VISIBLE);
                    linearLayoutDivider1.setVisibility(View.VISIBLE);
                    linearLayout_Box1.setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    linearLayoutDivider2.setVisibility(View.VISIBLE);
                    editText2.setVisibility(View.VISIBLE);
                    textViewLabel2.setVisibility(View.VISIBLE);
                    linearLayout_Box2.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    linearLayoutDivider3.setVisibility(View.VISIBLE);
                    editText3.setVisibility(View.VISIBLE);
                    textViewLabel3.setVisibility(View.VISIBLE);
                    linearLayout_Box3.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    linearLayoutDivider4.setVisibility(View.VISIBLE);
                    editText4.setVisibility(View.VISIBLE);
                    textViewLabel4.setVisibility(View.VISIBLE);
                    linearLayout_Box4.setVisibility(View.VISIBLE);
                }
                if (i == 4) {
                    linearLayoutDivider5.setVisibility(View.VISIBLE);
                    editText5.setVisibility(View.VISIBLE);
                    textViewLabel5.setVisibility(View.VISIBLE);
                    linearLayout_Box5.setVisibility(View.VISIBLE);
                }
                if (i == 5) {
                    linearLayoutDivider6.setVisibility(View.VISIBLE);
                    editText6.setVisibility(View.VISIBLE);
                    textViewLabel6.setVisibility(View.VISIBLE);
                    linearLayout_Box6.setVisibility(View.VISIBLE);
                }
                if (i == 6) {
                    linearLayoutDivider7.setVisibility(View.VISIBLE);
                    editText7.setVisibility(View.VISIBLE);
                    textViewLabel7.setVisibility(View.VISIBLE);
                    linearLayout_Box7.setVisibility(View.VISIBLE);
                }
                if (i == 7) {
                    linearLayoutDivider8.setVisibility(View.VISIBLE);
                    editText8.setVisibility(View.VISIBLE);
                    textViewLabel8.setVisibility(View.VISIBLE);
                    linearLayout_Box8.setVisibility(View.VISIBLE);
                }
                if (i == 8) {
                    linearLayoutDivider9.setVisibility(View.VISIBLE);
                    editText9.setVisibility(View.VISIBLE);
                    textViewLabel9.setVisibility(View.VISIBLE);
                    linearLayout_Box9.setVisibility(View.VISIBLE);
                }
                if (i == 9) {
                    linearLayoutDivider10.setVisibility(View.VISIBLE);
                    editText10.setVisibility(View.VISIBLE);
                    textViewLabel10.setVisibility(View.VISIBLE);
                    linearLayout_Box10.setVisibility(View.VISIBLE);
                }
                if (i == 10) {
                    linearLayoutDivider11.setVisibility(View.VISIBLE);
                    editText11.setVisibility(View.VISIBLE);
                    textViewLabel11.setVisibility(View.VISIBLE);
                    linearLayout_Box11.setVisibility(View.VISIBLE);
                }
                if (i == 11) {
                    linearLayoutDivider12.setVisibility(View.VISIBLE);
                    editText12.setVisibility(View.VISIBLE);
                    textViewLabel12.setVisibility(View.VISIBLE);
                    linearLayout_Box12.setVisibility(View.VISIBLE);
                }
                if (i == 12) {
                    linearLayoutDivider13.setVisibility(View.VISIBLE);
                    editText13.setVisibility(View.VISIBLE);
                    textViewLabel13.setVisibility(View.VISIBLE);
                    linearLayout_Box13.setVisibility(View.VISIBLE);
                }
                if (i == 13) {
                    linearLayoutDivider14.setVisibility(View.VISIBLE);
                    editText14.setVisibility(View.VISIBLE);
                    textViewLabel14.setVisibility(View.VISIBLE);
                    linearLayout_Box14.setVisibility(View.VISIBLE);
                }
                if (i == 14) {
                    linearLayoutDivider15.setVisibility(View.VISIBLE);
                    editText15.setVisibility(View.VISIBLE);
                    textViewLabel15.setVisibility(View.VISIBLE);
                    linearLayout_Box15.setVisibility(View.VISIBLE);
                }
                if (i == 15) {
                    linearLayoutDivider16.setVisibility(View.VISIBLE);
                    editText16.setVisibility(View.VISIBLE);
                    textViewLabel16.setVisibility(View.VISIBLE);
                    linearLayout_Box16.setVisibility(View.VISIBLE);
                }
                if (i == 16) {
                    linearLayoutDivider17.setVisibility(View.VISIBLE);
                    editText17.setVisibility(View.VISIBLE);
                    textViewLabel17.setVisibility(View.VISIBLE);
                    linearLayout_Box17.setVisibility(View.VISIBLE);
                }
                if (i == 17) {
                    linearLayoutDivider18.setVisibility(View.VISIBLE);
                    editText18.setVisibility(View.VISIBLE);
                    textViewLabel18.setVisibility(View.VISIBLE);
                    linearLayout_Box18.setVisibility(View.VISIBLE);
                }
                if (i == 18) {
                    linearLayoutDivider19.setVisibility(View.VISIBLE);
                    editText19.setVisibility(View.VISIBLE);
                    textViewLabel19.setVisibility(View.VISIBLE);
                    linearLayout_Box19.setVisibility(View.VISIBLE);
                }
                // The last branch; an index of 20 or more matches none of these tests.
                if (i == 19) {
                    linearLayoutDivider20.setVisibility(View.VISIBLE);
                    editText20.setVisibility(View.VISIBLE);
                    textViewLabel20.setVisibility(View.VISIBLE);
                    linearLayout_Box20.setVisibility(View.VISIBLE);
                }
            }


        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

}

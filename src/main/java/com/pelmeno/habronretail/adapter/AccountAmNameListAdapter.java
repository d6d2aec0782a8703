package com.pelmeno.habronretail.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.pelmeno.habronretail.db.models.Names;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Names of the customer picker ("SubName=>AmName") for an AutoCompleteTextView. Typing keeps the
 * names that contain the typed text anywhere, in any case, not only those starting with it.
 */
public class AccountAmNameListAdapter extends ArrayAdapter<Names> {

    private final List<Names> mAllNames;

    public AccountAmNameListAdapter(Context context, int resource, int textViewResourceId, List<Names> names) {
        super(context, resource, textViewResourceId, new ArrayList<>(names));
        mAllNames = new ArrayList<>(names);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Names> found = new ArrayList<>();
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ENGLISH);
                for (Names name : mAllNames) {
                    if (name.getName() != null && name.getName().toLowerCase(Locale.ENGLISH).contains(typed)) {
                        found.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                if (results.values != null) {
                    addAll((List<Names>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Names) resultValue).getName();
            }
        };
    }
}

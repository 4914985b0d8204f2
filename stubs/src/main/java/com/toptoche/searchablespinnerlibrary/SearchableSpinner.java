// Stand-in for the searchable spinner library (com.toptoche.searchablespinnerlibrary, not served by
// Maven Central): a Spinner that opens a dialog with a search box filtering its adapter's items;
// tapping one selects it.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends Spinner {

    public String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return super.performClick();
        }
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        final List<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        final EditText search = new EditText(getContext());
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(getContext());
        list.setAdapter(listAdapter);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        filter(items, "", shown, listAdapter);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(title).setView(content)
                .setNegativeButton(android.R.string.cancel, null).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(items, s.toString(), shown, listAdapter);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(shown.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }

    /** Shows the items containing the query (case ignored); shown keeps their positions in the spinner. */
    public static void filter(List<String> items, String query, List<Integer> shown, ArrayAdapter<String> listAdapter) {
        shown.clear();
        listAdapter.clear();
        for (int i = 0; i < items.size(); i++) {
            // Keeps every item whose text contains the query anywhere, ignoring case. The library
            // filters through ArrayAdapter's own filter, which keeps only items whose text, or one
            // of its space-separated words, starts with the query.
            if (items.get(i).toLowerCase().contains(query.toLowerCase())) {
                shown.add(i);
                listAdapter.add(items.get(i));
            }
        }
    }
}

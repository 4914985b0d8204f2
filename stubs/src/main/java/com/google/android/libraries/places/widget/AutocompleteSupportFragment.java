// Stand-in for the Places SDK's search box fragment (see api/Places): a text field; on the
// keyboard's search/done action the text is looked up and the place found (or an error) goes to
// the listener.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    public EditText input;
    public CharSequence text;
    public List<Place.Field> placeFields;
    public PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setText(text);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (listener == null) {
                    return false;
                }
                // Any editor action starts the lookup, whatever its actionId, and the Geocoder
                // runs on this thread; the SDK instead offers suggestions while the user types.
                Place place = Places.search(view.getContext(), view.getText().toString());
                if (place != null) {
                    listener.onPlaceSelected(place);
                } else {
                    listener.onError(new Status(CommonStatusCodes.ERROR, "No place found"));
                }
                return true;
            }
        });
        return input;
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (input != null) {
            input.setText(text);
        }
    }

    /**
     * Kept but never read here, so a found place always carries id, name and coordinates.
     */
    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}

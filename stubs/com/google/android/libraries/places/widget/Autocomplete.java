/*
 * Stand-in for com.google.android.libraries.places.widget.Autocomplete of the Places SDK for Android: the served places 6.1.0 pulls Compose at
 * conflicting versions and its resources break aapt v1 (BUILD-FACTS.md). The place
 * picker's intent and its result. No picker activity is rebuilt: the intent names the picker's
 * action with the fields and country asked for, and a result intent carries the picked place.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";

    private Autocomplete() {
    }

    /** The place a picker's result intent carries. */
    public static Place getPlaceFromIntent(Intent intent) {
        return Place.from(intent);
    }

    public static class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private final ArrayList<String> countries = new ArrayList<>();
        private final ArrayList<String> typesFilter = new ArrayList<>();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountry(String country) {
            countries.clear();
            if (country != null) {
                countries.add(country);
            }
            return this;
        }

        public IntentBuilder setTypesFilter(List<String> types) {
            typesFilter.clear();
            typesFilter.addAll(types);
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            Intent intent = new Intent(ACTION_AUTOCOMPLETE);
            intent.putExtra("mode", mode.name());
            intent.putStringArrayListExtra("fields", fieldNames);
            intent.putStringArrayListExtra("countries", countries);
            intent.putStringArrayListExtra("types", typesFilter);
            return intent;
        }
    }
}

/*
 * Lists dialling codes read from an asset CSV and filters them as the user types. onCreate loads
 * every line into codes, then wires a list adapter and a search box. The search box's
 * afterTextChanged calls showCodes, which refills the adapter from codes on each edit. Subclasses
 * choose the file through codesFile().
 */
package velledor.livemobiletracker.window.activities_window.route_window.STDcode_window;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import velledor.livemobiletracker.window.R;

public class STDcodeActivity_window extends AppCompatActivity {

    // {name, code} of each line of the codes file
    private ArrayList<String[]> codes = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * Called once from onCreate; overriding it is how another screen reuses this one with a
     * different file.
     */
    protected String codesFile() {
        return "std_codes.csv";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codes_window);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(codesFile())))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split keeps any fields past the second; showCodes reads only the first two.
                codes.add(line.split(","));
            }
        } catch (IOException e) {
            // On a read error the lines loaded so far stay and the screen still opens, possibly
            // with an empty list.
            e.printStackTrace();
        }

        // The adapter gets its own empty list, so the clear() in showCodes never empties codes.
        // The adapter must exist before the first showCodes call.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = findViewById(R.id.code_list);
        listView.setAdapter(adapter);
        // An empty prefix matches every entry, so the full list shows before any typing.
        showCodes("");

        EditText search = findViewById(R.id.edt_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCodes(s.toString());
            }
        });
    }

    // the entries whose name or code begins with what was typed
    private void showCodes(String typed) {
        String prefix = typed.trim().toLowerCase(Locale.ROOT);
        adapter.clear();
        for (String[] code : codes) {
            // Names match case-insensitively. Codes match as typed or after a leading "+", so
            // typing 91 finds a code written +91.
            if (code[0].toLowerCase(Locale.ROOT).startsWith(prefix) || code[1].startsWith(prefix)
                    || code[1].startsWith("+" + prefix)) {
                adapter.add(code[0] + "    " + code[1]);
            }
        }
    }
}

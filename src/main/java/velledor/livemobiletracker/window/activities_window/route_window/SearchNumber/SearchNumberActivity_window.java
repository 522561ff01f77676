/*
 * Looks up the operator and circle of an Indian mobile number. onCreate loads series.csv into a
 * map keyed by four-digit series. The search button checks the typed text against MOBILE_NUMBER
 * and takes its bare ten digits. It then looks up their first four and shows either the operator
 * and circle or a not-found message.
 */
package velledor.livemobiletracker.window.activities_window.route_window.SearchNumber;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import velledor.livemobiletracker.window.R;

public class SearchNumberActivity_window extends AppCompatActivity {

    // an Indian mobile number: 10 digits from 6-9, with an optional +91 or 0 in front
    private static final Pattern MOBILE_NUMBER = Pattern.compile("(?:\\+91|0)?([6-9][0-9]{9})");

    // the first four digits of a number (its series) -> {operator, circle}
    private HashMap<String, String[]> series = new HashMap<>();
    private EditText number;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number_window);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("series.csv")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] row = line.split(",");
                // Each row needs at least three fields; a repeated series keeps the values of its
                // last row.
                series.put(row[0], new String[]{row[1], row[2]});
            }
        } catch (IOException e) {
            // A failed read leaves the map partly filled or empty, so later lookups may end in the
            // not-found message.
            e.printStackTrace();
        }

        number = findViewById(R.id.edt_number);
        result = findViewById(R.id.txt_result);

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // matches() requires the whole trimmed text to fit: "+919812345678" and
                // "09812345678" pass, while "919812345678" fails because 91 without the plus is no
                // prefix.
                Matcher matcher = MOBILE_NUMBER.matcher(number.getText().toString().trim());
                if (!matcher.matches()) {
                    Toast.makeText(SearchNumberActivity_window.this, "Enter a valid 10 digit mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Group 1 holds the ten digits without any prefix, so both accepted forms above
                // look up series "9812".
                String[] found = series.get(matcher.group(1).substring(0, 4));
                if (found == null) {
                    result.setText("Operator and circle not found for this number");
                } else {
                    result.setText("Operator: " + found[0] + "\nCircle: " + found[1]);
                }
            }
        });
    }
}
